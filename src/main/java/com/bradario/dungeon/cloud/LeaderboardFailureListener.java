/*
 * Logs that fetching the leaderboard intent failed; the exception itself is ignored and the player
 * sees nothing.
 */
package com.bradario.dungeon.cloud;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

class LeaderboardFailureListener implements OnFailureListener {

  final Leaderboards owner;

  LeaderboardFailureListener(Leaderboards owner) {
    this.owner = owner;
  }

  @Override
  public void onFailure(Exception e) {
    Log.d(Leaderboards.TAG, "showLeaderboard onFailure");
  }
}
