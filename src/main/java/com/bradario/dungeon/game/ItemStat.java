package com.bradario.dungeon.game;

/**
 * One stat of an item; key is a lowercase StatNames name.
 */
public class ItemStat {
    public final String key;
    public final float value;

    public ItemStat(String key, float value) {
        this.key = key;
        this.value = value;
    }
}
