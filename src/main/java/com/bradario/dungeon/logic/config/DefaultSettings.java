package com.bradario.dungeon.logic.config;

import java.util.HashMap;
import java.util.Map;

/**
 * Remote-config defaults AndroidLauncher copies in before its own properties. The values the game
 * reads (the roulette battle count) are set by AndroidLauncher itself, so none is needed here.
 */
public class DefaultSettings {
    public static final Map<String, Object> defaults = new HashMap<>();
}
