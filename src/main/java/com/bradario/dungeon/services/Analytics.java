package com.bradario.dungeon.services;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.core.UiSound;

/**
 * Plays the ui sounds, assets/sounds/&lt;name&gt;.ogg (e.g. sounds/tick.ogg). A sound without a
 * file stays silent.
 */
public class Analytics {
    private static Analytics instance;
    /**
     * Each sound is looked up once; a missing file is kept as null.
     */
    private final ObjectMap<UiSound, Sound> sounds = new ObjectMap<>();

    public static Analytics get() {
        if (instance == null) {
            instance = new Analytics();
        }
        return instance;
    }

    public void play(UiSound uiSound) {
        if (!sounds.containsKey(uiSound)) {
            FileHandle file = Gdx.files.internal("sounds/" + uiSound.name().toLowerCase() + ".ogg");
            sounds.put(uiSound, file.exists() ? Gdx.audio.newSound(file) : null);
        }
        Sound sound = sounds.get(uiSound);
        if (sound != null) {
            sound.play();
        }
    }
}
