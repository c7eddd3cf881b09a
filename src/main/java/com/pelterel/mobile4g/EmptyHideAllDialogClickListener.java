package com.pelterel.mobile4g;

import android.content.DialogInterface;

/**
 * Negative-button handler for hiding all orders; it only closes the dialog.
 */
class EmptyHideAllDialogClickListener implements DialogInterface.OnClickListener {
    EmptyHideAllDialogClickListener(HideAllOrdersClickListener hideAllOrdersClickListener) {
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
