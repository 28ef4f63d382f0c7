package com.bradario.dungeon.logic;

/**
 * Remote-config values the game reads (PlatformBridge.getServerConfig()).
 */
public interface ServerConfig {
    /** The value for key as a long; 0 when there is none. */
    long getLong(String key);
}
