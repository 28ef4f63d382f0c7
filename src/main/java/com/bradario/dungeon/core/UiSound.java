package com.bradario.dungeon.core;

/**
 * The ui sounds services.Analytics plays.
 */
public enum UiSound {
    CLOSE, RESUME, TICK, REWARD, UPGRADED, ERROR
}
