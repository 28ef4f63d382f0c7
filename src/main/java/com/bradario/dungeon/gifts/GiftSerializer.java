package com.bradario.dungeon.gifts;

import com.badlogic.gdx.utils.OrderedMap;
import com.badlogic.gdx.utils.TimeUtils;
import com.bradario.dungeon.game.serialization.Serializer;
import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;

final class GiftSerializer extends Serializer<Gift> {
    /**
     * Saves each Gift field as a named entry; read restores each one with a fallback for a missing
     * key.
     */
    public void write(Kryo kryo, Output output, Gift gift) {
        setMap(new OrderedMap<String, Object>());
        putValue("giftId", gift.giftId);
        putValue("userId", gift.userId);
        putValue("thingId", gift.thingId);
        putValue("count", gift.count);
        putValue("grade", gift.grade);
        putValue("type", gift.type);
        putValue("isNew", gift.isNew);
        writeMap(kryo, output);
    }

    public Gift read(Kryo kryo, Input input, Class<Gift> cls) {
        readMap(kryo, input);
        Gift gift = new Gift();
        // A missing id falls back to the current nanoTime as a string, so a restored gift always
        // gets a non-empty id.
        gift.giftId = (String) readValue(String.class, "giftId", Long.toString(TimeUtils.nanoTime()));
        gift.userId = (String) readValue(String.class, "userId", "player@mail.example");
        gift.thingId = (String) readValue(String.class, "thingId", "w_noobgun");
        gift.count = ((Long) readValue(Long.class, "count", 1L));
        // A missing grade gives 1 and a missing type gives "thing", so such a gift takes the
        // item-building path in GiftRow.
        gift.grade = ((Integer) readValue(Integer.class, "grade", 1));
        gift.type = (String) readValue(String.class, "type", "thing");
        // isNew defaults to true, so gifts restored without it show the NEW badge.
        gift.isNew = ((Boolean) readValue(Boolean.TYPE, "isNew", true));
        return gift;
    }
}
