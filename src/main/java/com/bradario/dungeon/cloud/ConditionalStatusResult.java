/*
 * Result view over a SnapshotOpResult whose status is chosen on each call. It returns
 * primaryStatus when usePrimary is set and fallbackStatus otherwise, so later changes to the
 * source show through.
 */
package com.bradario.dungeon.cloud;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

class ConditionalStatusResult implements Result {
    final SnapshotCoordinator.SnapshotOpResult source;

    ConditionalStatusResult(SnapshotCoordinator.SnapshotOpResult source) {
        this.source = source;
    }

    @Override
    public Status getStatus() {
        return source.usePrimary ? source.primaryStatus : source.fallbackStatus;
    }
}
