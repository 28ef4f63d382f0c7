package com.bradario.dungeon.sdk;

import android.app.Activity;
import android.util.Log;

import common.bundle.ValueBundle;

/**
 * The first tracker each event goes to (AndroidLauncher.trackEvent): it writes the event to the
 * Android log with its parameters as one JSON object, e.g.
 * session_start {"cause":"nothing","load_ms":120}.
 */
public class InterstitialAds {
    static final String TAG = "InterstitialAds";

    public InterstitialAds(Activity activity) {
    }

    public void trackEvent(String eventName, ValueBundle params) {
        Log.d(TAG, eventName + " " + params);
    }
}
