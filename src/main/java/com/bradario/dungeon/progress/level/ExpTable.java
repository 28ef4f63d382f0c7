package com.bradario.dungeon.progress.level;

import com.bradario.dungeon.data.model.LevelRegistry;

/**
 * The hero level each "reach level" step asks for, in LevelRegistry's order.
 */
public final class ExpTable {
    public static long getLevel(int step) {
        return LevelRegistry.getLevels().get(step);
    }
}
