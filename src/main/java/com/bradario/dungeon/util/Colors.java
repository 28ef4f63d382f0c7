/*
 * Shared colour constants, mostly parsed from six-digit RRGGBB hex, plus three "#"-prefixed hex
 * strings kept as plain text. The fields are static and not final. colorWhite and colorSnow both
 * point to the shared mutable Color.WHITE, so calling set on either changes all three.
 */
package com.bradario.dungeon.util;

import com.badlogic.gdx.graphics.Color;

public class Colors {
    public static Color colorRed = Color.valueOf("E93B49");
    public static Color colorBlue = Color.valueOf("3D40F9");
    public static Color colorSand = Color.valueOf("C7B299");
    public static Color colorDarkRed = Color.valueOf("B22C2C");
    public static Color colorSteelBlue = Color.valueOf("4076D9");
    public static Color colorGreen = Color.valueOf("3AD846");
    public static Color colorWhite = Color.WHITE;
    public static Color colorCream = Color.valueOf("F2E594");
    public static Color colorPurple = Color.valueOf("AF74D0");
    public static Color colorClay = Color.valueOf("D07B6B");
    public static Color colorSnow = Color.WHITE;
    public static Color colorOrange = Color.valueOf("FEBB5E");
    public static Color colorPink = Color.valueOf("F55DFE");
    public static Color colorCoral = Color.valueOf("FE4653");
    public static String errorColorHex = "#FF0000";
    public static String successColorHex = "#00FF00";
    public static String infoColorHex = "#00FFFF";
    public static Color colorDarkSlate = Color.valueOf("2B2B38");
    public static Color colorCyan = Color.valueOf("40E3E3");
    public static Color colorGray = Color.valueOf("9393A3");
    public static Color colorSlate = Color.valueOf("897F8E");
    /**
     * Black with zero alpha; the colour below is the same but white.
     */
    public static Color colorTransparent = new Color(0, 0, 0, 0);
    public static Color colorTransparentWhite = new Color(1, 1, 1, 0);

}
