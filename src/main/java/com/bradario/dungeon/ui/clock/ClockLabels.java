package com.bradario.dungeon.ui.clock;

/**
 * Text ids of the play-time clock.
 */
public final class ClockLabels {
    public static final String TOTAL_TIME = "TOTAL_TIME";
}
