// Stand-in for Play Games' LeaderboardScore: a player's score on a leaderboard.
package com.google.android.gms.games.leaderboard;

public interface LeaderboardScore {
    long getRawScore();
}
