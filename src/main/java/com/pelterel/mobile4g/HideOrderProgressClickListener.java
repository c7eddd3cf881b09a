package com.pelterel.mobile4g;

import android.app.AlertDialog;
import android.view.View;

/**
 * Asks for confirmation before hiding the order at the clicked view's id.
 */
final class HideOrderProgressClickListener implements View.OnClickListener {
    HideOrderProgressClickListener() {
    }

    @Override
    public void onClick(View v) {
        // Unlike HideOrderFabClickListener, the dialog is built on MainActivity.activityContext,
        // and its confirm handler shows progress before sending.
        int index = v.getId();
        // The ActivityHelper instance is not kept, so only its constructor runs.
        new ActivityHelper();
        // The view id must be a valid orderRows index. Column 0 is sent as the order id.
        new AlertDialog.Builder(MainActivity.activityContext).setTitle("تأكيد اخفاء الطلب").setMessage("هل انت متاكد انك تريد اخفاء هذا الطلب من القائمة الرئيسية ؟").setPositiveButton(android.R.string.yes, new HideOrderProgressConfirmListener(this, MainActivity.orderRows[index][0].toString())).setNegativeButton(android.R.string.no, new HideOrderProgressConfirmCloseListener(this)).setIcon(android.R.drawable.ic_dialog_alert).show();
    }
}
