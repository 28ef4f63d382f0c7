/*
 * Checks that a running game sends its analytics to the Amplitude client and to the log, and that
 * the remote config answers the game. Reads of game state go through game.gl and actions through
 * game.glRun, so they run on the game's thread; the events list of the shared Amplitude instance
 * is compared against its size before launch.
 */
package com.bradario.dungeon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.amplitude.api.Amplitude;
import com.amplitude.api.AmplitudeClient;
import com.bradario.dungeon.screens.GameData;
import com.bradario.dungeon.util.PlatformBridge;
import com.bradario.stickgun2.st.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import analytics.events.EventTracker;
import common.bundle.ValueBundle;

/** Events and user properties reach both trackers; the remote config answers the game. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    private GameHarness game;

    @After
    public void tearDown() {
        game.stop();
    }

    @Test
    public void eventsReachBothTrackersAndTheConfigAnswers() throws Exception {
        AmplitudeClient amplitude = Amplitude.getInstance();
        // The Amplitude instance is shared across tests, so only events after this count belong to
        // this launch; the first of them is the launch's own session start.
        int before = amplitude.events.size();
        game = new GameHarness();

        assertEquals(game.launcher.getString(R.string.amplitude_id_dev), amplitude.apiKey);
        assertEquals(game.gl(GameData::getUserId), amplitude.userId);
        // Launch itself started the session, with the default cause.
        assertEquals("nothing", sessionCause(amplitude.events.get(before)));

        // A second session start with the same cause must also carry a session id.
        game.glRun(() -> EventTracker.startSession("nothing"));
        JSONObject session = last(amplitude.events);
        assertEquals("nothing", sessionCause(session));
        assertTrue(session.getJSONObject("event_properties").has("session_id"));

        // Three values of three types; both the tracked event and its log line must contain
        // exactly these.
        ValueBundle bundle = new ValueBundle().putString("mode", "arena").putInt("level", 3).putBoolean("won", true);
        game.glRun(() -> PlatformBridge.trackEvent("battle_end", bundle));
        JSONObject event = last(amplitude.events);
        assertEquals("battle_end", event.getString("event_type"));
        assertBattleEnd(event.getJSONObject("event_properties"));
        // The log line is the event name, a space, then the bundle's JSON, which is parsed back
        // after stripping that prefix.
        String logged = last(ShadowLog.getLogsForTag("InterstitialAds")).msg;
        assertTrue(logged.startsWith("battle_end "));
        assertBattleEnd(new JSONObject(logged.substring("battle_end ".length())));

        // A bundle sent as properties ends up in the user properties, not as an event.
        game.glRun(() -> PlatformBridge.trackEventProperties(new ValueBundle().putInt("level", 7)));
        assertEquals(7, amplitude.userProperties.getInt("level"));

        // A known config key answers its value; an unknown one answers 0 instead of failing.
        assertEquals(4, (long) game.gl(() -> PlatformBridge.getServerConfig().getLong("roulette_battle_count")));
        assertEquals(0, (long) game.gl(() -> PlatformBridge.getServerConfig().getLong("no_such_key")));
    }

    /** The bundle's three values, and nothing else, in one JSON object. */
    private static void assertBattleEnd(JSONObject props) throws Exception {
        // The length check rules out extra keys beyond the bundle's three.
        assertEquals(3, props.length());
        assertEquals("arena", props.getString("mode"));
        assertEquals(3, props.getInt("level"));
        assertTrue(props.getBoolean("won"));
    }

    private static String sessionCause(JSONObject event) throws Exception {
        assertEquals("session_start", event.getString("event_type"));
        return event.getJSONObject("event_properties").getString("cause");
    }

    private static <T> T last(List<T> list) {
        return list.get(list.size() - 1);
    }
}
