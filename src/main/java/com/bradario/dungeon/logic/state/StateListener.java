package com.bradario.dungeon.logic.state;

import com.bradario.dungeon.core.shop.Chest.PurchaseObserverBase;
import com.bradario.dungeon.game.GameState;

/**
 * Saves the game state right after a purchase went through, so what was paid for is kept even if
 * the app is closed before its next pause.
 */
public class StateListener extends PurchaseObserverBase {

    public StateListener(GameState state) {
        state.getPurchases().addObserver(this);
    }

    @Override
    public void onPurchase(String item, int quantity) {
        GameState.saveAll();
    }
}
