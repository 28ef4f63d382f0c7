/*
 * Success callback for the capture overlay request. It starts the returned intent with
 * CaptureOverlay.RC_SHOW_GALLERY, so the owner activity's onActivityResult can recognise the
 * reply.
 */
package com.bradario.dungeon.cloud;

import android.content.Intent;

import com.google.android.gms.tasks.OnSuccessListener;

class CaptureOverlayLauncher implements OnSuccessListener<Intent> {
    final CaptureOverlay owner;

    CaptureOverlayLauncher(CaptureOverlay owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Intent intent) {
        owner.activity.startActivityForResult(intent, CaptureOverlay.RC_SHOW_GALLERY);
    }
}
