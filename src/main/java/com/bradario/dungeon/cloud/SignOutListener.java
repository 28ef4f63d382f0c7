/*
 * Finishes signOut: the caller's callback runs only when sign-out succeeded. onDisconnected then
 * runs either way, so the helpers drop their account state even after a failure.
 */
package com.bradario.dungeon.cloud;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class SignOutListener implements OnCompleteListener<Void> {

  final GoogleServices owner;
  final Runnable callback;

  SignOutListener(GoogleServices owner, Runnable callback) {
    this.owner = owner;
    this.callback = callback;
  }

  @Override
  public void onComplete(Task<Void> task) {
    boolean successful = task.isSuccessful();
    if (successful) {
      // callback must be non-null here, unlike the one startSignIn accepts.
      callback.run();
    }
    Log.d(GoogleServices.TAG, "signOut(): " + (successful ? "success" : "failed"));

    owner.onDisconnected();
  }
}
