/*
 * Launches the leaderboard screen intent returned to Leaderboards.showLeaderboard, using the
 * owner's package-visible activity, then logs the success.
 */
package com.bradario.dungeon.cloud;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

class LeaderboardSuccessListener implements OnSuccessListener<Intent> {

  final Leaderboards owner;

  LeaderboardSuccessListener(Leaderboards owner) {
    this.owner = owner;
  }

  @Override
  public void onSuccess(Intent intent) {
    owner.activity.startActivityForResult(intent, 5001);
    Log.d(Leaderboards.TAG, "showLeaderboard onSuccess");
  }
}
