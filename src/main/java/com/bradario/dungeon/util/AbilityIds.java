/*
 * Ordered list of ability id strings, built once from an array literal.
 */
package com.bradario.dungeon.util;

import com.badlogic.gdx.utils.Array;

public final class AbilityIds {
    public static final Array<String> abilityNames = new Array<>(new String[]{"as_mine", "as_grenade", "as_drone", "as_kryo_grenade", "as_teleport"});
}
