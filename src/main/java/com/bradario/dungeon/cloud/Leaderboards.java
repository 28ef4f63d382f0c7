/*
 * Wraps a Play Games LeaderboardsClient made from the signed-in account. initClient must run
 * before any call does work; until then, and after onSignedOut, every method returns without doing
 * anything. Showing a board fetches an intent that LeaderboardSuccessListener handles. Loading a
 * score asks for the player's all-time public score and reports it through ScoreLoadListener to
 * the given callback.
 */
package com.bradario.dungeon.cloud;

import android.app.Activity;

import com.bradario.dungeon.game.leaderboard.ScoreCallback;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.games.leaderboard.LeaderboardVariant;

public class Leaderboards {

  static final String TAG = "Leaderboards";

  private LeaderboardsClient client;
  /**
   * Package-visible so LeaderboardSuccessListener can start the leaderboard screen from it.
   */
  Activity activity;

  public Leaderboards(Activity activity) {
    this.activity = activity;
  }

  public void initClient(GoogleSignInAccount googleSignInAccount) {
    client = Games.getLeaderboardsClient(activity, googleSignInAccount);
  }

  public void onSignedOut() {
    client = null;
  }

  public void showLeaderboard(String id) {
    if (client == null) {
      return;
    }

    client.getLeaderboardIntent(id).addOnSuccessListener(new LeaderboardSuccessListener(this))
    .addOnFailureListener(new LeaderboardFailureListener(this));

  }

  public void submitScore(String id, int score) {
    if (client == null) {
      return;
    }

    client.submitScoreImmediate(id, score);
  }

  public void loadScore(String id, ScoreCallback l) {

    if (client == null) {
      return;
    }

    client.loadCurrentPlayerLeaderboardScore(id, LeaderboardVariant.TIME_SPAN_ALL_TIME,
        LeaderboardVariant.COLLECTION_PUBLIC).addOnCompleteListener(new ScoreLoadListener(this, l));
  }
}
