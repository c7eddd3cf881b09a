/*
 * Shows a confirmation alert on CustomerLoginActivity.activityRef before a password reset.
 * Choosing yes hands off to ResetUserPasswordConfirmListener and choosing no to
 * ResetUserPasswordConfirmCloseListener. Each receives this listener, whose host field holds the
 * view holder.
 */
package com.pelterel.mobile4g;

import android.app.AlertDialog;
import android.view.View;

class PasswordResetClickListener implements View.OnClickListener {
	final CustLoginViewHolder host;

	PasswordResetClickListener(final CustLoginViewHolder holder) {
		host = holder;
	}

	public void onClick(View v) {

		new AlertDialog.Builder(CustomerLoginActivity.activityRef)
				.setTitle("تأكيد اعادة ضبط كلمة المرور")
				.setMessage(
						"هل انت متاكد انك تريد اعادة ضبط كلمة المرر لهذا المستخدم ؟")
				.setPositiveButton(android.R.string.yes,
						new ResetUserPasswordConfirmListener(this))
				.setNegativeButton(android.R.string.no,
						new ResetUserPasswordConfirmCloseListener(this))
				.setIcon(android.R.drawable.ic_dialog_alert).show();
	}

}
