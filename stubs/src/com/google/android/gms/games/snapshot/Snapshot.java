// Stand-in for Play Games' Snapshot: an opened saved game, its metadata and contents.
package com.google.android.gms.games.snapshot;

public interface Snapshot {
    SnapshotMetadata getMetadata();

    SnapshotContents getSnapshotContents();
}
