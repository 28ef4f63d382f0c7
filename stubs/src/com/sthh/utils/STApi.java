// Stand-in for the STApi publisher SDK's activity hooks: nothing to start, pause or resume.
package com.sthh.utils;

import android.app.Activity;

public class STApi {
    public static void onCreate(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }
}
