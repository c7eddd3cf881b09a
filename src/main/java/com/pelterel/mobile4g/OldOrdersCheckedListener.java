/*
 * Shows or hides the options layout on the old-orders parameters screen whenever the group's
 * checked button changes. It reads the hide and show radio buttons directly and ignores checkedId.
 */
package com.pelterel.mobile4g;

import android.view.View;
import android.widget.RadioGroup;

class OldOrdersCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final OldOrdersParametersActivity activity;

    OldOrdersCheckedListener(OldOrdersParametersActivity oldOrdersParametersActivity) {
        this.activity = oldOrdersParametersActivity;
    }

    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // If neither button is checked, the layout keeps its current visibility.
        if (this.activity.hideOptionsRadio.isChecked()) {
            this.activity.optionsLayout.setVisibility(View.GONE);
        }
        if (this.activity.showOptionsRadio.isChecked()) {
            this.activity.optionsLayout.setVisibility(View.VISIBLE);
        }
    }
}
