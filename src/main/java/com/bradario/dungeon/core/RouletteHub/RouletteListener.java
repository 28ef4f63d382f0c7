package com.bradario.dungeon.core.RouletteHub;

/**
 * Told whether a rewarded video is available for a paid spin.
 */
public interface RouletteListener {
    void updateSpinState(boolean hasVideo);
}
