/*
 * A mutable static fallback text, "error".
 */
package com.bradario.dungeon.util;

public final class ErrorText {
    public static CharSequence errorText = "error";
}
