package com.bradario.dungeon.gifts;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.OrderedMap;
import com.badlogic.gdx.utils.Queue;
import com.bradario.dungeon.game.serialization.Serializer;

/**
 * The player's gifts by giftId, in the order they arrived.
 */
public class GiftMap {
    public static Serializer<GiftMap> serializer = new GiftMapSerializer();
    public OrderedMap<String, Gift> giftOrderedMap = new OrderedMap<>();

    /**
     * A new queue of the gifts in arrival order.
     */
    public Queue<Gift> getQueue() {
        Queue<Gift> queue = new Queue<>();
        Array<String> ids = giftOrderedMap.orderedKeys();
        for (int i = 0; i < ids.size; i++) {
            queue.addLast(giftOrderedMap.get(ids.get(i)));
        }
        return queue;
    }

    /**
     * A gift already held under the same giftId is updated from the new one, which keeps its place
     * and marks it new again only if its data changed.
     */
    public void addGift(Gift gift) {
        Gift held = giftOrderedMap.get(gift.giftId);
        if (held != null) {
            held.updateFrom(gift);
        } else {
            giftOrderedMap.put(gift.giftId, gift);
        }
    }

    public void removeGift(Gift gift) {
        giftOrderedMap.remove(gift.giftId);
    }
}
