/*
 * Failure callback on the discard-and-close that LoadSnapshotListener issues. It reports the error
 * through the manager's showError dialog.
 */
package com.bradario.dungeon.cloud;

import com.google.android.gms.tasks.OnFailureListener;

class DiscardFailureHandler implements OnFailureListener {
    final LoadSnapshotListener owner;

    DiscardFailureHandler(LoadSnapshotListener owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Exception e) {
        owner.manager.showError(e, "There was a problem discarding the snapshot!");
    }
}
