/*
 * Integer mode constants 0, 1 and 2; they are not final, so they can be reassigned.
 */
package com.bradario.dungeon.util;

public final class ModeIds {
    public static int modeNone = 0;
    public static int modeFirst = 1;
    public static int modeSecond = 2;
}
