package com.bradario.dungeon.logic;

import com.badlogic.gdx.utils.viewport.Viewport;
import com.bradario.dungeon.logic.settings.SettingsFile;

/**
 * Where GameState.saveAll puts the state once registered: the local settings file. MainGame makes
 * it with the stage's viewport, which saving does not need.
 */
public class SaveData {

    public SaveData(Viewport viewport) {
    }

    public void write(byte[] bytes) {
        SettingsFile.get().write(bytes);
    }
}
