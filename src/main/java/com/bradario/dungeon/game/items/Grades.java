package com.bradario.dungeon.game.items;

/**
 * Item grades run from 1 (the lowest, every material's) to 5.
 */
public final class Grades {
    public static final int MIN = 1;
    public static final int MAX = 5;

    public static boolean isValid(int grade) {
        return grade >= MIN && grade <= MAX;
    }
}
