// Stand-in for the publisher's RewardManager hook: nothing to set up.
package com.was.m;

import android.app.Activity;

public class RewardManager {
    public static void onCreate(Activity activity) {
    }
}
