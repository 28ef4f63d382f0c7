// Stand-in for the publisher's RemovePravicy hook (its privacy prompt): nothing to show.
package com.google.utils.remove_pravicy;

import android.app.Activity;

public class RemovePravicy {
    public static void onCreate(Activity activity) {
    }
}
