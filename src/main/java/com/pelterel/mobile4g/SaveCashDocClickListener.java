/*
 * Asks for confirmation before saving a new cash document. A click shows an indefinite Snackbar
 * whose save action runs the activity's submitListener, so nothing is submitted until that action
 * is tapped.
 */
package com.pelterel.mobile4g;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

class SaveCashDocClickListener implements View.OnClickListener {
    final AddCashDocActivity activity;

    SaveCashDocClickListener(AddCashDocActivity addCashDocActivity) {
        this.activity = addCashDocActivity;
    }

    @Override
    public void onClick(View view) {
        Snackbar snackbar = Snackbar.make(view, "هل انت متاكد انك تريد حفظ السند الجديد  ؟", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("حفظ", this.activity.submitListener);
        snackbar.show();
    }
}
