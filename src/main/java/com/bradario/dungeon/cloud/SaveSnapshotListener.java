package com.bradario.dungeon.cloud;

import android.util.Log;

import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * After an open, writes the holder's bytes into the snapshot and commits. On a conflict, the
 * snapshot the conflict is resolved with is the one written, once resolved.
 */
class SaveSnapshotListener implements OnSuccessListener<SnapshotsClient.DataOrConflict<Snapshot>> {
    final CloudSaveManager manager;

    SaveSnapshotListener(CloudSaveManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(SnapshotsClient.DataOrConflict<Snapshot> dataOrConflict) {
        Snapshot snapshot = manager.resolveConflict(dataOrConflict, this);

        byte[] bytes = manager.getSaveBytes();
        // No data holder, or one returning null, means nothing is written or committed.
        if (snapshot != null && bytes != null) {
            // Write the data to the snapshot
            snapshot.getSnapshotContents().writeBytes(bytes);
            Log.d(CloudSaveManager.TAG, "Writing data to snapshot: " + snapshot.getMetadata().getUniqueName());
            manager.commitChanges(snapshot)
                    .addOnCompleteListener(new SaveResultListener(this));
        }
    }
}
