/*
 * Buys products through PlatformBridge the way the game does and checks that a purchase grants its
 * item and notifies observers only when the billing manager approves it, and that product prices
 * answer string lookups. Game-state reads and purchases run on the game thread, and the store's
 * answers are given time by running the main looper and then frames.
 */
package com.bradario.dungeon;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.pay.android.googlebilling.PurchaseManagerGoogleBilling;
import com.bradario.dungeon.core.shop.Chest.PurchaseObserverBase;
import com.bradario.dungeon.game.GameState;
import com.bradario.dungeon.util.PlatformBridge;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** In-app purchases through BillingManager over the unpaid Google-billing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    private GameHarness game;

    @After
    public void tearDown() {
        game.stop();
    }

    @Test
    public void onlyAnApprovedPurchaseIsGrantedAndHeardOnce() {
        game = new GameHarness();
        List<String> heard = new ArrayList<>();
        PurchaseObserverBase observer = new PurchaseObserverBase() {
            @Override
            public void onPurchase(String item, int quantity) {
                heard.add(item + " x" + quantity);
            }
        };
        game.glRun(() -> GameState.get().getPurchases().addObserver(observer));
        // The key count before buying, since later checks compare against it.
        long before = game.gl(() -> GameState.get().getInventory().getAmount("rare_key"));

        // Without an approval the purchase fails: no observer hears it and the inventory stays
        // unchanged.
        buy("rare_key");
        assertEquals(List.of(), heard);
        assertEquals(before, (long) game.gl(() -> GameState.get().getInventory().getAmount("rare_key")));

        // Approves just the next purchase, so of the two buys that follow only the first is
        // granted, giving one notice and one more key.
        PurchaseManagerGoogleBilling.approveNextPurchase();
        buy("rare_key");
        // The approval covers one purchase only.
        buy("rare_key");
        assertEquals(List.of("rare_key x1"), heard);
        assertEquals(before + 1, (long) game.gl(() -> GameState.get().getInventory().getAmount("rare_key")));
        // The observer is removed so it does not stay attached to the game state.
        game.glRun(() -> GameState.get().getPurchases().removeObserver(observer));
    }

    @Test
    public void getStringAnswersTheProductPriceElseTheDefault() {
        game = new GameHarness();
        // A listed product's price is what getString answers for its id; an unlisted id gets the
        // default.
        PurchaseManagerGoogleBilling.listProduct("common_key", "0,99 €");
        assertEquals("0,99 €", PlatformBridge.getString("common_key", "-"));
        assertEquals("-", PlatformBridge.getStringOrDefault("hash", "-"));
    }

    /** Buys as the game does (on its thread), lets the store answer on the UI thread, then a few frames run. */
    private void buy(String productId) {
        game.glRun(() -> PlatformBridge.purchaseItem(productId));
        game.idleMain();
        game.frames(50);
    }
}
