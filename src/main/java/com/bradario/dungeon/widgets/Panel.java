package com.bradario.dungeon.widgets;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.utils.Layout;
import com.badlogic.gdx.utils.Align;

/**
 * A fixed-size group, centered on the screen when made. Windows and rows of the ui build on it.
 */
public class Panel extends Group {

    public Panel(float width, float height) {
        setSize(width, height);
        setPosition(ScreenSize.centerX, ScreenSize.centerY, Align.center);
    }

    public void hide() {
        setVisible(false);
    }

    /**
     * Makes the panel visible where it is, e.g. inside another window.
     */
    public void display() {
        setVisible(true);
    }

    /**
     * Makes the panel visible above its siblings.
     */
    public void open() {
        setVisible(true);
        toFront();
    }

    /**
     * The horizontal center in the panel's own coordinates.
     */
    public float centerX() {
        return getWidth() / 2;
    }

    /**
     * Lays the content out again (its tables on the next draw) and opens the panel.
     */
    public void refreshContent() {
        for (Actor child : getChildren()) {
            if (child instanceof Layout) {
                ((Layout) child).invalidateHierarchy();
            }
        }
        open();
    }
}
