package com.bradario.dungeon.game.leaderboard;

import com.badlogic.gdx.Gdx;
import com.bradario.dungeon.util.PlatformBridge;

/**
 * Asks the platform for the player's score on the battle leaderboard and shows it on its panel.
 * Signed out, the platform does not answer and the panel shows no score.
 */
public class LeaderboardController {
    public static final String LEADERBOARD_ID = "leaderboard_battle";

    private final boolean refreshOnAnswer;
    private final LeaderboardPanel panel = new LeaderboardPanel();
    private boolean answered;
    private long score;

    /**
     * With refreshOnAnswer the panel shows a score as soon as it arrives; otherwise only on the
     * next refreshPanel().
     */
    public LeaderboardController(boolean refreshOnAnswer) {
        this.refreshOnAnswer = refreshOnAnswer;
    }

    public LeaderboardPanel getPanel() {
        return panel;
    }

    /**
     * The answer may come on another thread; it is taken over on the render thread.
     */
    public void loadScores() {
        answered = false;
        PlatformBridge.loadScore(LEADERBOARD_ID, new ScoreAnswer(this));
    }

    /**
     * Shows the last answer; none since the last load (signed out) shows no score.
     */
    public void refreshPanel() {
        if (answered) {
            panel.showScore(score);
        } else {
            panel.hideScore();
        }
    }

    void onScore(long score) {
        this.score = score;
        answered = true;
        if (refreshOnAnswer) {
            refreshPanel();
        }
    }

    static class ScoreAnswer implements ScoreCallback {
        final LeaderboardController controller;

        ScoreAnswer(LeaderboardController controller) {
            this.controller = controller;
        }

        @Override
        public void onScore(long score) {
            Gdx.app.postRunnable(() -> controller.onScore(score));
        }
    }
}
