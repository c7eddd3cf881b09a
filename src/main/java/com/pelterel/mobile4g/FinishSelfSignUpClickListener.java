/*
 * On any dialog button press, finishes the screen held in the static SignUpActivity.instance, so
 * that static must be set when the dialog is used.
 */
package com.pelterel.mobile4g;

import android.content.DialogInterface;

final class FinishSelfSignUpClickListener implements DialogInterface.OnClickListener {
    FinishSelfSignUpClickListener() {
    }

    public void onClick(DialogInterface dialog, int which) {
        SignUpActivity.instance.finish();
    }
}
