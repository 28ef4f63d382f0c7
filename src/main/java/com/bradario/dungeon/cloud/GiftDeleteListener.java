/*
 * Success callback for a gift deletion. It logs the gift id through the owning GiftStore, then
 * runs the optional callback, or only logs when the callback is null. Failures never reach it.
 */
package com.bradario.dungeon.cloud;

import com.google.android.gms.tasks.OnSuccessListener;

class GiftDeleteListener implements OnSuccessListener<Void> {
    final GiftStore owner;
    final String giftId;
    final Runnable callback;

    GiftDeleteListener(GiftStore owner, String giftId, Runnable callback) {
        this.owner = owner;
        this.giftId = giftId;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Void aVoid) {
        owner.log("deleteGift - success " + giftId);
        if (callback != null) {
            owner.log("deleteGift - run is not null");
            callback.run();
        } else {
            owner.log("deleteGift - run is null");

        }
    }
}
