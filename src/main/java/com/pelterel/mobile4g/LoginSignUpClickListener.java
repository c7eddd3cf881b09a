/*
 * Forwards each click from its view to the login activity's attemptSignUp, passing the clicked
 * view along.
 */
package com.pelterel.mobile4g;

import android.view.View;

class LoginSignUpClickListener implements View.OnClickListener {

    final LoginActivity activity;

    LoginSignUpClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.attemptSignUp(v);
    }
}
