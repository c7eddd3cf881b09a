package com.pelterel.mobile4g;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the product categories of AppContext.companyRows; a tap opens AddProductToOrderActivity,
 * and the product it returns is passed on to this screen's caller.
 */
public class SelectProductCategoriesActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_product_categories);

        // One "id:name" entry per row, in the order of companyRows, which the click listener
        // indexes by position.
        List<String> categories = new ArrayList<String>();
        for (int i = 0; i < AppContext.companyRows.length; i++) {
            // Only the first two columns are shown, e.g. a row starting with 12 and Cards appears
            // as "12:Cards". An empty companyRows gives an empty list.
            categories.add(AppContext.companyRows[i][0] + ":" + AppContext.companyRows[i][1]);
        }
        ListView categoriesList = (ListView) findViewById(R.id.listViewProductCategories);
        categoriesList.setAdapter(new ArrayAdapter<String>(this, R.layout.listview_layout, categories));
        categoriesList.setOnItemClickListener(new ProductCategoryItemClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 with RESULT_OK is handled; a cancelled pick or any other result
        // leaves this screen open for another choice.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            // The PRODUCT_* extras go back unchanged.
            setResult(Activity.RESULT_OK, data);
            // Finishing passes the picked product straight back to this screen's caller.
            finish();
        }
    }
}
