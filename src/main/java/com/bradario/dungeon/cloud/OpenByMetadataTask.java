/*
 * Continuation that opens a snapshot from its metadata after a preceding Void task, ignoring that
 * task's outcome. It attaches the coordinator's open listener for snapshotName, so the coordinator
 * learns how the open ended for that name. The returned task carries the open's data or conflict.
 */
package com.bradario.dungeon.cloud;

import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

class OpenByMetadataTask implements Continuation<Void, Task<SnapshotsClient.DataOrConflict<Snapshot>>> {
    final SnapshotsClient snapshotsClient;
    final SnapshotCoordinator manager;
    final SnapshotMetadata metadata;
    final String snapshotName;

    OpenByMetadataTask(SnapshotCoordinator manager, SnapshotsClient snapshotsClient, SnapshotMetadata metadata, String snapshotName) {
        this.manager = manager;
        this.snapshotsClient = snapshotsClient;
        this.metadata = metadata;
        this.snapshotName = snapshotName;
    }

    @Override
    public Task<SnapshotsClient.DataOrConflict<Snapshot>> then(Task<Void> task) throws Exception {
        return snapshotsClient.open(metadata)
                .addOnCompleteListener(manager.createOpenListener(snapshotName));
    }
}
