package com.bradario.dungeon.roulette;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.bradario.dungeon.util.PlatformBridge;

/**
 * A free spin starts at once. Otherwise a rewarded video is requested through
 * PlatformBridge.showRewardedVideo, and RouletteSpinHandler starts the spin once the video rewards.
 */
class SpinClickListener extends ClickListener {
    final RouletteWindow window;

    SpinClickListener(RouletteWindow window) {
        this.window = window;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (window.freeSpinAvailable) {
            window.startSpin();
        } else {
            PlatformBridge.showRewardedVideo(new RouletteSpinHandler(this));
        }
    }
}
