/*
 * Owns the battle rules dialog and its leaderboard. show builds a new dialog, adds it to the
 * stage, hooks up the start button and fills it in; refresh later updates the dialog and opens it.
 * dialog is null until show runs, so refresh and updateView must come after it.
 */
package com.bradario.dungeon.screens.battle;

import com.bradario.dungeon.core.battle.BattleController;
import com.bradario.dungeon.game.GameState;
import com.bradario.dungeon.game.leaderboard.LeaderboardController;
import com.bradario.dungeon.ui.elements.common.UiFactory;
import com.bradario.dungeon.util.MainMenu;

public class RulesPanel {

  public RulesDialog dialog;
  
  public LeaderboardController leaderboard = new LeaderboardController(true);

  public RulesPanel() {

  }

  public void show() {
    dialog = new RulesDialog(leaderboard.getPanel());
    UiFactory.addToStage(dialog);

    dialog.startButton.addListener(new CloseClickListener(this));
    updateView();
  }

  public void refresh() {
    updateView();
    dialog.open();
  }

  public void onStartClicked() {
    BattleController.INS.start();
    MainMenu.close();
  }
  
  public void updateView() {
    dialog.levelLabel.setText("" + GameState.get().getLevel());
    leaderboard.loadScores();
    leaderboard.refreshPanel();
  }
  
}
