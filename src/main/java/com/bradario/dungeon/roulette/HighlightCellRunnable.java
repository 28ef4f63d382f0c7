/*
 * One step of a spin: logs the index, centres the selector on the cell at that index in
 * RouletteWindow.cells, and plays a tick; startSpin queues one per step, 0.1 s apart.
 */
package com.bradario.dungeon.roulette;

import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.services.Analytics;
import com.bradario.dungeon.core.UiSound;
import com.bradario.dungeon.util.Logger;
import com.bradario.common.items.prizes.view.PrizeCell;

class HighlightCellRunnable implements Runnable {
    final int index;
    final RouletteWindow window;

    HighlightCellRunnable(RouletteWindow window, int index) {
        this.window = window;
        this.index = index;
    }

    @Override
    public void run() {
        Logger.log("index: " + index);
        PrizeCell actor = window.cells.get(index);
        window.view.selector.setPosition(actor.getX(Align.center), actor.getY(Align.center), Align.center);
        Analytics.get().play(UiSound.TICK);
    }
}
