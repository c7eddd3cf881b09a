/*
 * Forwards every checked change in its radio group to the activity's onSelectionChanged, passing
 * neither the group nor the checked id.
 */
package com.pelterel.mobile4g;

import android.widget.RadioGroup;

class BaqatNetworkListener implements RadioGroup.OnCheckedChangeListener {
    final BaqatActivity activity;

    BaqatNetworkListener(BaqatActivity baqatActivity) {
        this.activity = baqatActivity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        this.activity.onSelectionChanged();
    }
}
