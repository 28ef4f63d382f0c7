/*
 * Drives the saved-games flow under Robolectric. Each test builds a GameHarness and signs in
 * through LeaderboardTest.signIn. It then opens the picker with openPicker, which calls
 * PlatformBridge.showSavedGames on the GL thread and returns the intent started for result. answer
 * hands a chosen result back to the launcher and drains the main looper, so toasts and dialogs can
 * be checked as soon as it returns. Snapshots are addressed by account email
 * (commitFromOtherDevice takes one), and each test signs in with its own address; the last test
 * drives SnapshotCoordinator directly, with no harness.
 */
package com.bradario.dungeon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.bradario.dungeon.cloud.SnapshotCoordinator;
import com.bradario.dungeon.game.GameState;
import com.bradario.dungeon.util.PlatformBridge;
import com.bradario.stickgun2.st.R;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadata;

import com.google.android.gms.tasks.Task;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The saved-games picker loads a snapshot into the game or saves the game to a new one. */
@RunWith(RobolectricTestRunner.class)
public class CloudSaveTest {
    /**
     * Set by each test that uses a harness. The null check in tearDown covers the coordinator
     * test, which never creates one.
     */
    private GameHarness game;

    @After
    public void tearDown() {
        if (game != null) game.stop();
    }

    @Test
    public void newSnapshotSavesTheGameAndPickingItLoadsItBack() {
        game = new GameHarness();
        LeaderboardTest.signIn(game, "cloud@x.org");
        // Coins at the moment of the save. After 250 more are added, a successful load must bring
        // the count back to exactly this value.
        long saved = game.gl(() -> GameState.get().getCoins());

        // A result carrying EXTRA_SNAPSHOT_NEW asks for a new snapshot holding the current game.
        answer(openPicker(), new Intent().putExtra(SnapshotsClient.EXTRA_SNAPSHOT_NEW, true));
        assertEquals("Game saved!", ShadowToast.getTextOfLatestToast());

        // Changes the game after the save, so a load shows up as the coins dropping back to saved.
        game.glRun(() -> GameState.get().addCoins(250));
        Intent picker = openPicker();
        List<SnapshotMetadata> listed = picker.getParcelableArrayListExtra(SnapshotsClient.EXTRA_LISTED_SNAPSHOTS);
        // The snapshot just made is listed first, named snapshotTemp- followed by digits.
        assertTrue(listed.get(0).getUniqueName().matches("snapshotTemp-\\d+"));
        answer(picker, new Intent().putExtra(SnapshotsClient.EXTRA_SNAPSHOT_METADATA, listed.get(0)));
        assertEquals("Game loaded.", ShadowToast.getTextOfLatestToast());
        // The load is applied later, so frames and the main looper are run until the coins match,
        // failing after 5 seconds.
        game.until(() -> GameState.get().getCoins() == saved, 5000);
    }

    @Test
    public void loadingASnapshotAnotherDeviceCommittedResolvesTheConflict() {
        game = new GameHarness();
        LeaderboardTest.signIn(game, "cloud-conflict@x.org");
        answer(openPicker(), new Intent().putExtra(SnapshotsClient.EXTRA_SNAPSHOT_NEW, true));
        // Reopens the picker only to read the metadata of the snapshot just created.
        SnapshotMetadata saved = openPicker().<SnapshotMetadata>getParcelableArrayListExtra(SnapshotsClient.EXTRA_LISTED_SNAPSHOTS).get(0);
        // With C coins at save time, the other device's bytes hold C + 700. The extra 50
        // afterwards leaves the local game at C + 750, so a final count of C + 700 can only come
        // from the other device's data.
        long other = game.gl(() -> GameState.get().getCoins()) + 700;
        byte[] otherDevice = game.gl(() -> {
            GameState.get().addCoins(700);
            byte[] bytes = GameState.toBytes();
            GameState.get().addCoins(50);
            return bytes;
        });
        // Commits those bytes under the same snapshot name for this account, as a second device
        // would.
        SnapshotsClient.commitFromOtherDevice("cloud-conflict@x.org", saved.getUniqueName(), otherDevice);

        answer(openPicker(), new Intent().putExtra(SnapshotsClient.EXTRA_SNAPSHOT_METADATA, saved));
        assertEquals("Game loaded.", ShadowToast.getTextOfLatestToast());
        game.until(() -> GameState.get().getCoins() == other, 5000);
        SnapshotsClient client = Games.getSnapshotsClient(null, GoogleSignIn.getLastSignedInAccount(game.launcher));
        // Opening the snapshot again reports no conflict, so the load settled it rather than
        // reading past it.
        assertFalse(client.open(saved).getResult().isConflict());
    }

