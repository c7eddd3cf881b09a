/*
 * Dialog button handler with an empty body, so pressing it only closes the dialog; the activity
 * argument is ignored.
 */
package com.pelterel.mobile4g;

import android.content.DialogInterface;

class NewOrderNoOpDialogListener implements DialogInterface.OnClickListener {
    NewOrderNoOpDialogListener(NewOrderActivity newOrderActivity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
