/*
 * Gives the same result as the filtered listener: the tapped row's entry in phoneNumbers is
 * returned as SelectedPhoneNumber with RESULT_OK, and the search screen closes.
 */
package com.pelterel.mobile4g;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SearchContactItemClickListener implements AdapterView.OnItemClickListener {
    final SearchContactActivity activity;

    SearchContactItemClickListener(SearchContactActivity parent) {
        this.activity = parent;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent intent = new Intent();
        // Index i must match the order of phoneNumbers; setResult comes before finish so that the
        // caller receives it.
        intent.putExtra("SelectedPhoneNumber", activity.phoneNumbers[i].toString());
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
