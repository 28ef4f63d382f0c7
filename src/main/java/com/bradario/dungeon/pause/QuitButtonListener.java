/*
 * Confirm action for quitting from the pause dialog. It reports the click to GameData, hides the
 * confirm dialog and opens the main menu.
 */
package com.bradario.dungeon.pause;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.bradario.dungeon.util.MainMenu;
import com.bradario.dungeon.screens.GameData;
import com.bradario.dungeon.game.windows.ConfirmDialog;

class QuitButtonListener extends ClickListener {
    final PauseDialog dialog;
    final ConfirmDialog confirmDialog;

    QuitButtonListener(PauseDialog pauseDialog, ConfirmDialog confirmDialog) {
        this.dialog = pauseDialog;
        this.confirmDialog = confirmDialog;
    }

    public void clicked(InputEvent event, float x, float y) {
        GameData.instance.onButtonClick();
        // The confirm dialog is hidden before the main menu opens.
        confirmDialog.hide();
        MainMenu.open();
    }
}
