/*
 * Collect-button handler for ThingGiftRow. It defers the row's collectAction to a Scheduler
 * callback instead of running it during the click.
 */
package com.bradario.dungeon.gifts;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ThingGiftClickListener extends ClickListener {
    final ThingGiftRow row;

    ThingGiftClickListener(ThingGiftRow thingGiftRow) {
        this.row = thingGiftRow;
    }

    public void clicked(InputEvent event, float x, float y) {
        row.controller.scheduleCallback(row.collectAction);
    }
}
