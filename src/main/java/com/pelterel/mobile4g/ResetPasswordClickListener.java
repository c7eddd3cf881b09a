/*
 * Click listener that forwards the clicked view to the reset-password activity's onResetClick,
 * holding only that activity reference.
 */
package com.pelterel.mobile4g;

import android.view.View;

class ResetPasswordClickListener implements View.OnClickListener {
    final ResetPasswordActivity activity;

    ResetPasswordClickListener(ResetPasswordActivity resetPasswordActivity) {
        this.activity = resetPasswordActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onResetClick(v);
    }
}
