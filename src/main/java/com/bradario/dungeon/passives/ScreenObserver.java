/*
 * Forwards every purchase notification to updateButtonAlarm, ignoring the item and quantity, so
 * the buy button's alarm and pulse are re-evaluated after each purchase.
 */
package com.bradario.dungeon.passives;

import com.bradario.dungeon.core.shop.Chest.PurchaseObserverBase;

class ScreenObserver extends PurchaseObserverBase {
    final PassiveAbilitiesScreen screen;

    ScreenObserver(PassiveAbilitiesScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onPurchase(String item, int quantity) {
        screen.updateButtonAlarm();
    }
}
