/*
 * Failure callback on the wait-for-closed task in CloudSaveManager.openSnapshot. It reports the
 * error through showError with a close-wait message.
 */
package com.bradario.dungeon.cloud;

import com.google.android.gms.tasks.OnFailureListener;

class CloseFailureHandler implements OnFailureListener {
    final CloudSaveManager manager;

    CloseFailureHandler(CloudSaveManager manager) {
        this.manager = manager;
    }

    @Override
    public void onFailure(Exception e) {
        manager.showError(e, "There was a problem waiting for the file to close!");
    }
}
