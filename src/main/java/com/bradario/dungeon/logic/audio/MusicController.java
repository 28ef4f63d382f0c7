package com.bradario.dungeon.logic.audio;

import com.bradario.dungeon.MainGame;

/**
 * Whether the music plays: it stops while the app is paused and plays again on resume if the
 * settings allow it. The game ships no music track.
 */
public class MusicController {
    private boolean playing = MainGame.instance.getGameSettings().music;

    public void pause() {
        playing = false;
    }

    public void resume() {
        playing = MainGame.instance.getGameSettings().music;
    }
}
