/*
 * Slides one prize cell to its grid spot in 0.1 s: column index % 3 and row index / 3, with a
 * 5-unit gap, so index 5 goes to column 2, row 1, at x = 2 * (width + 5), y = height + 5.
 */
package com.bradario.dungeon.roulette;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.bradario.common.items.prizes.view.PrizeCell;

class CellMoveRunnable implements Runnable {
    final RouletteWindow window;
    final PrizeCell actor;
    final int index;

    CellMoveRunnable(RouletteWindow window, PrizeCell actor, int index) {
        this.window = window;
        this.actor = actor;
        this.index = index;
    }

    @Override
    public void run() {
        actor.addAction(Actions.moveTo(
                (index % 3) * (actor.getWidth() + 5),
                index / 3 * (actor.getHeight() + 5), 0.1f));
    }
}
