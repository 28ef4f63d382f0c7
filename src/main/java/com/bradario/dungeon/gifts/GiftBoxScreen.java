/*
 * Owns the chest button and gift panel, and turns the gift queue in GameState into visible rows.
 * reload clears the panel, schedules a sync through GiftSyncController and rebuilds rows from the
 * queue. Gifts that arrive from a sync call refreshGifts directly. Deferred work goes through
 * Scheduler callbacks built by scheduleCallback, and the latest constructed instance is kept in a
 * static field.
 */
package com.bradario.dungeon.gifts;

import services.time.Scheduler;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Queue;
import com.bradario.dungeon.game.GameState;
import com.bradario.dungeon.game.localization.Strings;
import com.bradario.dungeon.game.menu.ChestButton;
import com.bradario.dungeon.widgets.ScreenSize;

public class GiftBoxScreen {
    public ChestButton chestButton = new ChestButton();
    public GiftPanel chestPanel = new GiftPanel();
    public GiftSyncController syncController;
    private GameState gameState = GameState.get();
    private static GiftBoxScreen instance;


    public GiftBoxScreen() {
        instance = this;
        setupButtons();
        // Must exist before reload, because reload calls syncController.sync().
        this.syncController = new GiftSyncController(this);
        chestPanel.setPosition(ScreenSize.centerX, ScreenSize.centerY, Align.center);

        // With false, no rows are built at start; only the chest count, the pulse and the empty
        // message are updated.
        reload(false);
    }

    /**
     * Setup button visuals and add event listeners
     */
    private void setupButtons() {
        chestButton.setIcon("menu_chest_btn");
        chestButton.addListener(new GiftBoxButtonListener(this));
        // The button scales from its top-left corner.
        chestButton.setOrigin(Align.topLeft);
        chestButton.setTransform(true);
        chestButton.setScale(1f);
        chestPanel.refreshButton.addListener(createRefreshListener());
    }


    /**
     * Creates the listener that reloads the gift list.
     **/
    private ClickListener createRefreshListener() {
        return new GiftBoxRefreshListener(this);
    }

    /**
     * Firestore gifts become rows only when the player is signed in; other gifts do whenever
     * autoOpen is set. Nothing is cleared or synced here, so rows are added to the panel as it
     * stands.
     */
    void refreshGifts(boolean autoOpen) {
        boolean isReady = syncController.isReady();
        setChestVisible(false);


        Queue<Gift> gifts = gameState.giftMap.getQueue();
        updateChestAnimation();
        if (!hasGifts()) {
            chestPanel.showMessage(Strings.get("empty"));
        }
        if (autoOpen) {
            for (Gift gift : gifts) {
                boolean needReady = gift instanceof FirestoreGift;
                // Firestore gifts are opened only once the sync controller is ready
                if (!needReady || isReady) {
                    openGift(gift);
                }
            }
        }
    }

    public void reload(boolean open) {
        chestPanel.clearRows();
        chestPanel.resetList();
        setChestVisible(true);
        syncController.sync();
        refreshGifts(open);
    }

    private void updateChestAnimation() {
        Queue<Gift> q = gameState.giftMap.getQueue();
        chestButton.setCount(q.size);
        //defaults
        chestButton.icon.clearActions();
        chestButton.icon.setScale(1);

        // Each pulse shrinks the icon to 80% and back in 0.3 s, repeating until the next call
        // clears it.
        if (q.size > 0) {
            chestButton.icon.addAction(Actions.forever(
                    Actions.sequence(
                            Actions.scaleTo(0.8f, 0.8f, 0.15f),
                            Actions.scaleTo(1f, 1f, 0.15f)
                    )));
        }
    }

    public void setChestVisible(boolean b) {
        chestPanel.setChestVisible(b);
    }

    private Scheduler.Callback createCallback(Runnable runnable) {
        return new GiftCallback(this, runnable);
    }

    private boolean hasGifts() {
        return gameState.giftMap.getQueue().size > 0;
    }

    private void openGift(Gift gift) {
        if (gift instanceof FirestoreGift) {
            // Rows are 75 units narrower than the panel. A FirestoreGift gets a ThingGiftRow,
            // which consumes it through PlatformBridge before crediting; any other gift gets a
            // CoinGiftRow.
            chestPanel.addRow(new ThingGiftRow(chestPanel.getWidth() - 75, gift, this));
        } else {
            chestPanel.addRow(new CoinGiftRow(chestPanel.getWidth() - 75, gift, this));
        }
    }

    /**
     * The runnable runs only when Scheduler reports a result.
     */
    public void scheduleCallback(Runnable runnable) {
        Scheduler.request(createCallback(runnable));
    }
}
