package com.bradario.dungeon.core;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;

/**
 * The two text styles of the ui, both over libGDX's built-in font: bold is the larger one for
 * captions and buttons, regular the smaller one for running text.
 */
public class Styles {
    public static LabelStyle bold;
    public static LabelStyle regular;

    /**
     * Fonts hold a texture, so the styles are made with the GL context (GameData.init).
     */
    public static void load() {
        bold = new LabelStyle(font(2f), Color.WHITE);
        regular = new LabelStyle(font(1.5f), Color.WHITE);
    }

    public static void dispose() {
        bold.font.dispose();
        regular.font.dispose();
    }

    private static BitmapFont font(float scale) {
        BitmapFont font = new BitmapFont();
        font.getData().setScale(scale);
        return font;
    }
}
