// Stand-in for Explorestack's ConsentManager: no consent form on this build, so no consent is stored.
package com.explorestack.consent;

import android.content.Context;

public class ConsentManager {
    private static ConsentManager instance;

    public static ConsentManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentManager();
        }
        return instance;
    }

    /** Reads the stored consent; there is none to read. */
    public void getConsent() {
    }
}
