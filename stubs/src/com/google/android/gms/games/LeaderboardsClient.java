// Stand-in for Play Games' LeaderboardsClient: scores kept in memory per leaderboard and player.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class LeaderboardsClient {
    private static final String ACTION_VIEW_LEADERBOARD = "com.google.android.gms.games.VIEW_LEADERBOARD_SCORES";
    private static final String EXTRA_LEADERBOARD_ID = "com.google.android.gms.games.LEADERBOARD_ID";

    /**
     * Best submitted score by leaderboard id, then by player.
     */
    private static final Map<String, Map<String, Long>> SCORES = new HashMap<>();

    private final String player;

    LeaderboardsClient(String player) {
        this.player = player;
    }

    public Task<Intent> getLeaderboardIntent(String leaderboardId) {
        return Tasks.forResult(new Intent(ACTION_VIEW_LEADERBOARD).putExtra(EXTRA_LEADERBOARD_ID, leaderboardId));
    }

    /**
     * Keeps the higher of the submitted and the held score as the player's score on that
     * leaderboard, as higher scores are better here.
     */
    public Task<Void> submitScoreImmediate(String leaderboardId, long score) {
        synchronized (SCORES) {
            SCORES.computeIfAbsent(leaderboardId, id -> new HashMap<>()).merge(player, score, Math::max);
        }
        return Tasks.forResult(null);
    }

    /**
     * The player's kept score whatever the time span and collection; no score loads as null data.
     */
    public Task<AnnotatedData<LeaderboardScore>> loadCurrentPlayerLeaderboardScore(String leaderboardId, int timeSpan, int collection) {
        Long score;
        synchronized (SCORES) {
            Map<String, Long> scores = SCORES.get(leaderboardId);
            score = scores == null ? null : scores.get(player);
        }
        if (score == null) {
            return Tasks.forResult(new AnnotatedData<LeaderboardScore>(null));
        }
        long raw = score;
        return Tasks.forResult(new AnnotatedData<LeaderboardScore>(() -> raw));
    }
}
