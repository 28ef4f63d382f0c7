/*
 * Fetches the Play Games capture overlay intent for the last signed-in account, then has
 * CaptureOverlayLauncher start it from the held activity under RC_SHOW_GALLERY.
 */
package com.bradario.dungeon.cloud;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.games.Games;

public class CaptureOverlay {
    public static final int RC_SHOW_GALLERY = 9011;
    Activity activity;
    public CaptureOverlay(Activity activity) {
        this.activity = activity;
    }
    public void launchCaptureOverlay() {

        Games.getVideosClient(activity, GoogleSignIn.getLastSignedInAccount(activity))
                .getCaptureOverlayIntent()
                .addOnSuccessListener(new CaptureOverlayLauncher(this));
    }
}
