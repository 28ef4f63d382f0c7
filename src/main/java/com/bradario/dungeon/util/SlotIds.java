/*
 * Integer slot constants 0 and 1; they are not final.
 */
package com.bradario.dungeon.util;

public final class SlotIds {
    public static int slotNone = 0;
    public static int slotFirst = 1;
}
