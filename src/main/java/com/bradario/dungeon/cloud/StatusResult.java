/*
 * Result view over a SnapshotOpResult that always reports primaryStatus. ConditionalStatusResult,
 * by contrast, can fall back to fallbackStatus.
 */
package com.bradario.dungeon.cloud;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

class StatusResult implements Result {
    final SnapshotCoordinator.SnapshotOpResult source;

    StatusResult(SnapshotCoordinator.SnapshotOpResult source) {
        this.source = source;
    }

    @Override
    public Status getStatus() {
        return source.primaryStatus;
    }
}
