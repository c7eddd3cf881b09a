/*
 * Relays every checked-item change in the radio group to BaqatActivity.onRadioChanged, ignoring
 * which group fired and which button is now checked.
 */
package com.pelterel.mobile4g;

import android.widget.RadioGroup;

class BaqatListChoiceListener implements RadioGroup.OnCheckedChangeListener {
    final BaqatActivity activity;

    BaqatListChoiceListener(final BaqatActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        this.activity.onRadioChanged();
    }
}
