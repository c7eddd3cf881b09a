/*
 * Click listener that forwards each click to the static MainActivity.onAccountClick with the
 * stored activity and the view.
 */
package com.pelterel.mobile4g;

import android.view.View;

class MainAccountClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainAccountClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.onAccountClick(this.activity, v);
    }
}
