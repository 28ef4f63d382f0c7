/*
 * Marks the end of a spin. It plays a tick and flashes the selector gold and white three times, at
 * 0.1 s per colour change and 0.6 s in all. It then runs ResultRunnable, which awards the prize at
 * the stored index, the last index HighlightCellRunnable used in the spin.
 */
package com.bradario.dungeon.roulette;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.bradario.dungeon.services.Analytics;
import com.bradario.dungeon.core.UiSound;
import com.bradario.dungeon.widgets.RouletteImage;

class FlashRunnable implements Runnable {
    final RouletteWindow window;
    final int index;

    FlashRunnable(RouletteWindow window, int index) {
        this.window = window;
        this.index = index;
    }

    @Override
    public void run() {
        Analytics.get().play(UiSound.TICK);
        RouletteImage selector = window.view.selector;
        selector.addAction(Actions.sequence(
                Actions.color(Color.GOLD, 0.1f),
                Actions.color(Color.WHITE, 0.1f),
                Actions.color(Color.GOLD, 0.1f),
                Actions.color(Color.WHITE, 0.1f),
                Actions.color(Color.GOLD, 0.1f),
                Actions.color(Color.WHITE, 0.1f),
                Actions.run(new ResultRunnable(this))
        ));
    }
}
