/*
 * Continuation step that ignores the previous task's outcome and discards and closes the held
 * snapshot through the SnapshotsClient. Returning that task makes the chain wait for the close,
 * and SnapshotCloseListener then tells the coordinator.
 */
package com.bradario.dungeon.cloud;

import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

class SnapshotDiscardContinuation implements Continuation<Void, Task<Void>> {

  final SnapshotCoordinator owner;
  final SnapshotsClient client;
  final Snapshot snapshot;

  SnapshotDiscardContinuation(SnapshotCoordinator owner, SnapshotsClient client,
      Snapshot snapshot) {
    this.owner = owner;
    this.client = client;
    this.snapshot = snapshot;
  }

  @Override
  public Task<Void> then(Task<Void> task) throws Exception {
    return client.discardAndClose(snapshot).addOnCompleteListener(new SnapshotCloseListener(this));
  }
}
