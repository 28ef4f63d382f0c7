package com.bradario.dungeon.logic.base;

import com.badlogic.gdx.Gdx;
import com.bradario.dungeon.util.Logger;

/**
 * A request paid for with a rewarded video (PlatformBridge.showRewardedVideo). The ad callbacks
 * arrive on the Android UI thread, so the game work they start is posted to the game's thread, in
 * the order they came.
 */
public abstract class ScreenBase {

    /**
     * The video rewarded the player: prepare(), then onSpinRequested().
     */
    public void onRewarded() {
        Gdx.app.postRunnable(this::grant);
    }

    /**
     * The video closed, with or without a reward: the request is finished.
     */
    public void onRewardClosed() {
        Gdx.app.postRunnable(this::onFinished);
    }

    /**
     * The request is over. PlatformBridge calls this at once when there is no platform to show a
     * video.
     */
    public void onFinished() {
        Logger.log(getName() + " finished");
    }

    private void grant() {
        prepare();
        onSpinRequested();
    }

    /** Runs before the rewarded action. */
    protected void prepare() {
    }

    /** The action the video paid for. */
    protected abstract void onSpinRequested();

    /** Names the request in the log. */
    public abstract String getName();
}
