/*
 * Recomputes the add-order-by-category activity's total price field whenever the watched text
 * changes. When a quantity is required, the total is the quantity field times the activity's unit
 * price. Otherwise it is one unit price. When the give-me option is on, the number chosen in the
 * give-me spinner is added. Empty or unparsable quantity text shows zero, or just the spinner
 * amount, and returns early without rounding. Every other path rounds the result to two decimals.
 */
package com.pelterel.mobile4g;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class AmountTextWatcher implements TextWatcher {
    final AddOrderByCateActivity activity;

    AmountTextWatcher(AddOrderByCateActivity addOrderByCateActivity) {
        this.activity = addOrderByCateActivity;
    }

    public void afterTextChanged(Editable editable) {
    }

    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        double calculated;
        // The flags are strings. Only "1" turns an option on, and any other value counts as off.
        if (activity.giveMeEnabled.equalsIgnoreCase("1")) {

            // The amount is the text before the first colon of the selected spinner item, so an
            // item "5:x" gives "5". With no colon, the whole item text is used.
            String giveMeAmount = activity.giveMeSpinner.getSelectedItem().toString().split("\\:")[0].toString();
            float price;

            if (activity.quantityRequired.equalsIgnoreCase("1")) {
                    if (activity.quantityField.getText() == null || TextUtils.isEmpty(activity.quantityField.getText().toString())) {
                        // An empty quantity shows only the spinner amount as a float string, so
                        // "5" appears as "5.0".
                        activity.totalPriceField.setText(String.valueOf(Float.parseFloat("0") + Float.parseFloat(giveMeAmount)));
                        return;
                    }
                // Quantity times unit price; text that is not a number yet, such as "." or "-",
                // counts as an empty quantity. For example, 3 × 2.5 = 7.5.
                try {
                    price = Float.parseFloat(activity.quantityField.getText().toString()) * activity.unitPrice;
                } catch (NumberFormatException e) {
                    activity.totalPriceField.setText(String.valueOf(Float.parseFloat("0") + Float.parseFloat(giveMeAmount)));
                    return;
                }
            } else {
                // With no required quantity the total is one unit, so the quantity field is
                // ignored.
                price = activity.unitPrice;
            }
            // For example, quantity 3, unit price 2.5 and spinner amount 5 give 12.5.
            calculated = price + Float.parseFloat(giveMeAmount);
        } else {
            // With give-me off, quantities are handled the same way, but an empty or unparsable
            // quantity shows "0.0".
            float price;

            if (activity.quantityRequired.equalsIgnoreCase("1")) {
                    if (activity.quantityField.getText() == null || TextUtils.isEmpty(activity.quantityField.getText().toString())) {
                        activity.totalPriceField.setText(String.valueOf(Float.parseFloat("0")));
                        return;
                    }
                try {
                    price = Float.parseFloat(activity.quantityField.getText().toString()) * activity.unitPrice;
                } catch (NumberFormatException e) {
                    activity.totalPriceField.setText(String.valueOf(Float.parseFloat("0")));
                    return;
                }
            } else {
                price = activity.unitPrice;
            }
            calculated = price;
        }

        // round to two decimal places
        activity.totalPriceField.setText(String.valueOf(((double) Math.round(calculated * 100.0d)) / 100.0d));
    }
}
