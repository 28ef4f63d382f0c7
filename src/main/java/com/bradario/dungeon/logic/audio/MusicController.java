package com.bradario.dungeon.logic.audio;

/**
 * Stops the music while the app is paused and plays it again on resume. The game ships no music
 * track, so there is nothing to stop or start.
 */
public class MusicController {
    public void pause() {
    }

    public void resume() {
    }
}
