package com.pelterel.mobile4g;

import android.content.DialogInterface;

/**
 * Negative-button handler for the hide-order dialog. The listener argument is ignored.
 */
class EmptyDialogListenerFour implements DialogInterface.OnClickListener {

    EmptyDialogListenerFour(HideOrderClickListener3 listener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
