/*
 * Failure callback for the gifts query. It only logs the exception via the owning GiftStore, so
 * the user sees no error.
 */
package com.bradario.dungeon.cloud;

import com.google.android.gms.tasks.OnFailureListener;

class GiftsQueryFailureHandler implements OnFailureListener {
    final GiftStore owner;

    GiftsQueryFailureHandler(GiftStore owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Exception e) {
        owner.log("getGifts() - query failed: " + e);
    }
}
