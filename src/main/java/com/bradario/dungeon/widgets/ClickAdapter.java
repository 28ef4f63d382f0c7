package com.bradario.dungeon.widgets;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Base of the widgets' click handlers; subclasses override clicked.
 */
public class ClickAdapter extends ClickListener {
}
