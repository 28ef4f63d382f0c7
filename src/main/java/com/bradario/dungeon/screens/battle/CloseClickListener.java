/*
 * Forwards a click on the rules dialog's start button to RulesPanel.onStartClicked, which starts
 * the battle and closes the main menu.
 */
package com.bradario.dungeon.screens.battle;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseClickListener extends ClickListener {

  final RulesPanel owner;

  CloseClickListener(RulesPanel owner) {
    this.owner = owner;
  }

  @Override
  public void clicked(InputEvent event, float x, float y) {
    owner.onStartClicked();
  }
}
