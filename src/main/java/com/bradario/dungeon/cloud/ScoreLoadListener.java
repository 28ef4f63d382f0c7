package com.bradario.dungeon.cloud;

import android.util.Log;

import com.bradario.dungeon.game.leaderboard.ScoreCallback;
import com.google.android.gms.games.AnnotatedData;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Hands the player's loaded score to the callback. A failed load, or a player without a score on
 * that leaderboard, calls nothing.
 */
class ScoreLoadListener implements OnCompleteListener<AnnotatedData<LeaderboardScore>> {

  final ScoreCallback callback;

  ScoreLoadListener(Leaderboards owner, ScoreCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onComplete(Task<AnnotatedData<LeaderboardScore>> task) {
    if (!task.isSuccessful()) {
      Log.d(Leaderboards.TAG, "loadScore failed", task.getException());
      return;
    }
    LeaderboardScore score = task.getResult().get();
    if (score == null) {
      Log.d(Leaderboards.TAG, "loadScore: no score yet");
      return;
    }
    callback.onScore(score.getRawScore());
  }
}
