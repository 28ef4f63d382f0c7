package com.bradario.dungeon.logic.settings;

/**
 * The player's settings; the music plays while music is on.
 */
public class GameSettings {
    public boolean music = true;
}
