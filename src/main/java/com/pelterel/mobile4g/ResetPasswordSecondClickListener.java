package com.pelterel.mobile4g;

import android.view.View;

/**
 * Forwards clicks to onCancelClick on the activity.
 */
class ResetPasswordSecondClickListener implements View.OnClickListener {
    final ResetPasswordActivity activity;

    ResetPasswordSecondClickListener(ResetPasswordActivity resetPasswordActivity) {
        this.activity = resetPasswordActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onCancelClick(v);
    }
}
