/*
 * Watches the phone-number field on BaqatActivity and, once the typed number reaches a recognised
 * length and prefix, selects the matching operator and loads its packages. Only onTextChanged does
 * any work. It reads the shared static phoneNumberField rather than its CharSequence argument. It
 * compares against the static lastNumber, so the same number typed again does not trigger another
 * load.
 */
package com.pelterel.mobile4g;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class BaqatNumberTextWatcher implements TextWatcher {
    final BaqatActivity activity;

    BaqatNumberTextWatcher(BaqatActivity instance) {
        this.activity = instance;
    }

    public void afterTextChanged(Editable s) {
        // Empty override
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Empty override
    }

    /**
     * Any non-empty text shows the input action view, while clearing the field hands control to
     * onNumberCleared instead; this runs on every change, before the length checks below.
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if(BaqatActivity.phoneNumberField.getText().length() > 0) {
            activity.inputActionView.setVisibility(View.VISIBLE);
        } else {
            activity.onNumberCleared();
        }

        // Nine characters are matched by prefix in the order 77, 73, 71, 70. For example,
        // 731234567 fails the 77 test, selects the 73 prefix and loads packages for mobileTypeMtn.
        // A matched prefix always returns early, even when the number equals lastNumber and
        // nothing is loaded.
        if(BaqatActivity.phoneNumberField.getText().length() == 9) {
            if(BaqatActivity.phoneNumberField.getText().toString().startsWith("77")) {
                if(!BaqatActivity.phoneNumberField.getText().toString().equals(BaqatActivity.lastNumber)) {
                    activity.selectPrefix77();
                    // Only the 77 branch also calls queryAdvance after loading.
                    activity.loadPackages(1, AppContext.tabAll);
                    activity.queryAdvance();
                }
                return;
            }
            if(BaqatActivity.phoneNumberField.getText().toString().startsWith("73")) {
                if(!BaqatActivity.phoneNumberField.getText().toString().equals(BaqatActivity.lastNumber)) {
                    activity.selectPrefix73();
                    activity.loadPackagesByType(1, AppContext.mobileTypeMtn, AppContext.tabAll);
                }
                return;
            }
            if(BaqatActivity.phoneNumberField.getText().toString().startsWith("71")) {
                if(!BaqatActivity.phoneNumberField.getText().toString().equals(BaqatActivity.lastNumber)) {
                    activity.selectPrefix71();
                    activity.loadPackagesByType(1, AppContext.mobileTypeSabafon, AppContext.tabAll);
                }
                return;
            }
            if(BaqatActivity.phoneNumberField.getText().toString().startsWith("70")) {
                if(!BaqatActivity.phoneNumberField.getText().toString().equals(BaqatActivity.lastNumber)) {
                    activity.selectPrefix70();
                    activity.loadPackagesByType(1, AppContext.mobileTypeY, AppContext.tabAll);
                }
                return;
            }
        } else if(BaqatActivity.phoneNumberField.getText().length() == 8) {
            // Eight characters starting with 0 are treated as a landline. Every eight-character
            // input returns here, so the result text is left as it is whether or not it matched.
            if((BaqatActivity.phoneNumberField.getText().toString().startsWith("0")) && !BaqatActivity.phoneNumberField.getText().toString().equals(BaqatActivity.lastNumber)) {
                activity.selectLandline();
                activity.loadPackagesByType(1, AppContext.mobileTypeLandline, AppContext.tabAll);
            }
            return;
        }
        // Reached only for lengths other than 8 and 9, or for nine characters with none of the
        // four prefixes; the previous result text is cleared.
        activity.resultText.setText("");
    }
}
