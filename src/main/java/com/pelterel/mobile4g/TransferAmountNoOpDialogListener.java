/*
 * Button handler for a TransferAmountActivity dialog that does nothing; the activity argument is
 * not stored.
 */
package com.pelterel.mobile4g;

import android.content.DialogInterface;

class TransferAmountNoOpDialogListener implements DialogInterface.OnClickListener {
    TransferAmountNoOpDialogListener(TransferAmountActivity transferAmountActivity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
