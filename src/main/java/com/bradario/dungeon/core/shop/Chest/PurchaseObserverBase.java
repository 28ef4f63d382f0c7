package com.bradario.dungeon.core.shop.Chest;

/**
 * Hears of purchases that went through; added to GameState.getPurchases().
 */
public abstract class PurchaseObserverBase {
    public abstract void onPurchase(String item, int quantity);
}
