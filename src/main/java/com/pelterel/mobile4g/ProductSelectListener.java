/*
 * Reads one row of the shared product table, picked by the clicked view's id, and when its id
 * column is positive returns the fields to AddProductToOrderActivity as a result and closes it.
 * Numeric columns are parsed and turned back into strings, so the extras carry normalized text;
 * columns 2, 3 and 7 are never read.
 */
package com.pelterel.mobile4g;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Returns the product chosen from AppContext.productRows to the calling activity as string extras.
 */
class ProductSelectListener implements View.OnClickListener {
    final AddProductToOrderActivity activity;

    ProductSelectListener(AddProductToOrderActivity addProductToOrderActivity) {
        this.activity = addProductToOrderActivity;
    }

    @Override
    public void onClick(View v) {
        new ActivityHelper();
        // The clicked view's id is used as the row index into AppContext.productRows. Ids that are not row
        // indices go out of bounds.
        int index = Integer.parseInt(AppContext.productRows[v.getId()][0]);
        String productName = AppContext.productRows[v.getId()][1];
        // Prices go through Float, so "1500" comes back as "1500.0" in PRODUCT_PRICE.
        float productPrice = Float.parseFloat(AppContext.productRows[v.getId()][4]);
        // Each parsed column must hold an integer string; an empty or non-numeric cell throws
        // NumberFormatException before any result is set.
        int progNo = Integer.parseInt(AppContext.productRows[v.getId()][5]);
        int tellNo = Integer.parseInt(AppContext.productRows[v.getId()][6]);
        int orderQuantity = Integer.parseInt(AppContext.productRows[v.getId()][8]);
        int giveMe = Integer.parseInt(AppContext.productRows[v.getId()][9]);
        int giveMeValue = Integer.parseInt(AppContext.productRows[v.getId()][10]);
        int telNum = Integer.parseInt(AppContext.productRows[v.getId()][11]);
        int haveAtt = Integer.parseInt(AppContext.productRows[v.getId()][12]);
        int haveAtt1 = Integer.parseInt(AppContext.productRows[v.getId()][13]);
        int haveAtt2 = Integer.parseInt(AppContext.productRows[v.getId()][14]);
        // Column 15 is sent under the MANIMUM_QUANTITY key.
        int maxQuantity = Integer.parseInt(AppContext.productRows[v.getId()][15]);
        // A row whose id column is zero or negative is skipped: no result is set and the activity
        // stays open, although all the parsing above has already run.
        if (index > 0) {
            Intent data = new Intent();
            // Integer.toString drops formatting such as leading zeros: "007" is sent as "7".
            data.putExtra("PRODUCT_ID", Integer.toString(index));
            data.putExtra("PRODUCT_NAME", productName);
            data.putExtra("PRODUCT_PRICE", Float.toString(productPrice));
            data.putExtra("PRODUCT_PROG_NO", Integer.toString(progNo));
            data.putExtra("PRODUCT_PHONE_NO", Integer.toString(tellNo));
            data.putExtra("PRODUCT_QUANTITY", Integer.toString(orderQuantity));
            data.putExtra("MANIMUM_QUANTITY", Integer.toString(maxQuantity));
            data.putExtra("PRODUCT_GIVE_ME", Integer.toString(giveMe));
            data.putExtra("PRODUCT_GIVE_ME_VALUE", Integer.toString(giveMeValue));
            data.putExtra("PRODUCT_TELL_NO", Integer.toString(telNum));
            data.putExtra("PRODUCT_HAVE_ATT", Integer.toString(haveAtt));
            data.putExtra("PRODUCT_HAVE_ATT1", Integer.toString(haveAtt1));
            data.putExtra("PRODUCT_HAVE_ATT2", Integer.toString(haveAtt2));
            System.out.println(orderQuantity);
            // The result is set before finish so the caller receives RESULT_OK together with these
            // extras.
            this.activity.setResult(Activity.RESULT_OK, data);
            this.activity.finish();
            System.out.println("Done");
        }
    }
}
