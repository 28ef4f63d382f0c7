package com.bradario.dungeon.factories;

import com.bradario.common.items.prizes.Prize;

public final class PrizeFactory {
    /**
     * A currency prize, e.g. bitcoin or hash.
     */
    public static Prize create(String id, long amount) {
        return new Prize(id, amount);
    }

    /**
     * A prize of items named by an ItemCatalog id, e.g. common_key. The inventory counts it by id
     * like a currency, so it is the same kind of prize.
     */
    public static Prize createItem(String id, long amount) {
        return create(id, amount);
    }
}
