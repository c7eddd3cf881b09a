package com.pelterel.mobile4g;

import android.content.DialogInterface;

/**
 * Negative-button handler for the hide-order dialog. The listener argument is ignored.
 */
class HideOrderFabConfirmCloseListener implements DialogInterface.OnClickListener {

    HideOrderFabConfirmCloseListener(HideOrderFabClickListener listener) {
    }

    /**
     * Both arguments are unused, and the dialog closes without sending anything.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
