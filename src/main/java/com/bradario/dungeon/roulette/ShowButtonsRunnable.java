package com.bradario.dungeon.roulette;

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
    }
}
