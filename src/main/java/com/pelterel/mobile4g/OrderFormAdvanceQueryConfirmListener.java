/*
 * When the dialog button is pressed, passes the activity and view captured at construction to
 * AddOrderByCateActivity.sendSolfahQuery. The dialog and button id are not used.
 */
package com.pelterel.mobile4g;

import android.content.DialogInterface;
import android.view.View;

/**
 * Dialog button that hands the captured view to sendSolfahQuery.
 */
class OrderFormAdvanceQueryConfirmListener implements DialogInterface.OnClickListener {
    final AddOrderByCateActivity activity;
    final View view;

    OrderFormAdvanceQueryConfirmListener(AddOrderByCateActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        AddOrderByCateActivity.sendSolfahQuery(activity, view);
    }
}
