/*
 * A click listener that hides the panel it was built with, then plays the close sound through
 * Analytics.get().
 */
package com.bradario.dungeon.util;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.bradario.dungeon.services.Analytics;
import com.bradario.dungeon.core.UiSound;
import com.bradario.dungeon.widgets.Panel;

final class CloseDialogListener extends ClickListener {
	final Panel owner;

	CloseDialogListener(Panel panel) {
		this.owner = panel;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		this.owner.hide();
		Analytics.get().play(UiSound.CLOSE);
	}
}
