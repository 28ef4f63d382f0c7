/*
 * Failure callback on the open that OpenResultContinuation starts. It picks the metadata or
 * filename error string according to how the open was made, then reports it with showError.
 */
package com.bradario.dungeon.cloud;

import com.bradario.stickgun2.st.R;
import com.google.android.gms.tasks.OnFailureListener;

class OpenFailureHandler implements OnFailureListener {
    final OpenResultContinuation owner;

    OpenFailureHandler(OpenResultContinuation owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Exception e) {
        owner.manager.showError(e, owner.fromMetadata ?
                owner.manager.activity.getString(R.string.error_opening_metadata) :
                owner.manager.activity.getString(R.string.error_opening_filename));
    }
}
