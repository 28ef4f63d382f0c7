// Stand-in for Play Games' VideosClient: hands out the screen-capture overlay intent.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class VideosClient {
    private static final String ACTION_CAPTURE_OVERLAY = "com.google.android.gms.games.SHOW_CAPTURE_OVERLAY";

    VideosClient() {
    }

    public Task<Intent> getCaptureOverlayIntent() {
        return Tasks.forResult(new Intent(ACTION_CAPTURE_OVERLAY));
    }
}
