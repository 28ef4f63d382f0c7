package analytics.events;

import com.bradario.dungeon.tracking.TrackingIds;
import com.bradario.dungeon.util.PlatformBridge;

import common.bundle.ValueBundle;

/**
 * Game-side analytics events. They go out through PlatformBridge.trackEvent, so they reach every
 * tracker the platform has.
 */
public class EventTracker {
    private static long initTime;
    private static TrackingIds trackingIds;

    /**
     * Marks the moment the game started loading; the session event reports the time since.
     */
    public static void init() {
        initTime = System.currentTimeMillis();
    }

    public static void setTrackingIds(TrackingIds ids) {
        trackingIds = ids;
    }

    /**
     * Sends "session_start" with the cause the app was opened for, the loading time in ms and,
     * when the platform set them, the launch's session id.
     */
    public static void startSession(String cause) {
        ValueBundle params = new ValueBundle();
        params.putString("cause", cause);
        params.putLong("load_ms", System.currentTimeMillis() - initTime);
        // AndroidLauncher starts without tracking ids when creating them failed.
        if (trackingIds != null) {
            params.putString("session_id", trackingIds.sessionId);
        }
        PlatformBridge.trackEvent("session_start", params);
    }
}
