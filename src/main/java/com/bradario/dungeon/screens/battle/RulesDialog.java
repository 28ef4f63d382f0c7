/*
 * Battle intro popup of 1000 by 750. A block with rules and drop text sits above a row that holds
 * the embedded leaderboard panel and a column with the boss icon, level label and start button. It
 * is built hidden; RulesPanel fills in the level, attaches the start listener and opens it. The
 * leaderboard panel comes from a LeaderboardController, and this dialog only lays it out.
 */
package com.bradario.dungeon.screens.battle;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.pause.PopupDialog;
import com.bradario.dungeon.game.localization.Strings;
import com.bradario.dungeon.game.leaderboard.LeaderboardPanel;
import com.bradario.dungeon.ui.elements.common.UiFactory;
import com.bradario.dungeon.util.Logger;
import com.bradario.dungeon.widgets.Button;
import com.bradario.dungeon.widgets.Panel;
import com.bradario.dungeon.widgets.RouletteImage;
import com.bradario.dungeon.widgets.RouletteLabel;

public class RulesDialog extends PopupDialog {

  private Table rulesTable;
  private Table contentTable;

  public RouletteLabel rulesLabel = UiFactory.titleLabel(
      Strings.get("rules"));
  public RouletteLabel battleRulesLabel =
      UiFactory.textLabel(Strings.get("battle_rules"));

  public RouletteLabel dropLabel = UiFactory.titleLabel(
      Strings.get("drop"));
  public RouletteLabel battleDropLabel =
      UiFactory.textLabel(Strings.get("battle_drop"));
  
  public RouletteImage mapBossIcon = new RouletteImage("map_boss");

  
  /**
   * Initial text only; RulesPanel.updateView replaces it with the current level.
   */
  public RouletteLabel levelLabel = UiFactory.titleLabel("123");

  /**
   * Fixed at 180 by 80; its click listener is added by RulesPanel.show, not here.
   */
  public Button startButton =
      UiFactory.createButton(Strings.get("start"), 180, 80);
  
  public LeaderboardPanel leaderboardPanel;

  private RouletteImage sectionBackground;

  public RulesDialog(LeaderboardPanel leaderboardPanel) {
    super(1000, 750);
    this.rulesTable = new Table();
    this.contentTable = new Table();
        
    // Half the dialog's height; its drawable is shared as the background of the rules block and
    // the right column.
    this.sectionBackground = UiFactory.backgroundImage(getWidth(), getHeight() / 2);
    this.leaderboardPanel = leaderboardPanel;
    setTitle(Strings.get("battle"));

    Table rightTable = new Table();
    rightTable.add(mapBossIcon).padBottom(10).row();
    rightTable.add(levelLabel).padBottom(10).row();
    rightTable.add(startButton);

    rulesTable.add(rulesLabel).align(Align.left).row();
    rulesTable.add(battleRulesLabel).align(Align.left).row();
    rulesTable.add(dropLabel).align(Align.left).row();
    rulesTable.add(battleDropLabel).align(Align.left);

    contentTable.add(leaderboardPanel);
    contentTable.add(rightTable).padLeft(20);

    Table mainTable = new Table();
    mainTable.add(rulesTable).pad(10);
    mainTable.row();
    mainTable.add(contentTable).pad(10);

    addActor(mainTable);
    
    UiFactory.center(sectionBackground, this);
    UiFactory.center(rulesTable, this);
    rulesTable.setBackground(sectionBackground.getDrawable());
    rightTable.setBackground(sectionBackground.getDrawable());
    
    UiFactory.center(mainTable, this);
    
    // Shows the panel and hides its quad and close_btn children, found by name.
    embedPanel(leaderboardPanel);
    // Starts hidden; it appears only when RulesPanel.refresh calls open.
    hide();
  }

  private void embedPanel(Panel panel) {
    panel.display();
    Logger.hideChild(panel, "quad");
    Logger.hideChild(panel, "close_btn");
  }
}
