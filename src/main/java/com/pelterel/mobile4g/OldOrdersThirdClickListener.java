package com.pelterel.mobile4g;

import android.view.View;

/**
 * Forwards the click to the activity through its synthetic accessor.
 */
class OldOrdersThirdClickListener implements View.OnClickListener {
    final OldOrdersParametersActivity activity;

    OldOrdersThirdClickListener(OldOrdersParametersActivity oldOrdersParametersActivity) {
        this.activity = oldOrdersParametersActivity;
    }

    @Override
    public void onClick(View v) {
        OldOrdersParametersActivity.access$1000(this.activity, v);
    }
}
