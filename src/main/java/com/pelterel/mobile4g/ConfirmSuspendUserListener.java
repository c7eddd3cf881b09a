/*
 * On click, shows a yes/no alert on CustomerLoginActivity's shared activity reference, asking to
 * confirm that the user should be suspended. Both buttons get listeners built from this object, so
 * they can reach the row's holder through it.
 */
package com.pelterel.mobile4g;

import android.app.AlertDialog;
import android.view.View;

class ConfirmSuspendUserListener implements View.OnClickListener {
    final CustLoginViewHolder holder;

    ConfirmSuspendUserListener(CustLoginViewHolder custLoginViewHolder) {
        this.holder = custLoginViewHolder;
    }

    @Override
    public void onClick(View view) {
        new AlertDialog.Builder(CustomerLoginActivity.activityRef).setTitle("تأكيد توقيف المستخدم").setMessage("هل انت متاكد انك تريد توقيف هذا المستخدم ؟").setPositiveButton(android.R.string.yes, new SuspendUserConfirmListener(this)).setNegativeButton(android.R.string.no, new SuspendUserConfirmCloseListener(this)).setIcon(android.R.drawable.ic_dialog_alert).show();
    }
}
