package com.bradario.dungeon.game.leaderboard;

/**
 * Receives the player's score loaded from a leaderboard (PlatformBridge.loadScore).
 */
public interface ScoreCallback {
    void onScore(long score);
}
