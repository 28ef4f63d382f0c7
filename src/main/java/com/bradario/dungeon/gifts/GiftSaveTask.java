package com.bradario.dungeon.gifts;

import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.game.GameState;

/**
 * Runs on the render thread once PostingGiftSink posts it. It adds each received gift to
 * GameState, then rebuilds rows once with auto-open.
 */
class GiftSaveTask implements Runnable {
    final PostingGiftSink sink;
    final Array<FirestoreGift> gifts;

    GiftSaveTask(PostingGiftSink postingGiftSink, Array<FirestoreGift> giftArray) {
        this.sink = postingGiftSink;
        this.gifts = giftArray;
    }

    public void run() {
        for (FirestoreGift gift : gifts) {
            GameState.get().addGift(gift);
        }
        sink.owner.controller.refreshGifts(true);
    }
}
