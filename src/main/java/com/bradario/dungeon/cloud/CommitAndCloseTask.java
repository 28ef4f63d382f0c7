/*
 * Continuation that commits and closes a snapshot once a preceding Void task finishes. It then
 * passes the name to the coordinator's setClosed through CloseAfterCommitListener. The preceding
 * task's outcome is not inspected, so the commit runs even if that task failed. Returning the
 * commit task makes the chain finish with the commit's metadata or error.
 */
package com.bradario.dungeon.cloud;

import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

class CommitAndCloseTask implements Continuation<Void, Task<SnapshotMetadata>> {
    final SnapshotsClient snapshotsClient;
    final Snapshot snapshot;
    final SnapshotCoordinator manager;
    final SnapshotMetadataChange metadataChange;
    final String snapshotName;

    CommitAndCloseTask(SnapshotCoordinator manager, SnapshotsClient snapshotsClient, Snapshot snapshot, SnapshotMetadataChange metadataChange, String snapshotName) {
        this.manager = manager;
        this.snapshotsClient = snapshotsClient;
        this.snapshot = snapshot;
        this.metadataChange = metadataChange;
        this.snapshotName = snapshotName;
    }

    @Override
    public Task<SnapshotMetadata> then(Task<Void> task) throws Exception {
        return snapshotsClient.commitAndClose(snapshot, metadataChange)
                .addOnCompleteListener(new CloseAfterCommitListener(this));
    }
}
