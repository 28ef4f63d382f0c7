/*
 * Background task that blocks on the latch through SnapshotCoordinator's ResultWaiter, off the
 * main thread. It then completes the TaskCompletionSource with the returned Result, so anyone
 * waiting on its Task continues.
 */
package com.bradario.dungeon.cloud;

import android.os.AsyncTask;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.CountDownLatch;

class LatchedSnapshotTask extends AsyncTask<Void, Void, Void> {

  final SnapshotCoordinator owner;
  final CountDownLatch latch;
  final TaskCompletionSource source;

  LatchedSnapshotTask(SnapshotCoordinator owner, CountDownLatch latch, TaskCompletionSource source) {
    super();
    this.owner = owner;
    this.latch = latch;
    this.source = source;
  }

  @Override protected Void doInBackground(Void... voids) {
    com.google.android.gms.common.api.Result result = owner.new ResultWaiter(latch).waitForResult();
    source.setResult(result);
    return null;
  }
}
