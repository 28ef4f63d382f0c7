/*
 * Runs once discardAndClose finishes, whether it succeeded or not. It logs the snapshot's unique
 * name and reports it to the coordinator's setClosed through the continuation that created this
 * listener.
 */
package com.bradario.dungeon.cloud;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class SnapshotCloseListener implements OnCompleteListener<Void> {

  final SnapshotDiscardContinuation owner;

  SnapshotCloseListener(SnapshotDiscardContinuation owner) {
    this.owner = owner;
  }

  @Override
  public void onComplete(Task<Void> task) {
    Log.d("SnapshotCoordinator", "Closed " + owner.snapshot.getMetadata().getUniqueName());
    owner.owner.setClosed(owner.snapshot.getMetadata().getUniqueName());
  }
}
