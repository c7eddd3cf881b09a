/*
 * Forwards each click, along with its view, to the activity's attemptLogin.
 */
package com.pelterel.mobile4g;

import android.view.View;

class LoginClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.attemptLogin(view);
    }
}
