/*
 * Runs when the reward popup closes: after the free spin it uses up the free spin and loads the
 * premium board; after a paid spin it hides the roulette.
 */
package com.bradario.dungeon.roulette;

import com.bradario.dungeon.core.Closing.Listeners.CloseListener;

class RouletteCloseHandler extends CloseListener {
    final RouletteWindow window;

    RouletteCloseHandler(RouletteWindow window) {
        this.window = window;
    }

    @Override
    public void onClose() {
        if (window.freeSpinAvailable) {
            window.freeSpinAvailable = false;
            window.reloadPremiumPrizes();
        } else {
            window.view.hide();
        }
    }
}
