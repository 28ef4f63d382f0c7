/*
 * Finishes a silent sign-in: success gives the account to onConnected, and failure logs the
 * exception and calls onDisconnected, so the helpers end up either holding an account or reset.
 */
package com.bradario.dungeon.cloud;

import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class SilentSignInListener implements OnCompleteListener<GoogleSignInAccount> {

  final GoogleServices owner;

  SilentSignInListener(GoogleServices owner) {
    this.owner = owner;
  }

  @Override
  public void onComplete(Task<GoogleSignInAccount> task) {
    if (task.isSuccessful()) {
      Log.d(GoogleServices.TAG, "signInSilently(): success");
      owner.onConnected(task.getResult());
    } else {
      Log.d(GoogleServices.TAG, "signInSilently(): failure", task.getException());
      owner.onDisconnected();
    }

  }
}
