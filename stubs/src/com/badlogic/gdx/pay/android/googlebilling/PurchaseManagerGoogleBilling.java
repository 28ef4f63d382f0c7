// Stand-in for gdx-pay's Google Play billing: a store that answers unpaid unless a test approves the next purchase.
package com.badlogic.gdx.pay.android.googlebilling;

import android.app.Activity;

import com.badlogic.gdx.pay.Information;
import com.badlogic.gdx.pay.PurchaseManager;
import com.badlogic.gdx.pay.PurchaseManagerConfig;
import com.badlogic.gdx.pay.PurchaseObserver;
import com.badlogic.gdx.pay.Transaction;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * No one pays here: a purchase of a configured product is cancelled, as when the player backs out
 * of Google's purchase sheet, unless approveNextPurchase() was called; then that one purchase goes
 * through. Product details (the localized price) exist only for products listProduct(..) put in
 * the store's listing, as the Play Console would.
 */
public class PurchaseManagerGoogleBilling implements PurchaseManager {
    private static final Map<String, Information> listing = new ConcurrentHashMap<>();
    private static volatile boolean nextPurchaseApproved;

    private PurchaseObserver observer;
    private PurchaseManagerConfig config;

    public PurchaseManagerGoogleBilling(Activity activity) {
    }

    /**
     * Lets the next purchase of a configured product go through.
     */
    public static void approveNextPurchase() {
        nextPurchaseApproved = true;
    }

    /**
     * Puts a product with its localized price into the store's listing.
     */
    public static void listProduct(String identifier, String localPricing) {
        listing.put(identifier, new Information(localPricing));
    }

    @Override
    public void install(PurchaseObserver observer, PurchaseManagerConfig config, boolean autoFetchInformation) {
        this.observer = observer;
        this.config = config;
        observer.handleInstall();
    }

    @Override
    public Information getInformation(String identifier) {
        Information information = listing.get(identifier);
        if (information == null || config.getOffer(identifier) == null) {
            return Information.UNAVAILABLE;
        }
        return information;
    }

    @Override
    public void purchase(String identifier) {
        if (config.getOffer(identifier) == null) {
            observer.handlePurchaseError(new IllegalArgumentException("Unknown product: " + identifier));
            return;
        }
        if (!nextPurchaseApproved) {
            observer.handlePurchaseCanceled();
            return;
        }
        nextPurchaseApproved = false;
        Transaction transaction = new Transaction();
        transaction.setIdentifier(identifier);
        observer.handlePurchase(transaction);
    }

    @Override
    public void dispose() {
        observer = null;
    }
}
