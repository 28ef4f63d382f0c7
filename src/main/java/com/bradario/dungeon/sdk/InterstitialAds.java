package com.bradario.dungeon.sdk;

import android.app.Activity;
import android.util.Log;

import common.bundle.ValueBundle;

import java.util.ArrayDeque;

/**
 * The first tracker each event goes to (AndroidLauncher.trackEvent): it writes the event to the
 * Android log and keeps the last few log lines.
 */
public class InterstitialAds {
    static final String TAG = "InterstitialAds";
    /** How many of the latest events lastEvents keeps. */
    static final int KEPT_EVENTS = 20;

    /** The latest events as logged, e.g. "session_start {cause=nothing, load_ms=120}", oldest first. */
    public final ArrayDeque<String> lastEvents = new ArrayDeque<>();

    public InterstitialAds(Activity activity) {
    }

    public void trackEvent(String eventName, ValueBundle params) {
        String line = eventName + " " + params;
        Log.d(TAG, line);
        synchronized (lastEvents) {
            if (lastEvents.size() == KEPT_EVENTS) {
                lastEvents.removeFirst();
            }
            lastEvents.addLast(line);
        }
    }
}
