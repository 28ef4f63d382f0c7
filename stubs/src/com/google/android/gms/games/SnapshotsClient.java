// Stand-in for Play Games' SnapshotsClient: saved games kept in memory per player; a commit from another device (commitFromOtherDevice) makes the name's opens conflict until resolved.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotContents;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SnapshotsClient {
    /**
     * Picker answer: the SnapshotMetadata of the saved game the player picked.
     */
    public static final String EXTRA_SNAPSHOT_METADATA = "com.google.android.gms.games.SNAPSHOT_METADATA";
    /**
     * Picker answer: the player asked for a new saved game.
     */
    public static final String EXTRA_SNAPSHOT_NEW = "com.google.android.gms.games.SNAPSHOT_NEW";
    /**
     * Picker intent: the saved games it lists (ArrayList of SnapshotMetadata, last committed
     * first, at most maxSnapshots), so whoever answers it can pick one.
     */
    public static final String EXTRA_LISTED_SNAPSHOTS = "com.google.android.gms.games.LISTED_SNAPSHOTS";

    private static final String ACTION_SELECT_SNAPSHOT = "com.google.android.gms.games.SELECT_SNAPSHOT";
    /**
     * GamesClientStatusCodes.SNAPSHOT_NOT_FOUND.
     */
    private static final int SNAPSHOT_NOT_FOUND = 26570;
    /**
     * GamesClientStatusCodes.SNAPSHOT_COMMIT_FAILED.
     */
    private static final int SNAPSHOT_COMMIT_FAILED = 26573;

    /**
     * Committed saved games by player, then by unique name, in commit order.
     */
    private static final Map<String, LinkedHashMap<String, SavedGame>> SAVES = new HashMap<>();

    private final String player;

    SnapshotsClient(String player) {
        this.player = player;
    }

    public Task<Intent> getSelectSnapshotIntent(String title, boolean allowAddButton, boolean allowDelete, int maxSnapshots) {
        ArrayList<SnapshotMetadata> listed = new ArrayList<>();
        synchronized (SAVES) {
            List<SavedGame> saved = new ArrayList<>(saves().values());
            for (int i = saved.size() - 1; i >= 0 && listed.size() < maxSnapshots; i--) {
                listed.add(saved.get(i).metadata);
            }
        }
        Intent intent = new Intent(ACTION_SELECT_SNAPSHOT);
        intent.putParcelableArrayListExtra(EXTRA_LISTED_SNAPSHOTS, listed);
        return Tasks.forResult(intent);
    }

    /**
     * What another device of the player does: commits data to a saved game this device holds, so
     * that this device's opens of it conflict until the conflict is resolved.
     */
    public static void commitFromOtherDevice(String player, String uniqueName, byte[] data) {
        synchronized (SAVES) {
            new SnapshotsClient(player).saves().get(uniqueName).otherDevice = data.clone();
        }
    }

    /**
     * Opens a copy of the committed saved game; a missing one is created empty when asked to,
     * otherwise the open fails with SNAPSHOT_NOT_FOUND. While another device's commit is
     * unresolved, the open is a conflict whose snapshot holds that commit.
     */
    public Task<DataOrConflict<Snapshot>> open(String uniqueName, boolean createIfNotFound) {
        synchronized (SAVES) {
            SavedGame saved = saves().get(uniqueName);
            if (saved != null && saved.otherDevice != null) {
                Snapshot server = new OpenSnapshot(saved.metadata, new OpenContents(saved.otherDevice.clone()));
                return Tasks.forResult(new DataOrConflict<Snapshot>(null, new SnapshotConflict(uniqueName, server)));
            }
            if (saved != null) {
                return opened(saved.metadata, saved.data);
            }
        }
        if (!createIfNotFound) {
            return Tasks.forException(new ApiException(new Status(SNAPSHOT_NOT_FOUND)));
        }
        return opened(new SnapshotMetadata(uniqueName, null), new byte[0]);
    }

    public Task<DataOrConflict<Snapshot>> open(SnapshotMetadata metadata) {
        return open(metadata.getUniqueName(), false);
    }

    /**
     * Stores the snapshot's bytes under its unique name with the changed description; fails with
     * SNAPSHOT_COMMIT_FAILED while the name has an unresolved conflict.
     */
    public Task<SnapshotMetadata> commitAndClose(Snapshot snapshot, SnapshotMetadataChange change) {
        SnapshotMetadata old = snapshot.getMetadata();
        synchronized (SAVES) {
            SavedGame saved = saves().get(old.getUniqueName());
            if (saved != null && saved.otherDevice != null) {
                return Tasks.forException(new ApiException(new Status(SNAPSHOT_COMMIT_FAILED)));
            }
        }
        String description = change.getDescription() != null ? change.getDescription() : old.getDescription();
        SnapshotMetadata metadata = new SnapshotMetadata(old.getUniqueName(), description);
        byte[] data = ((OpenContents) snapshot.getSnapshotContents()).data;
        synchronized (SAVES) {
            saves().remove(metadata.getUniqueName());
            saves().put(metadata.getUniqueName(), new SavedGame(metadata, data));
        }
        return Tasks.forResult(metadata);
    }

    /**
     * Makes the snapshot's bytes the saved game's, ending the conflict, and opens the result.
     */
    public Task<DataOrConflict<Snapshot>> resolveConflict(String conflictId, Snapshot snapshot) {
        byte[] data = ((OpenContents) snapshot.getSnapshotContents()).data;
        synchronized (SAVES) {
            saves().put(conflictId, new SavedGame(snapshot.getMetadata(), data));
        }
        return opened(snapshot.getMetadata(), data);
    }

    /**
     * Drops what was written to the snapshot; the committed saved game stays as it was.
     */
    public Task<Void> discardAndClose(Snapshot snapshot) {
        return Tasks.forResult(null);
    }

    private LinkedHashMap<String, SavedGame> saves() {
        return SAVES.computeIfAbsent(player, p -> new LinkedHashMap<>());
    }

    private static Task<DataOrConflict<Snapshot>> opened(SnapshotMetadata metadata, byte[] data) {
        return Tasks.forResult(new DataOrConflict<Snapshot>(new OpenSnapshot(metadata, new OpenContents(data.clone())), null));
    }

    /**
     * Result of an open: the data, or a conflict.
     */
    public static class DataOrConflict<T> {
        private final T data;
        private final SnapshotConflict conflict;

        DataOrConflict(T data, SnapshotConflict conflict) {
            this.data = data;
            this.conflict = conflict;
        }

        public boolean isConflict() {
            return conflict != null;
        }

        public T getData() {
            return data;
        }

        public SnapshotConflict getConflict() {
            return conflict;
        }
    }

    /**
     * An open that met another device's unresolved commit; its snapshot holds that commit.
     */
    public static class SnapshotConflict {
        private final String conflictId;
        private final Snapshot snapshot;

        SnapshotConflict(String conflictId, Snapshot snapshot) {
            this.conflictId = conflictId;
            this.snapshot = snapshot;
        }

        public String getConflictId() {
            return conflictId;
        }

        public Snapshot getSnapshot() {
            return snapshot;
        }
    }

    private static final class SavedGame {
        final SnapshotMetadata metadata;
        final byte[] data;
        /**
         * Another device's commit that this device has not resolved; null when there is none.
         */
        byte[] otherDevice;

        SavedGame(SnapshotMetadata metadata, byte[] data) {
            this.metadata = metadata;
            this.data = data;
        }
    }

    private static final class OpenSnapshot implements Snapshot {
        private final SnapshotMetadata metadata;
        private final OpenContents contents;

        OpenSnapshot(SnapshotMetadata metadata, OpenContents contents) {
            this.metadata = metadata;
            this.contents = contents;
        }

        @Override
        public SnapshotMetadata getMetadata() {
            return metadata;
        }

        @Override
        public SnapshotContents getSnapshotContents() {
            return contents;
        }
    }

    private static final class OpenContents implements SnapshotContents {
        byte[] data;

        OpenContents(byte[] data) {
            this.data = data;
        }

        @Override
        public byte[] readFully() {
            return data.clone();
        }

        @Override
        public boolean writeBytes(byte[] content) {
            data = content.clone();
            return true;
        }
    }
}
