package com.bradario.dungeon.util;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.bradario.dungeon.MainGame;

public final class Logger {
    public static void log(String message) {
        MainGame.log(message);
    }

    /**
     * Hides the actor named name among parent's descendants.
     */
    public static void hideChild(Group parent, String name) {
        parent.findActor(name).setVisible(false);
    }
}
