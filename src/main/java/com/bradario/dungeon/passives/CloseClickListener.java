/*
 * Hides the passive-abilities panel when its close button is clicked, going through
 * PassiveAbilitiesScreen.close and then UpgradePanel.hide.
 */
package com.bradario.dungeon.passives;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseClickListener extends ClickListener {
    final PassiveAbilitiesScreen screen;

    CloseClickListener(PassiveAbilitiesScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        screen.close();
    }
}
