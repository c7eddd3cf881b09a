/*
 * Handles a click on one customer-login row by opening a yes/no alert dialog on the static
 * CustomerLoginActivity.activityRef. It passes itself to both button listeners so they can reach
 * the row's holder.
 */
package com.pelterel.mobile4g;

import android.app.AlertDialog;
import android.view.View;

class ActivateUserClickListener implements View.OnClickListener {
    final CustLoginViewHolder holder;

    /**
     * The holder is kept so the confirm and close listeners can read it through this object.
     */
    ActivateUserClickListener(CustLoginViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Show dialog to confirm activating the user
        new AlertDialog.Builder(CustomerLoginActivity.activityRef).setTitle("تأكيد تنشيط المستخدم").setMessage("هل انت متاكد انك تريد تنشيط هذا المستخدم ؟").setPositiveButton(android.R.string.yes, new ActivateUserConfirmListener(this)).setNegativeButton(android.R.string.no, new ActivateUserConfirmCloseListener(this)).setIcon(android.R.drawable.ic_dialog_alert).show();
    }
}
