/*
 * When a list item is tapped, returns that item's phone number to the calling screen as the
 * SelectedPhoneNumber extra with RESULT_OK, then closes SearchContactActivity.
 */
package com.pelterel.mobile4g;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SearchContactFilteredItemClickListener implements AdapterView.OnItemClickListener {
    final SearchContactActivity activity;

    SearchContactFilteredItemClickListener(SearchContactActivity activityInstance) {
        this.activity = activityInstance;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // The tapped position indexes phoneNumbers directly, so that array must stay in the same
        // order as the list shown.
        intent.putExtra("SelectedPhoneNumber", activity.phoneNumbers[position].toString());
        // The caller receives SelectedPhoneNumber.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
