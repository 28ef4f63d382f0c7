package com.bradario.dungeon.core.RouletteHub;

import com.badlogic.gdx.Gdx;

/**
 * Holds the one roulette that hears about rewarded-video availability.
 */
public class RouletteRegistry {
    private static RouletteListener listener;

    public static void register(RouletteListener rouletteListener) {
        listener = rouletteListener;
    }

    public static void unregister() {
        listener = null;
    }

    /**
     * The ad SDK reports on the Android UI thread; the roulette is told on the game's thread, if
     * one is registered by then.
     */
    public static void setAvailable(boolean available) {
        Gdx.app.postRunnable(() -> {
            if (listener != null) {
                listener.updateSpinState(available);
            }
        });
    }
}
