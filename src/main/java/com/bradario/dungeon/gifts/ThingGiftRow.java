/*
 * Row for FirestoreGift entries. Collecting asks the platform to consume the gift by id. Only in
 * that callback is the gift credited locally, removed from GameState and the box reloaded.
 */
package com.bradario.dungeon.gifts;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.bradario.dungeon.util.PlatformBridge;
import com.bradario.dungeon.game.GameState;
import com.bradario.dungeon.game.dialogs.Dialogs;
import com.bradario.dungeon.game.localization.Strings;

public class ThingGiftRow extends GiftRow {

    public ThingGiftRow(float width, Gift gift, GiftBoxScreen controller) {
        super(width, gift, controller);
    }

    /**
     * A field initializer, so it runs after GiftRow's constructor. It reads action only when run,
     * by which time applyGift has set it.
     */
    Runnable collectAction = () -> {
        controller.setChestVisible(true);
        // The deletion's listener runs on Android's thread; the action goes to the render thread.
        PlatformBridge.consumeGift(gift.giftId, () -> Gdx.app.postRunnable(action));
        // Hidden at once, so the row takes no more clicks while the consume call is pending.
        setVisible(false);
    };


    @Override
    protected Runnable inventoryAction(GiftRow row) {
        return () -> {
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
            controller.reload(true);
            Dialogs.get().getToast().show(Strings.get("inv_sent"));
        };
    }

    @Override
    protected ClickListener createClickListener() {
        return new ThingGiftClickListener(this);
    }

    @Override
    protected Runnable coinAction(GiftRow row) {
        return () -> {
            //add currency to game
            GameState.get().addCoins(gift.count);
            GameState.get().removeGift(gift);
            controller.reload(true);
            Dialogs.get().getToast().show(Strings.get("coins_added"));
        };
    }
}
