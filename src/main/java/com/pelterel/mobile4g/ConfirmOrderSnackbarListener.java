package com.pelterel.mobile4g;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * Asks for confirmation in a snackbar before sending a new order.
 */
class ConfirmOrderSnackbarListener implements View.OnClickListener {
    final AddOrderByCateActivity activity;

    ConfirmOrderSnackbarListener(AddOrderByCateActivity activityArg) {
        activity = activityArg;
    }

    public void onClick(View v) {
        // The snackbar stays shown until acted on; the save listener runs only on the action tap.
        Snackbar.make(v, "هل انت متاكد انك تريد ارسال الطلب الجديد  ؟", Snackbar.LENGTH_INDEFINITE).setAction("تأكيد", activity.saveClickListener).show();
    }
}
