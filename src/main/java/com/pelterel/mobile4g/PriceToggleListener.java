/*
 * Recomputes the confirm screen's total when the price switch changes: checked picks price3Value
 * and category "3", unchecked picks unitPriceText and the activity's priceType. The chosen price
 * goes into the static ConfirmActivity.currentPrice and the total into the static priceEdit field.
 */
package com.pelterel.mobile4g;

import android.text.TextUtils;
import android.widget.CompoundButton;

class PriceToggleListener implements CompoundButton.OnCheckedChangeListener {
    final ConfirmActivity activity;

    PriceToggleListener(ConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        float total;
        if (isChecked) {
            ConfirmActivity.currentPrice = Float.parseFloat(this.activity.price3Value);
            this.activity.chosenPrice = this.activity.price3Value;
            this.activity.priceCategory = "3";
            // When needQuantity is not "1" in any letter case the total is the price itself;
            // otherwise it is quantity times price, and an empty quantity writes 0.0 and returns
            // before rounding.
            if (!this.activity.needQuantity.equalsIgnoreCase("1")) {
                total = ConfirmActivity.currentPrice;
            } else if (ConfirmActivity.quantityEdit.getText() == null || TextUtils.isEmpty(ConfirmActivity.quantityEdit.getText().toString())) {
                total = Float.parseFloat("0");
                ConfirmActivity.priceEdit.setText(String.valueOf(total));
                return;
            } else {
                total = Float.parseFloat(ConfirmActivity.quantityEdit.getText().toString()) * ConfirmActivity.currentPrice;
            }
        } else {
            ConfirmActivity.currentPrice = Float.parseFloat(this.activity.unitPriceText);
            this.activity.chosenPrice = this.activity.unitPriceText;
            this.activity.priceCategory = this.activity.priceType;
            if (!this.activity.needQuantity.equalsIgnoreCase("1")) {
                total = ConfirmActivity.currentPrice;
            } else if (ConfirmActivity.quantityEdit.getText() == null || TextUtils.isEmpty(ConfirmActivity.quantityEdit.getText().toString())) {
                total = Float.parseFloat("0");
                ConfirmActivity.priceEdit.setText(String.valueOf(total));
                return;
            } else {
                total = Float.parseFloat(ConfirmActivity.quantityEdit.getText().toString()) * ConfirmActivity.currentPrice;
            }
        }
        // Rounds to two decimals, e.g. quantity 3 at 0.333 gives about 0.999, which rounds to 100
        // hundredths and shows as 1.0; a non-numeric price or quantity makes parseFloat throw
        // NumberFormatException.
        ConfirmActivity.priceEdit.setText(String.valueOf(Math.round(100.0d * total) / 100.0d));
    }
}
