package com.bradario.dungeon.roulette;

import com.bradario.dungeon.core.RouletteHub.RouletteRegistry;
import com.bradario.dungeon.logic.base.ScreenBase;

/**
 * Handles paid spins run through PlatformBridge.showRewardedVideo. It unregisters the window from
 * RouletteRegistry in prepare().
 */
class RouletteSpinHandler extends ScreenBase {
    final SpinClickListener listener;

    RouletteSpinHandler(SpinClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void prepare() {
        RouletteRegistry.unregister();
    }

    @Override
    protected void onSpinRequested() {
        // The spin starts only when this callback fires, not when the button is clicked.
        listener.window.startSpin();
    }

    @Override
    public String getName() {
        return "ROULETTE";
    }
}
