package com.bradario.dungeon.widgets;

import com.badlogic.gdx.math.Vector2;

/**
 * The virtual screen the ui is laid out on; the viewport fits it to the device.
 */
public class ScreenSize {
    public static final float width = 1280;
    public static final float height = 720;
    public static final float centerX = width / 2;
    public static final float centerY = height / 2;

    public static Vector2 getCenter() {
        return new Vector2(centerX, centerY);
    }
}
