package com.bradario.dungeon.widgets;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.Align;

/**
 * A textured button with a centered caption, sized like its texture until given a size. A
 * disabled button shows the "button_disabled" texture with a grey caption and takes no touches.
 */
public class Button extends Group {
    private static final String DISABLED_TEXTURE = "button_disabled";
    private final String texture;
    private final RouletteImage background;
    private final RouletteLabel label;

    public Button(String texture, LabelStyle style, String text) {
        this.texture = texture;
        background = new RouletteImage(texture);
        label = new RouletteLabel(text, style);
        label.setAlignment(Align.center);
        label.setTouchable(Touchable.disabled);
        addActor(background);
        addActor(label);
        setSize(background.getWidth(), background.getHeight());
    }

    /**
     * The background follows the button's size and the caption stays centered.
     */
    @Override
    protected void sizeChanged() {
        background.setSize(getWidth(), getHeight());
        label.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
    }

    public void setEnabled(boolean enabled) {
        background.setTexture(enabled ? texture : DISABLED_TEXTURE);
        label.setColor(enabled ? Color.WHITE : Color.LIGHT_GRAY);
        setTouchable(enabled ? Touchable.enabled : Touchable.disabled);
    }

    public void setText(String text) {
        label.setText(text);
    }
}
