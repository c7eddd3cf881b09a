package com.pelterel.mobile4g;

import android.content.DialogInterface;

/**
 * Dialog button handler that closes the sign-up screen.
 */
final class FinishSelfSignUpClickListener implements DialogInterface.OnClickListener {
    FinishSelfSignUpClickListener() {
    }

    public void onClick(DialogInterface arg0, int arg1) {
        // Relies on SignUpActivity.instance still being set when the dialog is answered.
        SignUpActivity.instance.finish();
    }
}
