/*
 * Hands loaded gifts to a GiftSaveTask on the render thread through Gdx.app.postRunnable,
 * whichever thread calls saveGifts.
 */
package com.bradario.dungeon.gifts;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;

class PostingGiftSink extends GiftSink {
    final GiftSyncController owner;

    PostingGiftSink(GiftSyncController syncController) {
        this.owner = syncController;
    }

    public void saveGifts(Array<FirestoreGift> giftArray) {
        Gdx.app.postRunnable(new GiftSaveTask(this, giftArray));
    }
}
