/*
 * Base receiver for loaded Firestore gifts. Its saveGifts throws, so PostingGiftSink overrides it.
 */
package com.bradario.dungeon.gifts;

import com.badlogic.gdx.utils.Array;

public class GiftSink {
    public void saveGifts(Array<FirestoreGift> giftArray) {
        throw null;
    }
}
