/*
 * Ties Google sign-in to the game's cloud features: it builds a games sign-in client with the
 * app-folder Drive scope, email and profile, and owns the cloud-save, leaderboard,
 * capture-overlay, gift and tester helpers. A successful interactive or silent sign-in ends in
 * onConnected, which gives the account to each helper, while failures and sign-out end in
 * onDisconnected, which resets them. The host activity must forward onActivityResult here, because
 * the sign-in result and cloud-save results arrive through it. Feature methods check isSignedIn
 * first and then either start sign-in or do nothing.
 */
package com.bradario.dungeon.cloud;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;

import com.bradario.dungeon.gifts.GiftSink;
import com.bradario.dungeon.game.leaderboard.ScoreCallback;
import com.bradario.dungeon.multiplayer.net.NetClient;
import com.bradario.stickgun2.st.R;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.drive.Drive;
import com.google.android.gms.tasks.Task;

public class GoogleServices {

  static final String TAG = "GoogleServices";
  /**
   * Request code that onActivityResult uses to tell the sign-in result apart from results meant
   * for cloudSaves.
   */
  private static final int RC_SIGN_IN = 9001;
  
  private Activity activity; 
  private CloudSaveManager cloudSaves;
  private Leaderboards leaderboards;
  private CaptureOverlay captureOverlay;
  private GoogleSignInClient signInClient;
  private GiftStore giftStore;
  private TesterChecker testerChecker;
  /**
   * Set by startSignIn, run once after an interactive sign-in succeeds, and cleared after every
   * activity result.
   */
  private Runnable pendingCallback;
  
  public GoogleServices(Activity activity) {
    this.activity = activity;
    // The email scope matters beyond sign-in: GiftStore queries gifts by the account's email and
    // stops when it is null.
    GoogleSignInOptions signInOptions = new GoogleSignInOptions.Builder(
        GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN)
        .requestScopes(Drive.SCOPE_APPFOLDER).requestEmail().requestProfile().build();
    signInClient = GoogleSignIn.getClient(activity, signInOptions);
    this.cloudSaves = new CloudSaveManager(activity);
    this.leaderboards = new Leaderboards(activity);
    this.captureOverlay = new CaptureOverlay(activity);
    this.giftStore = new GiftStore();
    this.testerChecker = new TesterChecker();
  }
  
  final void onDisconnected() {
    Log.d(TAG, "onDisconnected()");
    cloudSaves.onDisconnected();
    leaderboards.onSignedOut();
    giftStore.clearListener();
  }

  public void startSignIn(Runnable onConnected) {
    pendingCallback = onConnected;
    activity.startActivityForResult(signInClient.getSignInIntent(), RC_SIGN_IN);
  }
  
  /**
   * Asks GoogleSignIn for its last signed-in account instead of keeping a flag in this class.
   */
  public boolean isSignedIn() {
    return GoogleSignIn.getLastSignedInAccount(activity) != null;
  }
  
  public void refreshSignIn() {
    signInSilently();
  }
  
  public void showSavedGames() {
    if (isSignedIn()) {
      cloudSaves.showSnapshotPicker();
    } else {
      // No callback is passed, so after signing in the player has to open the saved games again.
      startSignIn(null);
    }
  }
  
  public void showCaptureOverlay() {
    captureOverlay.launchCaptureOverlay();
  }

  public void signInSilently() {
    Log.d(TAG, "signInSilently()");

    signInClient.silentSignIn().addOnCompleteListener(activity, new SilentSignInListener(this));
  }

  public void signOut(Runnable onSuccess) {
    Log.d(TAG, "signOut()");

    if (!isSignedIn()) {
      Log.w(TAG, "signOut() called, but was not signed in!");
      return;
    }

    signInClient.signOut().addOnCompleteListener(activity, new SignOutListener(this, onSuccess));
  }
  
  public void loadGifts() {
    giftStore.getGifts();
  }

  /**
   * Package-private entry point for SilentSignInListener and onActivityResult. Each helper needs
   * the account before its own calls do work; for example, getGifts returns at once until
   * setAccount has run.
   */
  void onConnected(GoogleSignInAccount googleSignInAccount) {
    Log.d(TAG, "onConnected()");
    cloudSaves.onConnected(googleSignInAccount);
    leaderboards.initClient(googleSignInAccount);
    giftStore.setAccount(googleSignInAccount);
    testerChecker.checkTester(googleSignInAccount);
  }
  
  public void showLeaderboard(String id) {
    if (isSignedIn()) {
      leaderboards.showLeaderboard(id);
    }
    else {
      startSignIn(null);
    }
  }
  
  /**
   * Scores sent while signed out are dropped, not queued.
   */
  public void submitScore(String id, int score) {
    if (isSignedIn()) {
      leaderboards.submitScore(id, score);
    }
  }

  public void onActivityResult(int req, int result, Intent data) {

    if (req == RC_SIGN_IN) {
      Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
      try {
        GoogleSignInAccount account = task.getResult(ApiException.class);
        onConnected(account);
        if (pendingCallback != null) {
          pendingCallback.run();
        }
      } catch (ApiException apiException) {
        String message = apiException.getMessage();
        // Falls back to a localized string when the exception has no message, so the dialog is
        // never empty.
        if (message == null || message.isEmpty()) {
          message = activity.getString(R.string.signin_other_error);
        }

        // A failed interactive sign-in resets the helpers the same way a sign-out does.
        onDisconnected();

        new AlertDialog.Builder(activity).setMessage(message)
            .setNeutralButton(android.R.string.ok, null).show();
      }
    } else {
      cloudSaves.onActivityResult(req, result, data);
    }
    // Cleared for every request code, so a callback waiting on sign-in is dropped if another
    // activity result arrives first.
    pendingCallback = null;
  }
  
  public void setDataHolder(CloudSaveManager.SnapshotDataHolder l) {
    cloudSaves.setDataHolder(l);
  }
  
  public void loadLeaderboardScore(String id, ScoreCallback l) {
    leaderboards.loadScore(id, l);
  }
  
  public void deleteGift(String id, Runnable callback) {
    giftStore.deleteGift(id, callback);
  }
  
  public void setGiftListener(GiftSink l) {
    giftStore.setListener(l);
  }

  public NetClient getNetClient() {
    return null;
  }

  public void onPause() {

  }

  public void onStop() {

  }
}
