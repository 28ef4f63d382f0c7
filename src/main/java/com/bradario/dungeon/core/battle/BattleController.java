package com.bradario.dungeon.core.battle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.bradario.dungeon.core.stats.BattleCounter;
import com.bradario.dungeon.game.dialogs.Dialogs;
import com.bradario.dungeon.pause.PauseDialog;
import com.bradario.dungeon.screens.GameData;

/**
 * Puts the game in battle and out of it. In battle the Android back key, which the game catches,
 * opens the pause dialog.
 */
public class BattleController {
    public static final BattleController INS = new BattleController();
    private boolean inBattle;
    private PauseDialog pauseDialog;
    private final InputListener backKeyListener = new InputListener() {
        @Override
        public boolean keyDown(InputEvent event, int keycode) {
            if (keycode != Input.Keys.BACK) {
                return false;
            }
            pause();
            return true;
        }
    };

    /**
     * Counts the battle, makes its pause dialog and listens for the back key on the stage.
     */
    public void start() {
        BattleCounter.increment();
        inBattle = true;
        pauseDialog = new PauseDialog();
        Gdx.input.setCatchKey(Input.Keys.BACK, true);
        GameData.instance.stage.addListener(backKeyListener);
    }

    /**
     * Leaves the battle (also called when none was started); its pause dialog goes away.
     */
    public void end() {
        inBattle = false;
        GameData.instance.stage.removeListener(backKeyListener);
        if (pauseDialog != null) {
            pauseDialog.remove();
        }
    }

    public boolean isInBattle() {
        return inBattle;
    }

    /**
     * Below the confirm dialog's layer, so the quit question shows above it.
     */
    private void pause() {
        Dialogs.show(pauseDialog, Dialogs.POPUP_LAYER);
    }
}
