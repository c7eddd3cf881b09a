/*
 * When a list entry is tapped, puts the part of its text before the first colon into the
 * activity's codeInput, and prints the adapter's item at that position to standard output.
 */
package com.pelterel.mobile4g;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class NewOrderItemClickListener implements AdapterView.OnItemClickListener {
    final NewOrderActivity activity;

    NewOrderItemClickListener(NewOrderActivity activityArg) {
        activity = activityArg;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        System.out.println(parent.getItemAtPosition(position));
        // The tapped view must be a TextView. Example: "123:Product" gives "123"; text with no
        // colon is copied whole.
        String selected = ((TextView) view).getText().toString().split("\\:")[0].toString();
        activity.codeInput.setText(selected);
    }
}
