package com.pelterel.mobile4g;

import android.content.DialogInterface;

/**
 * Dialog button handler that intentionally does nothing.
 */
final class BaqatHasAdvanceCloseListener implements DialogInterface.OnClickListener {
    BaqatHasAdvanceCloseListener() {
    }

    /**
     * Neither argument is read; the handler keeps no state.
     */
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
