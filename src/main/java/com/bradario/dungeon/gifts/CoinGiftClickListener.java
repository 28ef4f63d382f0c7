package com.bradario.dungeon.gifts;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CoinGiftClickListener extends ClickListener {
    final CoinGiftRow row;

    CoinGiftClickListener(CoinGiftRow coinGiftRow) {
        this.row = coinGiftRow;
    }

    /**
     * Stored gifts are collected at once: the row's reward action runs inside the click.
     */
    public void clicked(InputEvent event, float x, float y) {
        row.action.run();
    }
}
