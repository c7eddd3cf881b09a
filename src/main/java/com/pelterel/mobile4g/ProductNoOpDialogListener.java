/*
 * Dialog button handler with an empty body, so the dialog simply closes; the adapter argument is
 * ignored.
 */
package com.pelterel.mobile4g;

import android.content.DialogInterface;

class ProductNoOpDialogListener implements DialogInterface.OnClickListener {
    ProductNoOpDialogListener(BaqahAdapter baqahAdapter) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
