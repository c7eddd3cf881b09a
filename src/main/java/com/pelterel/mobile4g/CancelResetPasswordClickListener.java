/*
 * Click listener that hands the clicked view to the reset-password activity's onCancelClick; it
 * keeps no state beyond that activity reference.
 */
package com.pelterel.mobile4g;

import android.view.View;

class CancelResetPasswordClickListener implements View.OnClickListener {
    final ResetPasswordActivity activity;

    CancelResetPasswordClickListener(ResetPasswordActivity resetPasswordActivity) {
        this.activity = resetPasswordActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onCancelClick(v);
    }
}
