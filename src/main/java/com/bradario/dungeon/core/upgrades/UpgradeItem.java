package com.bradario.dungeon.core.upgrades;

/**
 * One passive ability and the level the player has bought it to; level 0 is not yet found.
 */
public class UpgradeItem {
    private static final int MAX_LEVEL = 5;
    private final String id;
    private int level;

    public UpgradeItem(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    /**
     * Profile.upgrade raises the level by one; a loaded save sets it.
     */
    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * True while the ability can still be raised a level.
     */
    public boolean isAvailable() {
        return level < MAX_LEVEL;
    }
}
