/*
 * Rerun-dialog handler with an empty body, leaving the order untouched; the owner argument is not
 * stored.
 */
package com.pelterel.mobile4g;

import android.content.DialogInterface;

class OrderDetailsRerunNoOpDialogListener implements DialogInterface.OnClickListener {
    OrderDetailsRerunNoOpDialogListener(OrderDetailsRerunClickListener cancelOrderClickListener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
