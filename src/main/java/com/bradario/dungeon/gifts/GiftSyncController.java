/*
 * Schedules gift loading. On a Scheduler result it installs a new PostingGiftSink on
 * PlatformBridge, then asks PlatformBridge to load gifts. Ready means the player is signed in.
 */
package com.bradario.dungeon.gifts;

import com.bradario.dungeon.util.PlatformBridge;

public class GiftSyncController {
    private Runnable postAction = () -> {
        PlatformBridge.setGiftSink(createSink());
        PlatformBridge.loadGifts();
    };
    GiftBoxScreen controller;

    public GiftSyncController(GiftBoxScreen giftBoxScreen) {
        this.controller = giftBoxScreen;
    }

    private GiftSink createSink() {
        return new PostingGiftSink(this);
    }

    public void sync() {
        controller.scheduleCallback(postAction);
    }

    public boolean isReady() {
        return PlatformBridge.isSignedIn();
    }
}
