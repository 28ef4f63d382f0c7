/*
 * Drives PlatformBridge's leaderboard calls from the GL thread, signed in and signed out. signIn
 * answers the 9001 sign-in request with an account email, and signOut signs out only when needed;
 * both drain the main looper and are shared with CloudSaveTest. load gathers the scores that
 * loadScore hands back, after idling the main looper, so an empty list means none was delivered.
 */
package com.bradario.dungeon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.bradario.dungeon.util.PlatformBridge;
import com.google.android.gms.auth.api.signin.GoogleSignIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/** Show a leaderboard, submit a score, load the player's score. */
@RunWith(RobolectricTestRunner.class)
public class LeaderboardTest {
    private GameHarness game;

    @After
    public void tearDown() {
        // Every test here sets game, so no null check is needed.
        game.stop();
    }

    @Test
    public void showSubmitAndLoadWhenSignedIn() {
        game = new GameHarness();
        signIn(game, "board@x.org");
        ShadowActivity activity = shadowOf(game.launcher);
        clearStarted(activity);

        game.glRun(() -> PlatformBridge.showLeaderboard("board_a"));
        game.idleMain();
        // 5001 is the request code the leaderboard screen is started with.
        assertEquals(5001, activity.getNextStartedActivityForResult().requestCode);

        game.glRun(() -> PlatformBridge.submitScore(1200, "board_a"));
        // The kept score only rises: 900 after 1200 leaves 1200, and 1500 replaces it.
        assertEquals(List.of(1200L), load("board_a"));
        game.glRun(() -> PlatformBridge.submitScore(900, "board_a"));
        assertEquals(List.of(1200L), load("board_a"));
        game.glRun(() -> PlatformBridge.submitScore(1500, "board_a"));
        assertEquals(List.of(1500L), load("board_a"));
    }

    @Test
    public void signedOutShowStartsSignInSubmitAndLoadDoNothing() {
        game = new GameHarness();
        signIn(game, "out@x.org");
        // Submitted while signed in, so it can be found again after signing back in.
        game.glRun(() -> PlatformBridge.submitScore(300, "board_b"));
        signOut(game);
        ShadowActivity activity = shadowOf(game.launcher);
        clearStarted(activity);

        game.glRun(() -> PlatformBridge.showLeaderboard("board_b"));
        game.idleMain();
        // Signed out, showing a board starts the sign-in request instead.
        assertEquals(9001, activity.getNextStartedActivityForResult().requestCode);
        game.glRun(() -> PlatformBridge.submitScore(70, "board_b"));
        assertEquals(List.of(), load("board_b"));

        // Signed in again, the score is the one kept before: the signed-out 70 went nowhere.
        signIn(game, "out@x.org");
        assertEquals(List.of(300L), load("board_b"));
    }

    private List<Long> load(String id) {
        List<Long> scores = new ArrayList<>();
        // The callback may run on the main looper, hence the idle before the list is returned.
        game.glRun(() -> PlatformBridge.loadScore(id, scores::add));
        game.idleMain();
        return scores;
    }

    /** The account picker answers the sign-in request with the account. */
    static void signIn(GameHarness game, String email) {
        game.launcher.onActivityResult(9001, Activity.RESULT_OK,
                new Intent().putExtra(GoogleSignIn.EXTRA_ACCOUNT_EMAIL, email));
        game.idleMain();
    }

    static void signOut(GameHarness game) {
        if (PlatformBridge.isSignedIn()) {
            // The empty callback is enough here, and the main looper is drained so the sign-out
            // has finished.
            PlatformBridge.signOut(() -> { });
            game.idleMain();
        }
    }

    /** Forgets the activities started so far (the sign-in asked for at launch). */
    static void clearStarted(ShadowActivity activity) {
        // Each call removes one started activity, so the loop ends once the queue is empty.
        while (activity.getNextStartedActivityForResult() != null) {
        }
    }
}
