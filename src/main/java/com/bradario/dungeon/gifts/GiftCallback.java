/*
 * Scheduler callback that runs the wrapped runnable when any result arrives and does nothing on
 * failure.
 */
package com.bradario.dungeon.gifts;

import services.time.Scheduler;

class GiftCallback implements Scheduler.Callback {
    final GiftBoxScreen controller;
    final Runnable callback;

    GiftCallback(GiftBoxScreen giftBoxScreen, Runnable runnable) {
        this.controller = giftBoxScreen;
        this.callback = runnable;
    }

    public void onFailure() {
    }

    public void onResult(long result) {
        callback.run();
    }
}
