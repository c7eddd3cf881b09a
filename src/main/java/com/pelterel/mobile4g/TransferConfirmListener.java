/*
 * Dialog listener that calls settleDealer with the view saved at construction; it does not check
 * which, so any button it is set on runs it.
 */
package com.pelterel.mobile4g;

import android.content.DialogInterface;
import android.view.View;

class TransferConfirmListener implements DialogInterface.OnClickListener {
    final TransferAmountDealerActivity activity;
    final View view;

    TransferConfirmListener(TransferAmountDealerActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.settleDealer(this.view);
    }
}
