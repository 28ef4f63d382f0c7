/*
 * Ordered currency key strings, added once when the class loads.
 */
package com.bradario.dungeon.util;

import com.badlogic.gdx.utils.Array;

public final class CurrencyKeys {
    public static Array<String> currencyKeys = new Array<>();

    static {
        currencyKeys.add("hash");
        currencyKeys.add("bitcoin");
        currencyKeys.add("common_key");
        currencyKeys.add("rare_key");
    }
}
