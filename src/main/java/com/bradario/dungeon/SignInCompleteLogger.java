/*
 * Sign-in callback passed by AndroidLauncher.initServices; it only writes a log line.
 */
package com.bradario.dungeon;

import com.bradario.dungeon.util.Logger;

class SignInCompleteLogger implements Runnable {
    final AndroidLauncher launcher;

    SignInCompleteLogger(AndroidLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void run() {
        Logger.log("AndroidLauncher signIn complete");
    }
}
