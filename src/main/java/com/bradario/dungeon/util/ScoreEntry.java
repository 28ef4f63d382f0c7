package com.bradario.dungeon.util;

/**
 * The two numbers PlatformBridge.scheduleLoginReward hands to the platform.
 */
public class ScoreEntry {
    public int score;
    public int duration;

    public ScoreEntry(int score, int duration) {
        this.score = score;
        this.duration = duration;
    }
}
