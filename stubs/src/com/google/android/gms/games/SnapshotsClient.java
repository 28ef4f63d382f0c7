// Stand-in for Play Games' SnapshotsClient: saved games kept in memory per player; conflicts never arise.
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
     * Opens a copy of the committed saved game; a missing one is created empty when asked to,
     * otherwise the open fails with SNAPSHOT_NOT_FOUND.
     */
    public Task<DataOrConflict<Snapshot>> open(String uniqueName, boolean createIfNotFound) {
        synchronized (SAVES) {
            SavedGame saved = saves().get(uniqueName);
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
     * Stores the snapshot's bytes under its unique name with the changed description.
     */
    public Task<SnapshotMetadata> commitAndClose(Snapshot snapshot, SnapshotMetadataChange change) {
        SnapshotMetadata old = snapshot.getMetadata();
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
     * Drops what was written to the snapshot; the committed saved game stays as it was.
     */
    public Task<Void> discardAndClose(Snapshot snapshot) {
        return Tasks.forResult(null);
    }

    private LinkedHashMap<String, SavedGame> saves() {
        return SAVES.computeIfAbsent(player, p -> new LinkedHashMap<>());
    }

    private static Task<DataOrConflict<Snapshot>> opened(SnapshotMetadata metadata, byte[] data) {
        return Tasks.forResult(new DataOrConflict<Snapshot>(new OpenSnapshot(metadata, new OpenContents(data.clone()))));
    }

    /**
     * Result of an open; here it always holds the data.
     */
    public static class DataOrConflict<T> {
        private final T data;

        DataOrConflict(T data) {
            this.data = data;
        }

        public boolean isConflict() {
            return false;
        }

        public T getData() {
            return data;
        }

        /**
         * Null: opens never conflict.
         */
        public SnapshotConflict getConflict() {
            return null;
        }
    }

    /**
     * Never made here: opens never conflict.
     */
    public abstract static class SnapshotConflict {
        public abstract Snapshot getSnapshot();
    }

    private static final class SavedGame {
        final SnapshotMetadata metadata;
        final byte[] data;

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
