// Stand-in for Play Games' SnapshotContents: the bytes of an opened saved game.
package com.google.android.gms.games.snapshot;

import java.io.IOException;

public interface SnapshotContents {
    byte[] readFully() throws IOException;

    /**
     * Replaces the contents; true when written.
     */
    boolean writeBytes(byte[] content);
}
