package com.pelterel.mobile4g;

import android.view.View;

/**
 * Forwards clicks to LoginActivity.exitLogin, so the handling logic stays in the activity.
 */
class ExitLoginClickListener implements View.OnClickListener {
    final LoginActivity activity;

    ExitLoginClickListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onClick(View view) {
        // exitLogin finishes the login activity.
        this.activity.exitLogin(view);
    }
}
