package com.pelterel.mobile4g;

import android.view.View;

/**
 * Forwards login taps to the login activity.
 */
class LoginClickListener2 implements View.OnClickListener {

    final LoginActivity activity;

    LoginClickListener2(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loginWithFingerprint(v);
    }
}
