/*
 * Completion callback on a save's commit. A success logs and shows a toast, while a failure shows
 * the write_snapshot_error string with the task's exception. Because it fires on completion,
 * exactly one of the two paths runs for each commit.
 */
package com.bradario.dungeon.cloud;

import android.util.Log;
import android.widget.Toast;

import com.bradario.stickgun2.st.R;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class SaveResultListener implements OnCompleteListener<SnapshotMetadata> {
    final SaveSnapshotListener owner;

    SaveResultListener(SaveSnapshotListener owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(Task<SnapshotMetadata> task) {
        if (task.isSuccessful()) {
            Log.i(CloudSaveManager.TAG, "Snapshot saved!");
            Toast.makeText(owner.manager.activity.getBaseContext(), "Game saved!", Toast.LENGTH_SHORT).show();

        } else {
            owner.manager.showError(task.getException(), owner.manager.activity.getString(R.string.write_snapshot_error));
        }
    }
}
