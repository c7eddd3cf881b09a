package com.pelterel.mobile4g;

import android.content.DialogInterface;

/**
 * A dialog button handler that does nothing. The dialog closes itself.
 */
final class CustomerEditTypeRefusedCloseListener implements DialogInterface.OnClickListener {
    CustomerEditTypeRefusedCloseListener() {
    }

    /**
     * The which argument is ignored, so every button behaves alike.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
