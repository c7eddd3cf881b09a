/*
 * Handles the delete button of a held-package row. It validates the number currently in
 * BaqatActivity's shared phone field and, if the number is valid, asks for confirmation before
 * cancelling that row's subscription. Confirming passes the number and this listener to
 * CancelSubscriptionConfirmListener, which reaches the row's code and delete button through owner.
 * Declining goes to CancelSubscriptionConfirmCloseListener.
 */
package com.pelterel.mobile4g;

import android.app.AlertDialog;
import android.view.View;

class CancelSubscriptionClickListener implements View.OnClickListener {
    /**
     * The row whose name appears in the dialog text and whose code and delete button the confirm
     * handler uses.
     */
    final HeldBaqahViewHolder owner;

    CancelSubscriptionClickListener(HeldBaqahViewHolder viewHolder, HeldBaqatAdapter adapter) {
        this.owner = viewHolder;
    }

    @Override
    public void onClick(View view) {
        // The number comes from the static field at click time, not from the row, so the field
        // must hold the target number when the button is pressed.
        String number = BaqatActivity.phoneNumberField.getText().toString();
        String validation = BaqatActivity.validatePhoneNumber(number);
        // validatePhoneNumber returns "YES" or an ERRORn code. Any other value falls through silently.
        if(validation.equals("YES")) {
            // Confirmation dialog
            AlertDialog.Builder builder = new AlertDialog.Builder(BaqatActivity.instance)
                    .setTitle("تأكيد حذف الاشتراك")
                    .setMessage("هل انت متاكد انك تريد الغاء الاشتراك \n"+this.owner.nameText.getText().toString()+"\n من الرقم \n"+number)
                    .setPositiveButton(android.R.string.yes, new CancelSubscriptionConfirmListener(this, number))
                    .setNegativeButton(android.R.string.no, new CancelSubscriptionConfirmCloseListener(this))
                    .setIcon(android.R.drawable.ic_dialog_alert);
            builder.show();
        } else {
            // ERROR3 and ERROR4 show the same invalid-data message; each recognised error code
            // marks the field with its message and moves focus to it.
            if(validation.equals("ERROR1")) {
                BaqatActivity.phoneNumberField.setError(BaqatActivity.instance.getString(R.string.error_field_required));
                BaqatActivity.phoneNumberField.requestFocus();
            }

            if(validation.equals("ERROR2")) {
                BaqatActivity.phoneNumberField.setError(BaqatActivity.instance.getString(R.string.MobileNumberHent));
                BaqatActivity.phoneNumberField.requestFocus();
            }

            if(validation.equals("ERROR3")) {
                BaqatActivity.phoneNumberField.setError(BaqatActivity.instance.getString(R.string.error_invalid_data));
                BaqatActivity.phoneNumberField.requestFocus();
            }

            if(validation.equals("ERROR4")) {
                BaqatActivity.phoneNumberField.setError(BaqatActivity.instance.getString(R.string.error_invalid_data));
                BaqatActivity.phoneNumberField.requestFocus();
            }
        }
    }
}
