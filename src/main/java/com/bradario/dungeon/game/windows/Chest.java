package com.bradario.dungeon.game.windows;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.OrderedMap;
import com.bradario.common.items.prizes.Prize;
import com.bradario.dungeon.game.items.Item;

/**
 * The player's inventory: an amount per currency or material id (coins are "bitcoin") and the
 * items owned.
 */
public class Chest {
    public OrderedMap<String, Long> amounts = new OrderedMap<>();
    public Array<Item> items = new Array<>();

    public void add(Prize prize) {
        addAmount(prize.id, prize.amount);
    }

    public void addAmount(Item material, long amount) {
        addAmount(material.getId(), amount);
    }

    public void addAmount(String id, long amount) {
        amounts.put(id, getAmount(id) + amount);
    }

    public void addItem(Item item) {
        items.add(item);
    }

    public long getAmount(String id) {
        return amounts.get(id, 0L);
    }
}
