/*
 * Exercises sign-in through PlatformBridge on a Robolectric activity: each flow's started intent
 * is picked out by request code and answered with receiveResult, then idleMain runs the main
 * looper so callbacks fire. Firestore documents written before launch let the test see the tester
 * flag and the gifts addressed to the account. Being connected is probed by whether a leaderboard
 * intent starts and whether the seeded gift reaches a sink. One counter is passed as the callback
 * to sign-in and sign-out, so it counts their successful completions.
 */
package com.bradario.dungeon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.gifts.FirestoreGift;
import com.bradario.dungeon.gifts.GiftSink;
import com.bradario.dungeon.screens.GameData;
import com.bradario.dungeon.util.PlatformBridge;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.games.SnapshotsClient;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Google sign-in through the picker, silent sign-in on resume, sign-out, the tester check.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private static final String MAIL = "tester8@x.org";
    private GameHarness game;
    private ShadowActivity activity;
    /**
     * Gift ids handed to the sink installed by loadGifts; cleared before each load.
     */
    private final List<String> arrived = new ArrayList<>();

    @After
    public void stop() {
        if (game != null) game.stop();
    }

    @Test
    public void playerSignsInIsReconnectedOnResumeAndSignsOut() {
        // The tester document holds the account's mail, so signing in with it must set
        // GameData.isTester, and gift s8 is addressed to the same mail.
        FirebaseFirestore.getInstance().collection("testers").document("t8").set(Map.of("mail", MAIL));
        FirebaseFirestore.getInstance().collection("gifts").document("s8")
                .set(Map.of("UID", MAIL, "thingId", "coins", "count", 5, "grade", "1"));
        game = new GameHarness();
        activity = shadowOf(game.launcher);
        AtomicInteger ran = new AtomicInteger();
        // Signed out first, whatever an earlier test left; then signing out again does nothing.
        PlatformBridge.signOut(() -> { });
        game.idleMain();
        assertFalse(PlatformBridge.isSignedIn());
        PlatformBridge.signOut(ran::incrementAndGet);
        game.idleMain();
        // Signing out while already signed out never runs the callback.
        assertEquals(0, ran.get());
        // Cleared here so the true checked after sign-in can only come from this sign-in.
        GameData.isTester = false;

        PlatformBridge.signIn(ran::incrementAndGet);
        // Answers the sign-in picker with success and the account mail; the callback runs once.
        activity.receiveResult(lastStarted(9001), Activity.RESULT_OK, new Intent().putExtra(GoogleSignIn.EXTRA_ACCOUNT_EMAIL, MAIL));
        game.idleMain();
        assertEquals(1, ran.get());
        assertTrue(PlatformBridge.isSignedIn());
        assertTrue(GameData.isTester);
        assertEquals(Collections.singletonList("s8"), loadGifts());
        assertTrue(leaderboardOpens());
        // The cloud save of a new snapshot is kept under the account: the picker lists it next.
        PlatformBridge.showSavedGames();
        game.idleMain();
        // Answering the saved-games picker with a new-snapshot result stores one save, so the next
        // picker must list exactly one snapshot.
        activity.receiveResult(lastStarted(9002), Activity.RESULT_OK, new Intent().putExtra(SnapshotsClient.EXTRA_SNAPSHOT_NEW, true));
        game.idleMain();
        PlatformBridge.showSavedGames();
        game.idleMain();
        assertEquals(1, activity.getNextStartedActivityForResult().intent
                .getParcelableArrayListExtra(SnapshotsClient.EXTRA_LISTED_SNAPSHOTS).size());

        // A cancelled picker shows the error and disconnects the services.
        PlatformBridge.signIn(ran::incrementAndGet);
        // A cancelled picker leaves the counter at 1, so the callback runs only on success.
        activity.receiveResult(lastStarted(9001), Activity.RESULT_CANCELED, null);
        game.idleMain();
        assertEquals(1, ran.get());
        assertEquals("12501: ", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(leaderboardOpens());
        arrived.clear();
        // No new sink is set; an empty list means no gift reached the sink left by the earlier
        // helper.
        PlatformBridge.loadGifts();
        game.idleMain();
        assertEquals(Collections.emptyList(), arrived);

        // Resumed with the account remembered: connected again without the picker.
        game.pause();
        // Pausing and resuming through the controller must reconnect with the remembered account,
        // with no picker answered.
        game.controller.resume();
        game.idleMain();
        assertTrue(leaderboardOpens());
        assertEquals(Collections.singletonList("s8"), loadGifts());

        PlatformBridge.signOut(ran::incrementAndGet);
        game.idleMain();
        // The counter reaches 2: one successful sign-in and one sign-out.
        assertEquals(2, ran.get());
        assertFalse(PlatformBridge.isSignedIn());
    }

    /** The intent last started for the request code; earlier ones are dropped. */
    private Intent lastStarted(int requestCode) {
        Intent last = null;
        // Drains every queued intent and keeps the last with the request code, so later lookups
        // start from an empty queue.
        for (ShadowActivity.IntentForResult started; (started = activity.getNextStartedActivityForResult()) != null; ) {
            if (started.requestCode == requestCode) last = started.intent;
        }
        return last;
    }

    private boolean leaderboardOpens() {
        // Request code 0 is only used to empty the queue, so only the leaderboard's own intent,
        // started with code 5001, is checked.
        lastStarted(0);
        PlatformBridge.showLeaderboard("lb8");
        game.idleMain();
        return lastStarted(5001) != null;
    }

    /** The gift ids the gift service hands to a new sink when the game syncs. */
    private List<String> loadGifts() {
        arrived.clear();
        PlatformBridge.setGiftSink(new GiftSink() {
            @Override
            public void saveGifts(Array<FirestoreGift> gifts) {
                for (FirestoreGift gift : gifts) arrived.add(gift.giftId);
            }
        });
        PlatformBridge.loadGifts();
        game.idleMain();
        // Returns a copy, so clearing arrived later does not change the result.
        return new ArrayList<>(arrived);
    }
}
