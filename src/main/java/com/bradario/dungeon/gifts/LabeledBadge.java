/*
 * Small panel that draws a tinted rectangle with a centered label on top.
 */
package com.bradario.dungeon.gifts;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.core.Styles;
import com.bradario.dungeon.widgets.Panel;
import com.bradario.dungeon.widgets.QuadTexture;
import com.bradario.dungeon.widgets.RouletteImage;

public class LabeledBadge extends Panel {
    private RouletteImage background;
    private Label label;

    public LabeledBadge(String backgroundTexture, Color backgroundColor, String labelText, Color labelColor, int width, int height, Label.LabelStyle labelStyle) {
        // width and height size both the panel and its background rectangle.
        super(width, height);
        setupBadge(backgroundTexture, backgroundColor, labelText, labelColor, width, height, labelStyle);
    }

    private void setupBadge(String backgroundTexture, Color backgroundColor, String labelText, Color labelColor, int width, int height, Label.LabelStyle labelStyle) {
        // The background is as large as the badge, for example 80 by 40 for GiftRow's NEW badge.
        QuadTexture solidColor = new QuadTexture(1, 1, 1, 1, width, height);
        background = new RouletteImage(backgroundTexture, solidColor);
        background.setColor(backgroundColor);
        label = new Label(labelText, labelStyle);
        label.setAlignment(Align.center);
        label.setColor(labelColor);

        // Added before the label, so the label draws over it. The background is centered in the
        // badge, and the label is centered on the background.
        addActor(background);
        background.setPosition(getWidth() / 2f, getHeight() / 2f, Align.center);
        addActor(label);
        label.setPosition(background.getX(Align.center), background.getY(Align.center), Align.center);
    }


    /**
     * Red background with white bold text. createPlainBadge differs only in using the regular
     * style.
     */
    public static LabeledBadge createStyledBadge(String text, int width, int height) {
        return new LabeledBadge("white_quad", Color.RED, text, Color.WHITE, width, height, Styles.bold);
    }

    public static LabeledBadge createPlainBadge(String text, int width, int height) {
        return new LabeledBadge("white_quad", Color.RED, text, Color.WHITE, width, height, Styles.regular);
    }
}
