/*
 * Runs after the close wait in CloudSaveManager.openSnapshot, whatever that wait's outcome, and
 * starts the real open through the coordinator. It opens by metadata when fromMetadata is set, and
 * otherwise by snapshotName with creation allowed. It returns the open task with
 * OpenFailureHandler attached, so listeners on openSnapshot's result receive the open's data or
 * conflict.
 */
package com.bradario.dungeon.cloud;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

class OpenResultContinuation implements Continuation<Result, Task<SnapshotsClient.DataOrConflict<Snapshot>>> {
    final boolean fromMetadata;
    final SnapshotMetadata metadata;
    final String snapshotName;
    final CloudSaveManager manager;

    OpenResultContinuation(CloudSaveManager manager, boolean fromMetadata, SnapshotMetadata metadata, String snapshotName) {
        this.manager = manager;
        this.fromMetadata = fromMetadata;
        this.metadata = metadata;
        this.snapshotName = snapshotName;
    }

    @Override
    public Task<SnapshotsClient.DataOrConflict<Snapshot>> then(Task<Result> task) throws Exception {
        return (fromMetadata ? SnapshotCoordinator.getInstance().open(
                manager.snapshotsClient, metadata) : SnapshotCoordinator.getInstance().open(
                manager.snapshotsClient, snapshotName, true))
                .addOnFailureListener(new OpenFailureHandler(this));
    }
}
