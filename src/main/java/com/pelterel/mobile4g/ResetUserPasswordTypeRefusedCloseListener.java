package com.pelterel.mobile4g;

import android.content.DialogInterface;

/**
 * Empty body; the dialog closes without any further action or command.
 */
final class ResetUserPasswordTypeRefusedCloseListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
