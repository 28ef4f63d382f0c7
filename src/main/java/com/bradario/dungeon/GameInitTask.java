/*
 * Runnable that MainGame.create hands to MainMenu.startInit; running it calls startGame.
 */
package com.bradario.dungeon;

class GameInitTask implements Runnable {
    final MainGame game;

    GameInitTask(MainGame game) {
        this.game = game;
    }

    @Override
    public void run() {
        game.startGame();
    }
}
