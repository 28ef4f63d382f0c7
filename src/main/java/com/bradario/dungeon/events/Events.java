package com.bradario.dungeon.events;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Bits;

/**
 * Flags for what has happened in this session (1: the main menu was shown), and game events
 * posted by the screens.
 */
public class Events {
    private static final Bits flags = new Bits();

    public static boolean isSet(int id) {
        return flags.get(id);
    }

    public static void set(int id) {
        flags.set(id);
    }

    /**
     * Posted events (e.g. a screen that opened) go to the log; no part of the game subscribes.
     */
    public static void post(Object event) {
        Gdx.app.log("Events", event.getClass().getSimpleName());
    }
}