    @Test
    public void aFailingOpenShowsTheErrorDialogEachTime() {
        game = new GameHarness();
        LeaderboardTest.signIn(game, "cloud-missing@x.org");
        // The dialog text is the localized message plus the status; only this prefix is compared.
        String expected = game.launcher.getString(R.string.error_opening_metadata) + " (status 26570).";
        // The failed open leaves the name closed, so the second pick is not kept waiting.
        for (int i = 0; i < 2; i++) {
            // Reset, so getLatestAlertDialog can only return a dialog raised in this round.
            ShadowAlertDialog.reset();
            // No snapshot was saved for this account, so opening snapshotTemp-1 fails.
            answer(openPicker(), new Intent().putExtra(SnapshotsClient.EXTRA_SNAPSHOT_METADATA,
                    new SnapshotMetadata("snapshotTemp-1", null)));
            String message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
            assertTrue(message, message.startsWith(expected));
        }
    }

    @Test
    public void anOpenThatThrowsLeavesTheNameClosedForTheNextPick() {
        game = new GameHarness();
        LeaderboardTest.signIn(game, "cloud-thrown@x.org");
        answer(openPicker(), new Intent().putExtra(SnapshotsClient.EXTRA_SNAPSHOT_NEW, true));
        SnapshotMetadata saved = openPicker().<SnapshotMetadata>getParcelableArrayListExtra(SnapshotsClient.EXTRA_LISTED_SNAPSHOTS).get(0);
        // A cancelled sign-in disconnects the cloud saves, so opening the pick throws.
        game.launcher.onActivityResult(9001, Activity.RESULT_CANCELED, null);
        // Drains the main looper so the cancelled sign-in has taken effect before the pick.
        game.idleMain();
        ShadowAlertDialog.reset();
        answer(openPicker(), new Intent().putExtra(SnapshotsClient.EXTRA_SNAPSHOT_METADATA, saved));
        // The thrown exception's class name ends up in the error dialog's message.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("NullPointerException"));

        // A pause and resume of the activity comes before the second pick. Had the thrown open
        // left the name open, this pick would be kept waiting instead of loading.
        game.pause();
        game.controller.resume();
        game.idleMain();
        // Reset, so the asserted toast can only come from this pick.
        ShadowToast.reset();
        answer(openPicker(), new Intent().putExtra(SnapshotsClient.EXTRA_SNAPSHOT_METADATA, saved));
        assertEquals("Game loaded.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signedOutTheCallStartsSignIn() {
        game = new GameHarness();
        LeaderboardTest.signOut(game);
        ShadowActivity activity = shadowOf(game.launcher);
        LeaderboardTest.clearStarted(activity);
        // With no account, showSavedGames starts the sign-in request, 9001, the code
        // LeaderboardTest.signIn answers, instead of the picker.
        game.glRun(PlatformBridge::showSavedGames);
        game.idleMain();
        assertEquals(9001, activity.getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void waitingForAClosedNameEndsOnlyOnceTheOpenSnapshotIsClosed() throws Exception {
        // Builds a signed-in account straight from an intent, with no launcher involved.
        GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(
                new Intent().putExtra(GoogleSignIn.EXTRA_ACCOUNT_EMAIL, "slot@x.org")).getResult();
        SnapshotsClient client = Games.getSnapshotsClient(null, account);
        SnapshotCoordinator coordinator = SnapshotCoordinator.getInstance();
        // Opening the slot through the coordinator keeps its name open until the snapshot is
        // closed through it.
        Task<SnapshotsClient.DataOrConflict<Snapshot>> open = coordinator.open(client, "slot", true);
        shadowOf(Looper.getMainLooper()).idle();
        // waitForClosed returns a pending task. 200 ms later it must still be incomplete, since
        // the snapshot is still open.
        Task<Result> closed = coordinator.waitForClosed("slot");
        Thread.sleep(200);
        assertFalse(closed.isComplete());

        // Closing through the coordinator should complete the waiting task. The loop keeps idling
        // the main looper, up to 100 rounds of 20 ms, until it does.
        coordinator.discardAndClose(client, open.getResult().getData());
        for (int i = 0; i < 100 && !closed.isComplete(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(closed.getResult().getStatus().isSuccess());
    }

    /** As the game does, on its thread; the picker is then started on the UI thread. */
    private Intent openPicker() {
        ShadowActivity activity = shadowOf(game.launcher);
        // Drops earlier started activities, such as the sign-in asked for at launch, so the next
        // one read is the picker.
        LeaderboardTest.clearStarted(activity);
        game.glRun(PlatformBridge::showSavedGames);
        game.idleMain();
        ShadowActivity.IntentForResult started = activity.getNextStartedActivityForResult();
        // 9002 is the picker's request code, which sets it apart from the 9001 sign-in request.
        assertEquals(9002, started.requestCode);
        return started.intent;
    }

    private void answer(Intent picker, Intent choice) {
        // Delivers the choice as the picker's OK result, then drains the main looper so the
        // launcher's handling has run before the caller checks.
        shadowOf(game.launcher).receiveResult(picker, Activity.RESULT_OK, choice);
        game.idleMain();
    }
}
