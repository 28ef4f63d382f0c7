package com.bradario.dungeon.multiplayer.net;

/**
 * Connection to a multiplayer server. This build has none: GoogleServices.getNetClient() answers
 * null.
 */
public class NetClient {
}
