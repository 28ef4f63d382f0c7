package com.bradario.dungeon.logic.settings;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

/**
 * The local file the game state is saved in.
 */
public class SettingsFile {
    private static final SettingsFile instance = new SettingsFile();

    public static SettingsFile get() {
        return instance;
    }

    /**
     * The saved bytes, or an empty array when nothing was saved yet (first launch).
     */
    public byte[] read() {
        FileHandle file = file();
        return file.exists() ? file.readBytes() : new byte[0];
    }

    public void write(byte[] bytes) {
        file().writeBytes(bytes, false);
    }

    private FileHandle file() {
        return Gdx.files.local("settings.dat");
    }
}
