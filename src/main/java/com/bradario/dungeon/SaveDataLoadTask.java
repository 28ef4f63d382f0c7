/*
 * Applies save bytes on the render thread for MainGame.applySaveBytes: it loads GameState, resets
 * dialogs, then refreshes the main menu.
 */
package com.bradario.dungeon;

import com.bradario.dungeon.game.GameState;
import com.bradario.dungeon.game.dialogs.Dialogs;
import com.bradario.dungeon.util.MainMenu;

class SaveDataLoadTask implements Runnable {
    final MainGame game;
    final byte[] saveBytes;

    SaveDataLoadTask(MainGame game, byte[] saveBytes) {
        this.game = game;
        this.saveBytes = saveBytes;
    }

    @Override
    public void run() {
        GameState.load(saveBytes);
        Dialogs.reset();
        MainMenu.refresh();

    }
}
