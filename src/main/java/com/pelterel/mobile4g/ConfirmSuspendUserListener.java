package com.pelterel.mobile4g;

import android.app.AlertDialog;
import android.view.View;

/**
 * Asks for confirmation before suspending a user; the command is sent only when the positive
 * button is pressed.
 */
class ConfirmSuspendUserListener implements View.OnClickListener {
    final CustLoginViewHolder holder;

    ConfirmSuspendUserListener(CustLoginViewHolder custLoginViewHolder) {
        this.holder = custLoginViewHolder;
    }

    @Override
    public void onClick(View view) {
        // The numeric IDs are Android framework resources for the button labels and the dialog
        // icon.
        new AlertDialog.Builder(CustomerLoginActivity.activityRef).setTitle("تأكيد توقيف المستخدم").setMessage("هل انت متاكد انك تريد توقيف هذا المستخدم ؟").setPositiveButton(17039379, new ActivateCommandListener(this)).setNegativeButton(17039369, new DialogNoopListener(this)).setIcon(17301543).show();
    }
}
