/*
 * Row for gifts that are not FirestoreGift instances. Each collect action credits the gift locally
 * at once, removes it from GameState, shows a toast and rebuilds the gift box list.
 */
package com.bradario.dungeon.gifts;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.bradario.dungeon.game.GameState;
import com.bradario.dungeon.game.dialogs.Dialogs;
import com.bradario.dungeon.game.localization.Strings;

public class CoinGiftRow extends GiftRow {

    public CoinGiftRow(float width, Gift gift, GiftBoxScreen controller) {
        super(width, gift, controller);
    }

    @Override
    protected Runnable coinAction(GiftRow row) {
        return () -> {
            // The gift's count goes straight to addCoins, so a gift with count 50 passes 50.
            GameState.get().addCoins(gift.count);
            GameState.get().removeGift(gift);
            Dialogs.get().getToast().show(Strings.get("coins_added"));
            controller.reload(true);
        };
    }

    @Override
    protected Runnable inventoryAction(GiftRow row) {
        return () -> {
            // Materials are added by amount. thingAction adds the built item once and does not use
            // count.
            inventory.addAmount(item, gift.count);
            GameState.get().removeGift(gift);
            controller.reload(true);
            Dialogs.get().getToast().show(Strings.get("inv_sent"));
        };
    }

    @Override
    protected Runnable thingAction(GiftRow row) {
        return () -> {
            inventory.addItem(item);
            GameState.get().removeGift(gift);
            Dialogs.get().getToast().show(Strings.get("inv_sent"));
            controller.reload(true);
        };
    }

    @Override
    protected ClickListener createClickListener() {
        return new CoinGiftClickListener(this);
    }

}
