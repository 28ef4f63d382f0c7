/*
 * A mutable static scale default of 0.5.
 */
package com.bradario.dungeon.util;

public final class ScaleDefaults {
    public static float halfScale = 0.5f;
}
