package com.bradario.dungeon.game.items;

import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.game.ItemStat;

/**
 * An inventory item, named by its ItemCatalog id. A new item is level 1, found at wave 1, not
 * premium and without stats.
 */
public class Item {
    private String id;
    private int grade = 1;
    private int level = 1;
    private int wave = 1;
    private boolean premium;
    private ObjectMap<String, ItemStat> stats = new ObjectMap<>();

    /**
     * For Kryo, which rebuilds saved items.
     */
    private Item() {
    }

    public Item(String id, int grade) {
        this.id = id;
        this.grade = grade;
    }

    /**
     * A material (keys, currencies) is counted by id in the inventory; it has the lowest grade.
     */
    public static Item createMaterial(String id) {
        return new Item(id, 1);
    }

    public String getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public int getWave() {
        return wave;
    }

    public boolean isPremium() {
        return premium;
    }

    public ObjectMap<String, ItemStat> getStats() {
        return stats;
    }
}
