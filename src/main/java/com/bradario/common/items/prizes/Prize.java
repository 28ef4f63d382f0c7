package com.bradario.common.items.prizes;

/**
 * amount of the currency or item named id, as won on the roulette.
 */
public class Prize {
    public final String id;
    public final long amount;

    public Prize(String id, long amount) {
        this.id = id;
        this.amount = amount;
    }
}
