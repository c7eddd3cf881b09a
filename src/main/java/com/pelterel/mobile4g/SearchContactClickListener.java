/*
 * Passes each click, along with the clicked view, to onSearchClick on the SearchContactActivity
 * given at construction.
 */
package com.pelterel.mobile4g;

import android.view.View;

class SearchContactClickListener implements View.OnClickListener {
    final SearchContactActivity activity;

    SearchContactClickListener(SearchContactActivity activityInstance) {
        this.activity = activityInstance;
    }

    @Override
    public void onClick(View v) {
        activity.onSearchClick(v);
    }
}
