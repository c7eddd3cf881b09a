package com.pelterel.mobile4g;

import android.content.DialogInterface;

/**
 * No-op dialog handler. The owner reference is not kept.
 */
class EmptyDialogListenerFive implements DialogInterface.OnClickListener {
    EmptyDialogListenerFive(DeleteOrderDetailsClickListener listener) {
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
