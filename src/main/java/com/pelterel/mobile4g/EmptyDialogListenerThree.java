package com.pelterel.mobile4g;

import android.content.DialogInterface;

/**
 * Negative-button handler for the delete-order dialog. The listener argument is ignored.
 */
class EmptyDialogListenerThree implements DialogInterface.OnClickListener {
    EmptyDialogListenerThree(ConfirmDeleteOrderClickListener listener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
