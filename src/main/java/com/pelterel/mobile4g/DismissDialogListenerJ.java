package com.pelterel.mobile4g;

import android.content.DialogInterface;

/**
 * Empty handler for the retry-order dialog; it only dismisses the dialog.
 */
class DismissDialogListenerJ implements DialogInterface.OnClickListener {

    DismissDialogListenerJ(RetryOrderClickListener retryOrderClickListener) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
