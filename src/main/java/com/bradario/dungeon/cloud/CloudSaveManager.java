/*
 * Drives Play Games saved-game loads and saves for one activity. showSnapshotPicker launches the
 * picker, and onActivityResult then either loads the chosen snapshot's bytes into the
 * SnapshotDataHolder or saves the holder's bytes under a fresh timestamped name. Each open first
 * waits, through SnapshotCoordinator, for the name to be closed, and then opens with the client
 * set by onConnected. Listeners then resolve conflicts, read or write, and commit or discard. The
 * holder is consulted only when an open succeeds, not when the request starts.
 */
package com.bradario.dungeon.cloud;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.bradario.stickgun2.st.R;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.Calendar;

public class CloudSaveManager {
    /**
     * Shared log tag; the listener classes log under it too.
     */
    public static final String TAG = "CloudSave";
    /**
     * Request code sent with the picker intent; onActivityResult acts only on this code.
     */
    public static final int RC_LIST_SAVED_GAMES = 9002;
    /**
     * Passed as the picker's maxSnapshots argument; with 1, the picker lists at most one save.
     */
    private static int maxSnapshots = 1;
    /**
     * Null until onConnected and again after onDisconnected. Open, resolve, commit and discard all
     * use it, so they need a connected session.
     */
    SnapshotsClient snapshotsClient = null;
    Activity activity;
    /**
     * Name opened when there is no metadata. It becomes the picked snapshot's name on a load, or a
     * new timestamped name on a create.
     */
    private String currentSaveName = "snapshotTemp";
    /**
     * Source of bytes for saves and target for loaded bytes. While it is null, saves write nothing
     * and loaded bytes are dropped.
     */
    private SnapshotDataHolder dataHolder;

    public CloudSaveManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * Metadata that carries a unique name selects open-by-metadata; otherwise currentSaveName is
     * opened and created if missing. Either way the open is chained after waitForClosed on that
     * name, so two operations on one snapshot do not overlap. A failed wait shows an error, but
     * continueWithTask still runs the open.
     */
    private Task<SnapshotsClient.DataOrConflict<Snapshot>> openSnapshot(final SnapshotMetadata metadata) {
        boolean hasMetadata = metadata != null && metadata.getUniqueName() != null;
        if (hasMetadata) {
            Log.i(TAG, "Opening snapshot using metadata: " + metadata);
        } else {
            Log.i(TAG, "Opening snapshot using currentSaveName: " + currentSaveName);
        }
        final String fileName = hasMetadata ? metadata.getUniqueName() : currentSaveName;
        return SnapshotCoordinator.getInstance().waitForClosed(fileName)
                .addOnFailureListener(new CloseFailureHandler(this))
                .continueWithTask(new OpenResultContinuation(this, hasMetadata, metadata, fileName));
    }

    /**
     * Builds its own client from the last signed-in account instead of using snapshotsClient, with
     * add and delete enabled. SelectSnapshotLauncher starts the intent, and the choice returns via
     * onActivityResult.
     */
    public void showSnapshotPicker() {
        Games.getSnapshotsClient(activity, GoogleSignIn.getLastSignedInAccount(activity))
                .getSelectSnapshotIntent("Cloud Saves", true,
                        true, maxSnapshots)
                .addOnSuccessListener(new SelectSnapshotLauncher(this));
    }

    /**
     * With null metadata this creates or opens currentSaveName; SaveSnapshotListener then writes
     * the holder's bytes and commits.
     */
    private void saveToSnapshot(SnapshotMetadata metadata) {
        openSnapshot(metadata).addOnSuccessListener(new SaveSnapshotListener(this));
    }

    public void onConnected(GoogleSignInAccount googleSignInAccount) {
        Log.d(TAG, "onConnected(): connected to Google APIs");

        // openSnapshot and commitChanges use this client, so this must run before any save or
        // load. onDisconnected clears it.
        snapshotsClient =
                Games.getSnapshotsClient(activity, googleSignInAccount);
    }

    public void onDisconnected() {
        Log.d(TAG, "onDisconnected()");
        snapshotsClient = null;
    }

    /**
     * Null when no holder is set, which SaveSnapshotListener treats as nothing to write.
     */
    final byte[] getSaveBytes() {
        if (dataHolder != null) {
            return dataHolder.getData();
        }
        return null;
    }

