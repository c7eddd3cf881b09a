package com.pelterel.mobile4g;

import android.content.DialogInterface;

/**
 * A do-nothing button handler; the dialog still closes when it is pressed.
 */
final class SelfSignUpSameMobileCloseListener implements DialogInterface.OnClickListener {
    SelfSignUpSameMobileCloseListener() {

    }

    @Override
    public void onClick(DialogInterface dialog, int id) {

    }

}
