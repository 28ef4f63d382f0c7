/*
 * Starts the random upgrade pick when the buy button is clicked, but only if the game state can
 * spend the store's current multiplier; otherwise the click does nothing.
 */
package com.bradario.dungeon.passives;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.bradario.dungeon.widgets.ClickAdapter;

class BuyClickListener extends ClickAdapter {
    final PassiveAbilitiesScreen screen;

    BuyClickListener(PassiveAbilitiesScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (screen.gameState.canSpend(screen.upgradeData.getMultiplier())) {
            screen.animateRandomPick();
        }
    }
}
