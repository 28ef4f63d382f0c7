package com.bradario.dungeon.logic.session;

/**
 * The session property AndroidLauncher puts into the remote-config properties: when this run of
 * the app started, in ms since the epoch.
 */
public final class SessionKeys {
    public static final String key = "session_start";
    public static final long value = System.currentTimeMillis();
}
