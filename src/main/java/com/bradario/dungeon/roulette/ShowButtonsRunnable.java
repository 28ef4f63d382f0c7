package com.bradario.dungeon.roulette;

import com.bradario.dungeon.util.PlatformBridge;

/**
 * Runs after the last cell has moved in, so spin and close become usable only once the board is
 * complete.
 */
class ShowButtonsRunnable implements Runnable {
    final RouletteWindow window;

    ShowButtonsRunnable(RouletteWindow window) {
        this.window = window;
    }

    @Override
    public void run() {
        window.setControlsVisible(true);
        // A paid board's button follows whether a video is available; a free spin is left as is.
        window.updateSpinState(PlatformBridge.isRewardedVideoReady());
    }
}
