/*
 * Keeps the order code preview in step with the order number field. On every text change it
 * rebuilds the code from the field's text and orderCodePrefix through buildOrderCode, or clears
 * the preview.
 */
package com.pelterel.mobile4g;

import android.text.Editable;
import android.text.TextWatcher;

class OldOrdersTextWatcher implements TextWatcher {

    final OldOrdersParametersActivity activity;

    OldOrdersTextWatcher(OldOrdersParametersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        int userLen = activity.orderNumberField.getText().length();
        String displayOrderCode = "";

        // A code is built only when the number has more than five characters, e.g. six digits;
        // with five or fewer the preview is set to an empty string.
        if (userLen > 5 && activity.orderNumberField.getText() != null) {
            displayOrderCode = activity.buildOrderCode(activity.orderNumberField.getText().toString(), OldOrdersParametersActivity.orderCodePrefix);
        }
        activity.orderCodeView.setText(displayOrderCode);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
