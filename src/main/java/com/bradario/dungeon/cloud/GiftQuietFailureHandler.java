/*
 * Failure callback that swallows the exception. It neither logs nor shows an error, so the failing
 * operation ends silently.
 */
package com.bradario.dungeon.cloud;

import com.google.android.gms.tasks.OnFailureListener;

class GiftQuietFailureHandler implements OnFailureListener {
    final GiftStore owner;

    GiftQuietFailureHandler(GiftStore owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Exception e) {
    }
}
