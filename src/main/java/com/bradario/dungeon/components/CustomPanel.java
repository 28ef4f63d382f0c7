package com.bradario.dungeon.components;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.bradario.dungeon.widgets.RouletteImage;

/**
 * A button made of a background and any content table laid over it. A disabled panel is greyed
 * and takes no touches.
 */
public class CustomPanel extends Group {
    public Table content;
    private RouletteImage background;

    public CustomPanel(RouletteImage background, Table content) {
        this.background = background;
        this.content = content;
        setSize(background.getWidth(), background.getHeight());
        background.setPosition(0, 0);
        content.setFillParent(true);
        addActor(background);
        addActor(content);
    }

    /**
     * The actor becomes the only thing in the content table.
     */
    public void setContent(Actor actor) {
        content.clearChildren();
        content.add(actor);
    }

    public void setEnabled(boolean enabled) {
        setTouchable(enabled ? Touchable.enabled : Touchable.disabled);
        background.setColor(enabled ? Color.WHITE : Color.GRAY);
    }
}
