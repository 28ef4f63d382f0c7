package com.bradario.dungeon.widgets;

import com.badlogic.gdx.graphics.Color;

/**
 * A solid quad: the color a texture is tinted with and the size it is drawn at.
 */
public class QuadTexture {
    public final Color color;
    public final float width;
    public final float height;

    public QuadTexture(float r, float g, float b, float a, float width, float height) {
        this.color = new Color(r, g, b, a);
        this.width = width;
        this.height = height;
    }
}
