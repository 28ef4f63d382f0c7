/*
 * Click handler for the pause dialog's resume button. It reports the click to GameData, asks
 * Analytics to play the resume sound and hides the dialog.
 */
package com.bradario.dungeon.pause;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.bradario.dungeon.services.Analytics;
import com.bradario.dungeon.screens.GameData;
import com.bradario.dungeon.core.UiSound;

class HomeButtonListener extends ClickListener {
    final PauseDialog dialog;

    HomeButtonListener(PauseDialog pauseDialog) {
        this.dialog = pauseDialog;
    }

    public void clicked(InputEvent event, float x, float y) {
        GameData.instance.onButtonClick();
        Analytics.get().play(UiSound.RESUME);
        dialog.hide();
    }
}
