package com.bradario.dungeon.logic.settings;

/**
 * The player's settings; the game reads none yet.
 */
public class GameSettings {
}
