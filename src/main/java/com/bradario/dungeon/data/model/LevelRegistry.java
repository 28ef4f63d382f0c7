package com.bradario.dungeon.data.model;

import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.balance.GameBalance;

/**
 * The hero levels the game knows: those GameBalance.levelBonuses holds a bonus for, in its order.
 */
public final class LevelRegistry {
    public static Array<Integer> getLevels() {
        return GameBalance.levelBonuses.orderedKeys();
    }
}
