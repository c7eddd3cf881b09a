/*
 * Button handler for a TransferAmountDealerActivity dialog with an empty body, so pressing it only
 * closes the dialog.
 */
package com.pelterel.mobile4g;

import android.content.DialogInterface;

class TransferAmountDealerNoOpDialogListener implements DialogInterface.OnClickListener {
    TransferAmountDealerNoOpDialogListener(TransferAmountDealerActivity transferAmountDealerActivity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
