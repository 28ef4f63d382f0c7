/*
 * Success callback for the saved-games picker request. It starts the intent with
 * RC_LIST_SAVED_GAMES, so CloudSaveManager.onActivityResult can act on the choice once the
 * activity forwards it.
 */
package com.bradario.dungeon.cloud;

import android.content.Intent;

import com.google.android.gms.tasks.OnSuccessListener;

class SelectSnapshotLauncher implements OnSuccessListener<Intent> {
    final CloudSaveManager manager;

    SelectSnapshotLauncher(CloudSaveManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(Intent intent) {
        manager.activity.startActivityForResult(intent, CloudSaveManager.RC_LIST_SAVED_GAMES);
    }
}
