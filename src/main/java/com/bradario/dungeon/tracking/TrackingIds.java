package com.bradario.dungeon.tracking;

import java.util.UUID;

/**
 * Ids sent along with the analytics events of one launch.
 */
public class TrackingIds {
    /** Random per launch, so the events of one run can be told from those of another. */
    public final String sessionId;

    private TrackingIds(String sessionId) {
        this.sessionId = sessionId;
    }

    public static TrackingIds create() {
        return new TrackingIds(UUID.randomUUID().toString());
    }
}
