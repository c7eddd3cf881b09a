package com.pelterel.mobile4g;

import android.content.DialogInterface;
import android.view.View;

class TransferConfirmListener implements DialogInterface.OnClickListener {
    final TransferAmountDealerActivity activity;
    final View view;

    TransferConfirmListener(TransferAmountDealerActivity activity2, View view2) {
        this.activity = activity2;
        this.view = view2;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.settleDealer(this.view);
    }
}
