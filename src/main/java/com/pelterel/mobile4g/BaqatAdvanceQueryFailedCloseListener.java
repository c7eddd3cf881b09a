package com.pelterel.mobile4g;

import android.content.DialogInterface;

// Dummy listener, does nothing
final class BaqatAdvanceQueryFailedCloseListener implements DialogInterface.OnClickListener {
    /**
     * Which button was pressed makes no difference; nothing is run.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
