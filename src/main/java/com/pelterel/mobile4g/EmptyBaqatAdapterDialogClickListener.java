/*
 * A dialog button handler whose onClick does nothing, so pressing that button runs no app code.
 */
package com.pelterel.mobile4g;

import android.content.DialogInterface;

class EmptyBaqatAdapterDialogClickListener implements DialogInterface.OnClickListener {
    EmptyBaqatAdapterDialogClickListener(BaqatAdapter baqatAdapter) {
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
