package com.bradario.dungeon.billing;

import android.app.Activity;
import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.pay.Information;
import com.badlogic.gdx.pay.Offer;
import com.badlogic.gdx.pay.OfferType;
import com.badlogic.gdx.pay.PurchaseManager;
import com.badlogic.gdx.pay.PurchaseManagerConfig;
import com.badlogic.gdx.pay.PurchaseObserver;
import com.badlogic.gdx.pay.Transaction;
import com.bradario.dungeon.factories.PrizeFactory;
import com.bradario.dungeon.game.GameState;
import com.bradario.dungeon.util.CurrencyKeys;

/**
 * Sells the game's currencies (CurrencyKeys) as consumable in-app products through gdx-pay. One
 * purchase gives one unit of the product.
 */
public class BillingManager implements PurchaseObserver {
    static final String TAG = "BillingManager";

    private final Activity activity;
    private final PurchaseManager purchaseManager;

    public BillingManager(Activity activity, PurchaseManager purchaseManager) {
        this.activity = activity;
        this.purchaseManager = purchaseManager;
    }

    public void init() {
        PurchaseManagerConfig config = new PurchaseManagerConfig();
        for (String productId : CurrencyKeys.currencyKeys) {
            config.addOffer(new Offer().setType(OfferType.CONSUMABLE).setIdentifier(productId));
        }
        purchaseManager.install(this, config, true);
    }

    /**
     * The purchase sheet is opened from the UI thread, as Google billing requires.
     */
    public void purchase(String productId) {
        activity.runOnUiThread(() -> purchaseManager.purchase(productId));
    }

    /**
     * The store's localized price of the product whose id is key, e.g. "0,99 €"; def while the
     * store has none for it.
     */
    public String getString(String key, String def) {
        Information information = purchaseManager.getInformation(key);
        String price = information.getLocalPricing();
        return price == null ? def : price;
    }

    public void dispose() {
        purchaseManager.dispose();
    }

    @Override
    public void handleInstall() {
        Log.d(TAG, "billing installed");
    }

    /**
     * The store answers on the UI thread; the product is granted on the game's thread.
     */
    @Override
    public void handlePurchase(Transaction transaction) {
        String productId = transaction.getIdentifier();
        Gdx.app.postRunnable(() -> grant(productId));
    }

    @Override
    public void handlePurchaseError(Throwable e) {
        Log.w(TAG, "purchase failed", e);
    }

    @Override
    public void handlePurchaseCanceled() {
        Log.d(TAG, "purchase cancelled");
    }

    private void grant(String productId) {
        GameState.get().getInventory().add(PrizeFactory.create(productId, 1));
        GameState.get().getPurchases().notifyPurchase(productId, 1);
    }
}
