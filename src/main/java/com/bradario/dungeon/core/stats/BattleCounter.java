package com.bradario.dungeon.core.stats;

import com.bradario.dungeon.game.GameState;

/**
 * The number of battles the player started, kept in the game state so it is saved.
 */
public class BattleCounter {
    public static int getCount() {
        return GameState.get().battleCount;
    }

    public static void increment() {
        GameState.get().battleCount++;
    }
}
