package com.bradario.dungeon.cloud;

import android.util.Log;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

/**
 * Tracks which snapshot names are open and which are closing, so that a name is not opened again
 * before its previous close finished. Each open name holds a latch that its close counts down.
 */
public class SnapshotCoordinator {

    private static final String TAG = "SnapshotCoordinator";
    private static final SnapshotCoordinator instance = new SnapshotCoordinator();

    private final Map<String, CountDownLatch> opened = new HashMap<>();
    private final Set<String> closing = new HashSet<>();

    private SnapshotCoordinator() {
    }

    public static SnapshotCoordinator getInstance() {
        return instance;
    }

    /**
     * Completes once the name is closed: at once when it is not open, otherwise when its latch is
     * counted down, waited for on a background thread.
     */
    public Task<Result> waitForClosed(String snapshotName) {
        TaskCompletionSource<Result> source = new TaskCompletionSource<>();
        CountDownLatch latch;
        synchronized (this) {
            latch = opened.get(snapshotName);
        }
        if (latch == null) {
            source.setResult(new StatusResult(new SnapshotOpResult(true, Status.RESULT_SUCCESS, null)));
        } else {
            new LatchedSnapshotTask(this, latch, source).execute();
        }
        return source.getTask();
    }

    public Task<SnapshotsClient.DataOrConflict<Snapshot>> open(SnapshotsClient client, String snapshotName, boolean create) {
        return markOpening(snapshotName).continueWithTask(closedOnThrow(new OpenByNameTask(this, client, snapshotName, create), snapshotName));
    }

    public Task<SnapshotsClient.DataOrConflict<Snapshot>> open(SnapshotsClient client, SnapshotMetadata metadata) {
        String snapshotName = metadata.getUniqueName();
        return markOpening(snapshotName).continueWithTask(closedOnThrow(new OpenByMetadataTask(this, client, metadata, snapshotName), snapshotName));
    }

    public Task<SnapshotMetadata> commitAndClose(SnapshotsClient client, Snapshot snapshot, SnapshotMetadataChange change) {
        String snapshotName = snapshot.getMetadata().getUniqueName();
        return markClosing(snapshotName).continueWithTask(new CommitAndCloseTask(this, client, snapshot, change, snapshotName));
    }

    public Task<Void> discardAndClose(SnapshotsClient client, Snapshot snapshot) {
        return markClosing(snapshot.getMetadata().getUniqueName())
                .continueWithTask(new SnapshotDiscardContinuation(this, client, snapshot));
    }

    /**
     * The name is neither open nor closing any more; whoever waits for its close goes on.
     */
    synchronized void setClosed(String snapshotName) {
        closing.remove(snapshotName);
        CountDownLatch latch = opened.remove(snapshotName);
        if (latch != null) {
            latch.countDown();
        }
    }

    /**
     * A failed open leaves nothing to close, so the name is closed again.
     */
    OnCompleteListener<SnapshotsClient.DataOrConflict<Snapshot>> createOpenListener(final String snapshotName) {
        return new OnCompleteListener<SnapshotsClient.DataOrConflict<Snapshot>>() {
            @Override
            public void onComplete(Task<SnapshotsClient.DataOrConflict<Snapshot>> task) {
                if (task.isSuccessful()) {
                    Log.d(TAG, "Open successful: " + snapshotName);
                } else {
                    Log.e(TAG, "Open was not a success for " + snapshotName, task.getException());
                    setClosed(snapshotName);
                }
            }
        };
    }

    /**
     * An open that throws before its open listener is attached leaves nothing to close either, so
     * the name is closed again.
     */
    private Continuation<Void, Task<SnapshotsClient.DataOrConflict<Snapshot>>> closedOnThrow(
            Continuation<Void, Task<SnapshotsClient.DataOrConflict<Snapshot>>> open, String snapshotName) {
        return marked -> {
            try {
                return open.then(marked);
            } catch (Exception e) {
                setClosed(snapshotName);
                throw e;
            }
        };
    }

    /**
     * Fails when the name is already open or still closing; otherwise marks it open.
     */
    private synchronized Task<Void> markOpening(String snapshotName) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        if (opened.containsKey(snapshotName)) {
            source.setException(new IllegalStateException(snapshotName + " is already open!"));
        } else if (closing.contains(snapshotName)) {
            source.setException(new IllegalStateException(snapshotName + " is still closing!"));
        } else {
            opened.put(snapshotName, new CountDownLatch(1));
            source.setResult(null);
        }
        return source.getTask();
    }

    /**
     * Fails when the name is not open or already closing; otherwise marks it closing.
     */
    private synchronized Task<Void> markClosing(String snapshotName) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        if (!opened.containsKey(snapshotName)) {
            source.setException(new IllegalStateException(snapshotName + " is already closed!"));
        } else if (closing.contains(snapshotName)) {
            source.setException(new IllegalStateException(snapshotName + " is already closing!"));
        } else {
            closing.add(snapshotName);
            source.setResult(null);
        }
        return source.getTask();
    }

    /**
     * Blocks until the latch is counted down; an interrupted wait reports RESULT_INTERRUPTED.
     */
    class ResultWaiter {
        final CountDownLatch latch;

        ResultWaiter(CountDownLatch latch) {
            this.latch = latch;
        }

        Result waitForResult() {
            boolean closed = true;
            try {
                latch.await();
            } catch (InterruptedException e) {
                closed = false;
            }
            return new ConditionalStatusResult(new SnapshotOpResult(closed, Status.RESULT_SUCCESS, Status.RESULT_INTERRUPTED));
        }
    }

    /**
     * Outcome of a wait: primaryStatus when usePrimary, otherwise fallbackStatus.
     */
    static class SnapshotOpResult {
        final boolean usePrimary;
        final Status primaryStatus;
        final Status fallbackStatus;

        SnapshotOpResult(boolean usePrimary, Status primaryStatus, Status fallbackStatus) {
            this.usePrimary = usePrimary;
            this.primaryStatus = primaryStatus;
            this.fallbackStatus = fallbackStatus;
        }
    }
}
