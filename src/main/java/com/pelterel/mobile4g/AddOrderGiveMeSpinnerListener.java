/*
 * Recomputes the order form's quantity and total price fields whenever an item is picked in a
 * spinner, reading the part of the item's text before the first colon as a number. Two flags on
 * the activity choose the formula. giveMeEnabled decides whether that number is added to the
 * quantity or to the price. quantityRequired decides whether the total is quantity times unitPrice
 * or comes from unitPrice alone. Every branch ends by writing a value into totalPriceField.
 */
package com.pelterel.mobile4g;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class AddOrderGiveMeSpinnerListener implements AdapterView.OnItemSelectedListener {

    final AddOrderByCateActivity activity;

    AddOrderGiveMeSpinnerListener(AddOrderByCateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        String selItem = ((TextView) view).getText().toString();
        // Text without a colon is used whole; the leading part must parse as a number, or
        // Float.parseFloat and Integer.parseInt throw NumberFormatException, which nothing here
        // catches.
        String[] sArray = selItem.split("\\:");
        selItem = sArray[0].toString();
        // Both flags are compared with "1" ignoring case, so any other value, such as "0", takes
        // the else branch.
        if (activity.giveMeEnabled.equalsIgnoreCase("1")) {
            if (activity.quantityRequired.equalsIgnoreCase("1")) {
                if (activity.quantityField.getText() == null) {
                    // With no text object in the quantity field, the total is just the selected
                    // number, e.g. item "2:..." shows "2.0".
                    Float aFloat1 = Float.parseFloat("0");
                    aFloat1 = aFloat1 + Float.parseFloat(selItem);
                    activity.totalPriceField.setText(String.valueOf(aFloat1));

                } else {
                    // The quantity becomes quantityDefault plus the selected number, e.g. default
                    // "1" and item "2:..." give 3; both must be integer strings.
                    activity.quantityField.setText(String.valueOf(Integer.parseInt(String.valueOf(Integer.parseInt(activity.quantityDefault) + Integer.parseInt(selItem)))));

                    if (TextUtils.isEmpty(activity.quantityField.getText().toString()))
                    {
                        Float aFloat1 = Float.parseFloat("0");
                        aFloat1 = aFloat1 + Float.parseFloat(selItem);
                        activity.totalPriceField.setText(String.valueOf(aFloat1));
                    } else {
                        // The total is quantity times unitPrice rounded to two decimals, e.g. 2 ×
                        // 1.333 = 2.666, Math.round(266.6) = 267, shown as 2.67.
                        Float f2 = (Float.parseFloat(activity.quantityField.getText().toString()) * activity.unitPrice);

                        double dd2 = f2.doubleValue();
                        dd2 = Math.round(dd2 * 100.0);
                        dd2 = dd2 / 100.0;
                        activity.totalPriceField.setText(String.valueOf(dd2));
                    }
                }
            } else {
                // Without a quantity, the selected number is added to the unit price and rounded
                // to cents, e.g. 10.5 + 2 = 12.5.
                double dx = activity.unitPrice + Float.parseFloat(selItem);
                dx = Math.round(dx * 100.0);
                dx = dx / 100.0;
                activity.totalPriceField.setText(String.valueOf(dx));
            }
        } else {
            if (activity.quantityRequired.equalsIgnoreCase("1")) {
                if (activity.quantityField.getText() == null) {
                    Float aFloat1 = Float.parseFloat("0");
                    activity.totalPriceField.setText(String.valueOf(aFloat1));

                } else {
                    // With the extra disabled, the quantity resets to quantityDefault, so nothing
                    // from the selection is added.
                    activity.quantityField.setText(activity.quantityDefault);
                    if (TextUtils.isEmpty(activity.quantityField.getText().toString())) {
                        Float aFloat1 = Float.parseFloat("0");
                        activity.totalPriceField.setText(String.valueOf(aFloat1));
                    } else {
                        Float f2 = (Float.parseFloat(activity.quantityField.getText().toString()) * activity.unitPrice);

                        double dd2 = f2.doubleValue();
                        dd2 = Math.round(dd2 * 100.0);
                        dd2 = dd2 / 100.0;
                        activity.totalPriceField.setText(String.valueOf(dd2));
                    }
                }
            } else {
                // Only the unit price is shown, rounded to two decimals through the same ×100,
                // round, ÷100 steps.
                double dx = activity.unitPrice;
                dx = Math.round(dx * 100.0);
                dx = dx / 100.0;
                activity.totalPriceField.setText(String.valueOf(dx));
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
