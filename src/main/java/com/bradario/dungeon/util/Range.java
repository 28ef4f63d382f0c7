package com.bradario.dungeon.util;

/**
 * Lower and upper bound of a random pick.
 */
public class Range<T extends Number> {
    public final T min;
    public final T max;

    public Range(T min, T max) {
        this.min = min;
        this.max = max;
    }
}
