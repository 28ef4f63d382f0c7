/*
 * A single mutable static count default, set to 2.
 */
package com.bradario.dungeon.util;

public final class CountDefaults {
    public static int defaultCount = 2;
}
