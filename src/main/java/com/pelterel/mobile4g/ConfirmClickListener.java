package com.pelterel.mobile4g;

import android.content.DialogInterface;
import android.view.View;

/**
 * Dialog button that hands the captured view to sendProductCommand (through access$3300).
 */
class ConfirmClickListener implements DialogInterface.OnClickListener {
    final AddOrderByCateActivity activity;
    final View view;

    ConfirmClickListener(AddOrderByCateActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        AddOrderByCateActivity.access$3300(activity, view);
    }
}