    /**
     * Must be forwarded from the activity. Metadata in the result means an existing save was
     * picked: its name becomes currentSaveName and it is loaded. The new-snapshot extra means the
     * add button was used, so a name of snapshotTemp- plus the current millis is made and saved
     * to. resultCode is not checked, and a null intent, or one with neither extra, does nothing.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == RC_LIST_SAVED_GAMES) {
            Log.d(TAG, "onActivityResult RC_LIST_SAVED_GAMES");
            if (data != null) {
                if (data.hasExtra(SnapshotsClient.EXTRA_SNAPSHOT_METADATA)) {
                    Log.d(TAG, "Load a snapshot.");
                    SnapshotMetadata snapshotMetadata = data.getParcelableExtra(SnapshotsClient.EXTRA_SNAPSHOT_METADATA);
                    currentSaveName = snapshotMetadata.getUniqueName();
                    openAndLoad(snapshotMetadata);
                } else if (data.hasExtra(SnapshotsClient.EXTRA_SNAPSHOT_NEW)) {
                    Log.d(TAG, "Create a new snapshot.");
                    currentSaveName = "snapshotTemp-" + Long.toString(System.currentTimeMillis());
                    // Null metadata makes openSnapshot fall back to the name just set.
                    saveToSnapshot(null);

                }
            }
        }
    }

    /**
     * The dialog text comes from the status_exception_error string filled with the message, the
     * status code and the exception. The status is the ApiException code, or 0 for any other
     * exception. Three specific codes also get a short toast.
     */
    final void showError(Exception e, String message) {
        int status = 0;
        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            status = apiException.getStatusCode();
        }
        String details = activity.getString(R.string.status_exception_error, message,
                status, e);

        new AlertDialog.Builder(activity)
                .setMessage(details)
                .setNeutralButton(android.R.string.ok, null)
                .show();

        if (status == 26570) {
            Log.i(TAG, "Error: Snapshot not found");
            Toast.makeText(activity.getBaseContext(), "Error: Snapshot not found", Toast.LENGTH_SHORT).show();
        } else if (status == 26572) {
            Log.i(TAG, "Error: Snapshot contents unavailable");
            Toast.makeText(activity.getBaseContext(), "Error: Snapshot contents unavailable", Toast.LENGTH_SHORT).show();
        } else if (status == 26575) {
            Log.i(TAG, "Error: Snapshot folder unavailable");
            Toast.makeText(activity.getBaseContext(), "Error: Snapshot folder unavailable.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns the opened snapshot, or null for a conflict: the conflict is then resolved with its
     * getSnapshot() version, and the open that gives is handed to whenResolved.
     */
    Snapshot resolveConflict(SnapshotsClient.DataOrConflict<Snapshot> dataOrConflict,
                             OnSuccessListener<SnapshotsClient.DataOrConflict<Snapshot>> whenResolved) {
        if (!dataOrConflict.isConflict()) {
            return dataOrConflict.getData();
        }
        Log.i(TAG, "Open resulted in a conflict!");
        SnapshotsClient.SnapshotConflict conflict = dataOrConflict.getConflict();
        // The name stays open through the resolve; a failed resolve closes it, as a failed open does.
        String name = conflict.getSnapshot().getMetadata().getUniqueName();
        // whenResolved is the calling listener itself, so the resolved open re-enters the same
        // load or save path. If that open conflicts again, it is resolved the same way.
        snapshotsClient.resolveConflict(conflict.getConflictId(), conflict.getSnapshot())
                .addOnCompleteListener(SnapshotCoordinator.getInstance().createOpenListener(name))
                .addOnSuccessListener(whenResolved);
        return null;
    }

    /**
     * The description is the current time as Date.toString text. The commit goes through the
     * coordinator instead of straight to the client.
     */
    Task<SnapshotMetadata> commitChanges(Snapshot snapshot) {
        SnapshotMetadataChange metadataChange = new SnapshotMetadataChange.Builder()
                .setDescription(Calendar.getInstance().getTime() + "").build();
        return SnapshotCoordinator.getInstance().commitAndClose(snapshotsClient, snapshot, metadataChange);
    }

    /**
     * Same open path as a save, but LoadSnapshotListener takes the result: it reads the bytes into
     * the holder and then discards the snapshot.
     */
    private void openAndLoad(SnapshotMetadata metadata) {
        openSnapshot(metadata)
                .addOnSuccessListener(new LoadSnapshotListener(this));
    }

    /**
     * Silently dropped when no holder is set.
     */
    void setSaveBytes(byte[] bytes){
        if (dataHolder!=null){
            dataHolder.setData(bytes);
        }
    }

    /**
     * The holder in place when an open completes is the one used, not the one set when the request
     * began.
     */
    public void setDataHolder(SnapshotDataHolder dataHolder){
        this.dataHolder = dataHolder;
    }

    /**
     * Game-side store of the save bytes: getData supplies what a save writes, and setData receives
     * what a load reads.
     */
    public interface SnapshotDataHolder{
        public void setData(byte[] data);
        public byte[] getData();
    }

}
