/*
 * Shows the details of the product picked in a spinner: the selected row's text is cut at the
 * first colon, and the part before it is passed to the activity's showProductDetails.
 */
package com.pelterel.mobile4g;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class AddOrderProductSpinnerListener implements AdapterView.OnItemSelectedListener {

    final AddOrderByCateActivity activity;

    AddOrderProductSpinnerListener(AddOrderByCateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        String item = ((TextView) view).getText().toString();
        // A text without any colon is passed through whole.
        String[] sArray = item.split("\\:");
        item = sArray[0].toString();

        activity.showProductDetails(item);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
