/*
 * Saves a GiftMap as a single "giftOrderedMap" entry through the key-value Serializer base.
 */
package com.bradario.dungeon.gifts;

import com.badlogic.gdx.utils.OrderedMap;
import com.bradario.dungeon.game.serialization.Serializer;
import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;

final class GiftMapSerializer extends Serializer<GiftMap> {
    public void write(Kryo kryo, Output output, GiftMap giftMap) {
        setMap(new OrderedMap<String, Object>());
        putValue("giftOrderedMap", giftMap.giftOrderedMap);
        writeMap(kryo, output);
    }


    @SuppressWarnings("unchecked")
    public GiftMap read(Kryo kryo, Input input, Class<GiftMap> cls) {
        readMap(kryo, input);
        GiftMap giftMap = new GiftMap();
        // readMap runs first to load the entries. If the key is missing, the fresh GiftMap's own
        // map is kept as the default.
        giftMap.giftOrderedMap = (OrderedMap<String, Gift>) readValue(OrderedMap.class, "giftOrderedMap", giftMap.giftOrderedMap);
        return giftMap;
    }
}
