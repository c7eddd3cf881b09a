/*
 * Shows a yes/no alert dialog on MainActivity.instance. Yes hands control to
 * HideAllOrdersConfirmListener and no to HideAllOrdersConfirmCloseListener, both constructed with
 * this listener, so nothing changes until a button is pressed.
 */
package com.pelterel.mobile4g;

import android.app.AlertDialog;
import android.view.View;

final class HideAllOrdersClickListener implements View.OnClickListener {
    HideAllOrdersClickListener() {
    }

    @Override
    public void onClick(View view) {
        new ActivityHelper();
        // The static MainActivity.instance must be a live activity to host the dialog; show()
        // returns at once, and the choice arrives later through the button listeners.
        new AlertDialog.Builder(MainActivity.instance)
                .setTitle("\u062a\u0623\u0643\u064a\u062f \u0627\u062e\u0641\u0627\u0621 \u0627\u0644\u0637\u0644\u0628\u0627\u062a")
                .setMessage("\u0647\u0644 \u0627\u0646\u062a \u0645\u062a\u0627\u0643\u062f \u0627\u0646\u0643 \u062a\u0631\u064a\u062f \u0627\u062e\u0641\u0627\u0621 \u062c\u0645\u064a\u0639 \u0627\u0644\u0637\u0644\u0628\u0627\u062a \u0645\u0646 \u0627\u0644\u0642\u0627\u0626\u0645\u0629 \u0627\u0644\u0631\u0626\u064a\u0633\u064a\u0629 \u061f")
                .setPositiveButton(android.R.string.yes, new HideAllOrdersConfirmListener(this))
                .setNegativeButton(android.R.string.no, new HideAllOrdersConfirmCloseListener(this))
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }
}
