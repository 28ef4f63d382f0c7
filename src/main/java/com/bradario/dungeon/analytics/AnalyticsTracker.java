/*
 * Sends game analytics to the Amplitude client library. initialize sets up the shared instance
 * returned by Amplitude.getInstance() and gives it a user id. The two tracking methods later fetch
 * that same instance and hand it data converted by toJson. toJson copies every typed map in a
 * ValueBundle into a single JSONObject. Events are sent with logEvent, and user properties with
 * setUserProperties.
 */
package com.bradario.dungeon.analytics;

import android.app.Activity;

import com.amplitude.api.Amplitude;
import com.amplitude.api.AmplitudeClient;
import com.bradario.dungeon.screens.GameData;
import com.bradario.stickgun2.st.R;

import common.bundle.ValueBundle;

import java.util.Map;

import org.json.JSONObject;

public class AnalyticsTracker {
    private Activity mContext;

    public AnalyticsTracker(Activity context) {
        mContext = context;
    }

    /**
     * Copies the bundle's maps in a fixed order: char sequences, strings, chars, ints, longs,
     * floats, doubles, booleans. A key present in two maps ends up with the later group's value,
     * so "lvl" as a string and as an int is sent as the int. If any put throws, the copying stops
     * and the object built so far is returned.
     */
    private JSONObject toJson(ValueBundle properties) {
        JSONObject obj = new JSONObject();
        try {
            for (Map.Entry<String, CharSequence> entry : properties.getCharSequences().entrySet()) {
                obj.put(entry.getKey(), entry.getValue());
            }
            for (Map.Entry<String, String> entry : properties.getStrings().entrySet()) {
                obj.put(entry.getKey(), entry.getValue());
            }
            for (Map.Entry<String, Character> entry : properties.getChars().entrySet()) {
                obj.put(entry.getKey(), entry.getValue());
            }
            for (Map.Entry<String, Integer> entry : properties.getInts().entrySet()) {
                obj.put(entry.getKey(), entry.getValue());
            }
            for (Map.Entry<String, Long> entry : properties.getLongs().entrySet()) {
                obj.put(entry.getKey(), entry.getValue());
            }
            for (Map.Entry<String, Float> entry : properties.getFloats().entrySet()) {
                obj.put(entry.getKey(), entry.getValue());
            }
            for (Map.Entry<String, Double> entry : properties.getDoubles().entrySet()) {
                obj.put(entry.getKey(), entry.getValue());
            }
            for (Map.Entry<String, Boolean> entry : properties.getBooleans().entrySet()) {
                obj.put(entry.getKey(), entry.getValue());
            }
        } catch (Exception e) {
        }
        return obj;
    }

    public void initialize() {
        AmplitudeClient amplitude = Amplitude.getInstance();
        // The Amplitude key comes from a string resource, chosen by GameData.isProduction(): the
        // prod id in production, the dev id otherwise.
        amplitude.initialize(mContext, mContext.getString(GameData.isProduction() ? R.string.amplitude_id_prod : R.string.amplitude_id_dev));
        // Foreground tracking is registered on the Application, not on the Activity.
        amplitude.enableForegroundTracking(mContext.getApplication());
        amplitude.b(false);
        amplitude.a();
        amplitude.setUserId(GameData.getUserId());
    }

    public void trackEvent(String eventName, ValueBundle properties) {
        try {
            // Any exception from the conversion or from logEvent is swallowed, so a tracking
            // failure never reaches the caller.
            JSONObject obj = toJson(properties);
            Amplitude.getInstance().logEvent(eventName, obj);
        } catch (Exception ignored) {
        }
    }

    public void trackEventProperties(ValueBundle properties) {
        // This method has no try block, so an exception thrown by setUserProperties propagates to
        // the caller, unlike in trackEvent.
        JSONObject obj = toJson(properties);
        Amplitude.getInstance().setUserProperties(obj);
    }
}
