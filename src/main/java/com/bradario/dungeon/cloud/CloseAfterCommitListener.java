/*
 * Completion callback that CommitAndCloseTask chains onto commitAndClose. It fires on both success
 * and failure, so the snapshot name is handed to the coordinator's setClosed however the commit
 * ends.
 */
package com.bradario.dungeon.cloud;

import android.util.Log;

import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class CloseAfterCommitListener implements OnCompleteListener<SnapshotMetadata> {
    final CommitAndCloseTask commitTask;

    CloseAfterCommitListener(CommitAndCloseTask commitTask) {
        this.commitTask = commitTask;
    }

    @Override
    public void onComplete(Task<SnapshotMetadata> task) {
        Log.d("SnapshotCoordinator", "CommitAndClose complete, closing " + commitTask.snapshotName);
        commitTask.manager.setClosed(commitTask.snapshotName);
    }
}
