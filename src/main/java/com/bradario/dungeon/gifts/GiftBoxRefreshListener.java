/*
 * Refresh button click handler: runs the same auto-opening reload as the chest button but leaves
 * the panel as it is.
 */
package com.bradario.dungeon.gifts;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class GiftBoxRefreshListener extends ClickListener {
    final GiftBoxScreen controller;

    GiftBoxRefreshListener(GiftBoxScreen giftBoxScreen) {
        this.controller = giftBoxScreen;
    }

    public void clicked(InputEvent event, float x, float y) {
        controller.reload(true);
    }
}
