package com.pelterel.mobile4g;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the product picker for the tapped category and waits for its result.
 */
class ProductCategoryItemClickListener implements AdapterView.OnItemClickListener {
    final SelectProductCategoriesActivity activity;

    ProductCategoryItemClickListener(SelectProductCategoriesActivity activityArg) {
        activity = activityArg;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent go = new Intent(activity, AddProductToOrderActivity.class);
        // The tapped position indexes AppContext.companyRows directly, so the list order must
        // match that array; column 0 is sent as the category id.
        go.putExtra("PRODUCT_CATE_ID", AppContext.companyRows[position][0]);
        activity.startActivityForResult(go, 0);
    }
}
