/*
 * Click listener that passes the clicked view to fetchLastAmount on the YourAccountActivity it was
 * built with.
 */
package com.pelterel.mobile4g;

import android.view.View;

class YourAccountClickListener implements View.OnClickListener {
    final YourAccountActivity activity;

    YourAccountClickListener(YourAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.fetchLastAmount(view);
    }
}
