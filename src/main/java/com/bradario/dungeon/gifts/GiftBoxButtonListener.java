/*
 * Chest button click handler: rebuilds the gift list with auto-open on, then opens the gift panel.
 */
package com.bradario.dungeon.gifts;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class GiftBoxButtonListener extends ClickListener {
    final GiftBoxScreen controller;

    GiftBoxButtonListener(GiftBoxScreen giftBoxScreen) {
        this.controller = giftBoxScreen;
    }

    public void clicked(InputEvent event, float x, float y) {
        controller.reload(true);
        controller.chestPanel.open();
    }
}
