/*
 * Rerun-dialog handler with an empty body; the owner passed in is not kept.
 */
package com.pelterel.mobile4g;

import android.content.DialogInterface;

class OrderRerunNoOpDialogListener implements DialogInterface.OnClickListener {
    OrderRerunNoOpDialogListener(OrderRerunClickListener orderRestoreClickListener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
