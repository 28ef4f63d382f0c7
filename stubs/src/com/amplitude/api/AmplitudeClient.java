// Stand-in for Amplitude's AmplitudeClient (two obfuscated settings, b and a, as the app calls them): keeps what it is given.
package com.amplitude.api;

import android.app.Application;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Sends nothing anywhere. The fields hold what the app handed over: the API key, the user id, each
 * logged event as Amplitude builds it ("event_type" and "event_properties") and the user
 * properties, merged as the server would keep them.
 */
public class AmplitudeClient {
    public volatile String apiKey;
    public volatile String userId;
    public final List<JSONObject> events = new CopyOnWriteArrayList<>();
    public final JSONObject userProperties = new JSONObject();

    public AmplitudeClient initialize(Context context, String apiKey) {
        this.apiKey = apiKey;
        return this;
    }

    public AmplitudeClient enableForegroundTracking(Application application) {
        return this;
    }

    /** An obfuscated setting; nothing reads it back, so it is not kept. */
    public AmplitudeClient b(boolean value) {
        return this;
    }

    /** An obfuscated setting that takes no value; there is nothing to keep. */
    public AmplitudeClient a() {
        return this;
    }

    /** Sets the user id. */
    public AmplitudeClient setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    /** Logs an event with its properties. */
    public void logEvent(String eventType, JSONObject eventProperties) {
        JSONObject event = new JSONObject();
        try {
            event.put("event_type", eventType);
            event.put("event_properties", eventProperties);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        events.add(event);
    }

    /** Sets user properties; a later value for a key replaces the earlier one. */
    public void setUserProperties(JSONObject properties) {
        synchronized (userProperties) {
            Iterator<String> keys = properties.keys();
            try {
                while (keys.hasNext()) {
                    String key = keys.next();
                    userProperties.put(key, properties.get(key));
                }
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }
}
