/*
 * Checks a cold start and a relaunch. The first harness checks the notification channel and the
 * main menu, adds 250 coins and pauses so the game saves, then stops. Coins added afterwards are
 * never saved. A second harness, started with a session_cause extra, must show the menu again with
 * the saved count and log a session_start event carrying that cause.
 */
package com.bradario.dungeon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.content.Intent;

import com.amplitude.api.Amplitude;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.bradario.dungeon.game.GameState;
import com.bradario.dungeon.game.localization.Strings;
import com.bradario.dungeon.screens.GameData;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launchShowsMenuAndCoinsSurvivePauseAndRelaunch() throws Exception {
        GameHarness game = new GameHarness();
        long saved;
        try {
            NotificationManager notifications = game.launcher.getSystemService(NotificationManager.class);
            // The notification channel already exists once the launcher is set up.
            assertNotNull(notifications.getNotificationChannel("default_chanel_id"));
            game.glRun(LaunchTest::assertMenuShown);
            saved = game.gl(() -> {
                GameState.get().addCoins(250);
                return GameState.get().getCoins();
            });
            // The pause lets the game save before the harness stops.
            game.pause();
        } finally {
            game.stop();
        }
        // Coins given after the save die with the process; only the saved file can bring back 'saved'.
        GameState.get().addCoins(1000);

        GameHarness again = new GameHarness(new Intent().putExtra("session_cause", "notification"));
        try {
            again.glRun(() -> {
                assertMenuShown();
                assertEquals(saved, GameState.get().getCoins());
            });
            // The session started with the intent's cause.
            JSONObject session = Amplitude.getInstance().events.get(Amplitude.getInstance().events.size() - 1);
            assertEquals("session_start", session.getString("event_type"));
            assertEquals("notification", session.getJSONObject("event_properties").getString("cause"));
        } finally {
            again.stop();
        }
    }

    /** The menu on the current ui holds exactly the battle and passives entries and the chest. */
    private static void assertMenuShown() {
        Group root = GameData.instance.uiRoot;
        Actor chest = root.findActor("chest");
        // The menu is found as the chest's parent, and the battle entry must sit in the same
        // group.
        Group menu = chest.getParent();
        assertTrue(menu.isVisible() && chest.isVisible());
        assertEquals(root.findActor("battle").getParent(), menu);
        // The key must resolve to real text, so the comparison below is not simply between raw
        // keys.
        assertNotEquals("battle", Strings.get("battle"));
        // Only visible labels are collected, in drawing order, so hidden labels in the menu don't
        // count.
        assertEquals(Arrays.asList(Strings.get("battle"), Strings.get("passive_abilities")),
                GameHarness.visibleTexts(menu));
    }
}
