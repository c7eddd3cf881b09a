/*
 * Lists the products of one category as a table with a select button per row. onCreate stores
 * itself in the static hostActivity, binds the static table, reads the category id from the
 * "PRODUCT_CATE_ID" extra and calls populateProducts, which rebuilds the table from
 * AppContext.productRows. Each select button carries its product's row index as its view id for
 * ProductSelectListener.
 */
package com.pelterel.mobile4g;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class AddProductToOrderActivity extends Activity {

    /**
     * Serves as the Context for every row and view built in populateProducts, so it must be set
     * before that method runs, as onCreate does.
     */
    public static Activity hostActivity;
    static TableLayout productsTable;
    String productCateId;


    public void populateProducts() {

        // Clearing first makes a repeat call rebuild the table instead of appending a second
        // header and copies of the rows.
        productsTable.removeAllViews();


        // The header has three cells to match the data rows; the third is blank and sits above the
        // button column.
        TableRow headertr = new TableRow(hostActivity);
        headertr.setMinimumHeight(50);
        headertr.setBackgroundColor(Color.parseColor("#FFFF8800"));
        TextView productNameLabel = new TextView(hostActivity);
        productNameLabel.setText("اسم الصنف");
        productNameLabel.setPadding(20, 0, 20, 0);
        productNameLabel.setTextColor(Color.BLACK);
        productNameLabel.setGravity(Gravity.CENTER);
        productNameLabel.setBackgroundColor(Color.parseColor("#FFFF8800"));
        headertr.addView(productNameLabel);

        TextView productPriceLabel = new TextView(hostActivity);
        productPriceLabel.setText("سعر الصنف");
        productPriceLabel.setPadding(20, 0, 20, 0);
        productPriceLabel.setTextColor(Color.BLACK);
        productPriceLabel.setGravity(Gravity.CENTER);
        productPriceLabel.setBackgroundColor(Color.parseColor("#FFFF8800"));
        headertr.addView(productPriceLabel);

        TextView productSelectLabel = new TextView(hostActivity);
        productSelectLabel.setText(" ");
        productSelectLabel.setPadding(20, 0, 20, 0);
        productSelectLabel.setTextColor(Color.BLACK);
        productSelectLabel.setGravity(Gravity.CENTER);
        productSelectLabel.setBackgroundColor(Color.parseColor("#FFFF8800"));
        headertr.addView(productSelectLabel);

        productsTable.addView(headertr);


        List<String> productsList = new ArrayList<String>();


        // Loops to orderRowCount rather than the array length, so that count must not exceed the
        // number of rows in AppContext.productRows.
        for (int row = 0; row < AppContext.productRowCount; row++
        ) {

            // Column 7 holds the category id and is matched ignoring case; if the extra was
            // missing, productCateId is null and this call throws.
            if (productCateId.equalsIgnoreCase(AppContext.productRows[row][7])) {


                TableRow mainTR = new TableRow(hostActivity);
                mainTR.setMinimumHeight(50);
                mainTR.setBackgroundColor(Color.parseColor("#a81a28"));

                TextView productNameTv = new TextView(hostActivity);

                // Column 1 is shown as the name and column 4 as the price.
                productNameTv.setText(AppContext.productRows[row][1]);
                productNameTv.setPadding(20, 0, 20, 0);
                productNameTv.setTextColor(Color.WHITE);
                productNameTv.setBackgroundColor(Color.parseColor("#711b28"));
                mainTR.addView(productNameTv);

                TextView productPriceTv = new TextView(hostActivity);
                productPriceTv.setText(AppContext.productRows[row][4]);
                productPriceTv.setPadding(20, 0, 20, 0);
                productPriceTv.setTextColor(Color.WHITE);
                productPriceTv.setBackgroundColor(Color.parseColor("#711b28"));
                mainTR.addView(productPriceTv);


                Button selectButton = new Button(hostActivity);
                selectButton.setText("اختيار الصنف");
                // The button id is the row index in AppContext.productRows, so the click listener can find the
                // chosen product.
                selectButton.setId(row);
                selectButton.setOnClickListener(new ProductSelectListener(this));
                mainTR.addView(selectButton);

                // Rows outside the category are skipped, so button ids follow productRows indices
                // with gaps: matches at rows 2 and 5 give buttons with ids 2 and 5.
                productsTable.addView(mainTR);
                // Each kept row is also recorded as "col0:col1:col4", for example "12:Cable:5.5"
                // for a product with id 12.
                productsList.add(AppContext.productRows[row][0] + ":" + AppContext.productRows[row][1] + ":" + AppContext.productRows[row][4]);
            }
        }

        final ArrayAdapter<String> mArrayAdapter = new ArrayAdapter<String>(AddProductToOrderActivity.this, R.layout.listview_layout, productsList);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_product_to_order);

        hostActivity = this;

        productsTable = (TableLayout) findViewById(R.id.productsTableLinear);
        productCateId = getIntent().getStringExtra("PRODUCT_CATE_ID");
        populateProducts();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.add_product_to_order, menu);
        return true;
    }
}
