/*
 * Handles a click by asking for confirmation first: it shows a Snackbar anchored to the clicked
 * view, and only the Snackbar's action button runs the activity's exportActionListener.
 */
package com.pelterel.mobile4g;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

class AccountExportConfirmListener implements View.OnClickListener {
    final AccountDetailsActivity activity;

    AccountExportConfirmListener(AccountDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // LENGTH_INDEFINITE keeps the prompt until the export action
        // is tapped or the Snackbar is dismissed.
        Snackbar snackbar = Snackbar.make(view, "\u0647\u0644 \u0627\u0646\u062a \u0645\u062a\u0627\u0643\u062f \u0627\u0646\u0643 \u062a\u0631\u064a\u062f \u0627\u0644\u062a\u0635\u062f\u064a\u0631 \u0627\u0644\u0649 \u0627\u0643\u0633\u0644  \u061f", Snackbar.LENGTH_INDEFINITE);
        // exportActionListener is read from the activity each time the prompt is shown, so the
        // action runs whatever listener the activity holds at that moment.
        snackbar.setAction("\u062a\u0635\u062f\u064a\u0631", activity.exportActionListener);
        snackbar.show();
    }
}
