package com.bradario.dungeon.widgets;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * A text label in one of the shared styles (core.Styles).
 */
public class RouletteLabel extends Label {

    public RouletteLabel(CharSequence text, LabelStyle style) {
        super(text, style);
    }
}
