/*
 * Works like the metadata variant but opens by name, and createIfMissing decides whether an absent
 * snapshot is created or the open fails. The preceding task's outcome is ignored, and the
 * coordinator's open listener for the name is attached before the open task is returned.
 */
package com.bradario.dungeon.cloud;

import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

class OpenByNameTask implements Continuation<Void, Task<SnapshotsClient.DataOrConflict<Snapshot>>> {
    final SnapshotsClient snapshotsClient;
    final SnapshotCoordinator manager;
    final String snapshotName;
    final boolean createIfMissing;

    OpenByNameTask(SnapshotCoordinator manager, SnapshotsClient snapshotsClient, String snapshotName, boolean createIfMissing) {
        this.manager = manager;
        this.snapshotsClient = snapshotsClient;
        this.snapshotName = snapshotName;
        this.createIfMissing = createIfMissing;
    }

    @Override
    public Task<SnapshotsClient.DataOrConflict<Snapshot>> then(Task<Void> task) throws Exception {
        return snapshotsClient.open(snapshotName, createIfMissing)
                .addOnCompleteListener(manager.createOpenListener(snapshotName));
    }
}
