/*
 * String key constants; their values, not the field names, are the keys used, so changing "uplv",
 * for example, changes the key every user looks up.
 */
package com.bradario.dungeon.util;

public final class PrefKeys {
    public static String keyName = "name";
    public static String keyValue = "val";

    public static String keyUp = "up";
    public static String keyUpLevel = "uplv";
    public static String keyHidden = "hidden";
    public static String keyUpgradePerLevel = "upgradePerLevel";

    public static String keyType = "type";

    public static String keyNotificationsPrefs = "notifications_prefs";
}
