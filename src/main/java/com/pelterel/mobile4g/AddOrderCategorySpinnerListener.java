package com.pelterel.mobile4g;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Reacts to a category selection by refilling the dependent spinner, but not on the first call.
 */
class AddOrderCategorySpinnerListener implements AdapterView.OnItemSelectedListener {

    final AddOrderByCateActivity activity;

    AddOrderCategorySpinnerListener(AddOrderByCateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        try {
            // Assumes the selected view is a TextView; item text is expected as "key:label".
            String selItem = ((TextView) view).getText().toString();
            String[] sArray = selItem.split("\\:");
            selItem = sArray[0].toString();

            // The refill is skipped while firstCateSelection is anything but "NO", and the flag is
            // then set to "NO", so only later selections refill.
            if (activity.firstCateSelection.equals("NO")) {

                activity.loadProductsForCate(selItem);

            }
            activity.firstCateSelection = "NO";
        } catch (Exception e) {
            // Errors, such as a null view, show as a long toast instead of crashing.
            Toast.makeText(activity.getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

}
