/*
 * Handles a finished open on the load path. It takes the snapshot, or starts conflict resolution,
 * which re-enters this listener with the resolved open. It then copies the full contents into the
 * manager's data holder, confirms with a toast, and discards and closes the snapshot through the
 * coordinator.
 */
package com.bradario.dungeon.cloud;

import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.tasks.OnSuccessListener;

class LoadSnapshotListener implements OnSuccessListener<SnapshotsClient.DataOrConflict<Snapshot>> {
    final CloudSaveManager manager;

    LoadSnapshotListener(CloudSaveManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(SnapshotsClient.DataOrConflict<Snapshot> dataOrConflict) {
        Snapshot snapshot = manager.resolveConflict(dataOrConflict, this);
        if (snapshot == null) {
            Log.w(CloudSaveManager.TAG, "Conflict is being resolved; the resolved snapshot is loaded then.");
            return;

        } else {
            try {
                // The contents are read twice, once for this log line and once for the holder.
                Log.i(CloudSaveManager.TAG, "Snapshot loaded.: " + new String(snapshot.getSnapshotContents().readFully()));
                // On a read failure the holder keeps its previous data and the error is shown.
                manager.setSaveBytes(snapshot.getSnapshotContents().readFully());
                Toast.makeText(manager.activity.getBaseContext(), "Game loaded.", Toast.LENGTH_SHORT).show();


            } catch (Exception e) {
                Log.e(CloudSaveManager.TAG, "Error while reading snapshot contents: " + e.getMessage());
                manager.showError(e, "Error while reading snapshot contents.");
            }
        }
        // Dispose of the Snapshot.
        SnapshotCoordinator.getInstance().discardAndClose(manager.snapshotsClient, snapshot)
                .addOnFailureListener(new DiscardFailureHandler(this));
    }
}
