/*
 * Starts a login attempt when the editor action matches, passing the text field to
 * LoginActivity.attemptLogin.
 */
package com.pelterel.mobile4g;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class LoginEditorActionListener implements TextView.OnEditorActionListener {
    final LoginActivity activity;

    LoginEditorActionListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int id, KeyEvent keyEvent) {
        // IME_NULL is the id sent for the Enter key. Returning true consumes the event; other
        // actions return false and get default handling.
        if (id == R.id.login || id == EditorInfo.IME_NULL) {
            activity.attemptLogin(view);
            return true;
        }
        return false;
    }
}
