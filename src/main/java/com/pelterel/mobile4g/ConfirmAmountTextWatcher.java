/*
 * Recomputes ConfirmActivity's price field on every edit of the watched text. When needQuantity is
 * "1", the total is the typed quantity times ConfirmActivity.currentPrice; otherwise it is
 * currentPrice alone, rounded to two places. It reads and writes the static quantityEdit and
 * priceEdit, so those must be set before typing starts.
 */
package com.pelterel.mobile4g;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class ConfirmAmountTextWatcher implements TextWatcher {
    final ConfirmActivity activity;

    ConfirmAmountTextWatcher(ConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        float total;
        // Any value other than "1" skips the quantity and shows the unit price.
        if (this.activity.needQuantity.equalsIgnoreCase("1")) {
            if (ConfirmActivity.quantityEdit.getText() == null || TextUtils.isEmpty(ConfirmActivity.quantityEdit.getText().toString())) {
                // An empty quantity shows 0.0, the text of Float 0.
                ConfirmActivity.priceEdit.setText(String.valueOf(Float.parseFloat("0")));
                return;
            }
            // Text that is not a number yet, such as "." or "-", shows 0.0 as an empty quantity
            // does. Example: 3 × 2.5 gives 7.5.
            try {
                total = Float.parseFloat(ConfirmActivity.quantityEdit.getText().toString()) * ConfirmActivity.currentPrice;
            } catch (NumberFormatException e) {
                ConfirmActivity.priceEdit.setText(String.valueOf(Float.parseFloat("0")));
                return;
            }
        } else {
            total = ConfirmActivity.currentPrice;
        }
        // Rounded to two decimal places
        ConfirmActivity.priceEdit.setText(String.valueOf(Math.round(total * 100.0d) / 100.0d));
    }
}
