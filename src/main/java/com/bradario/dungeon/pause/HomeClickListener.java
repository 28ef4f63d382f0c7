package com.bradario.dungeon.pause;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.bradario.dungeon.screens.GameData;

class HomeClickListener extends ClickListener {
    final PauseDialog dialog;

    HomeClickListener(PauseDialog pauseDialog) {
        this.dialog = pauseDialog;
    }

    /**
     * Attached to the home button: plays the shared click and asks whether to quit the battle.
     */
    public void clicked(InputEvent event, float x, float y) {
        GameData.instance.onButtonClick();
        dialog.confirmQuit();
    }
}
