/*
 * Forwards each click from its view to the login activity's loginWithFingerprint, passing the
 * clicked view along.
 */
package com.pelterel.mobile4g;

import android.view.View;

class FingerprintLoginClickListener implements View.OnClickListener {

    final LoginActivity activity;

    FingerprintLoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loginWithFingerprint(v);
    }
}
