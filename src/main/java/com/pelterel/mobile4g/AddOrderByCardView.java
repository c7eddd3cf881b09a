/*
 * Shows every row of AppContext.companyRows as an item in a three-column grid: buildCategoryList
 * turns the rows into CategoryItem objects, and onCreate hands that list to an
 * OperatorLogoAdapter. The activity stores itself in a static field and closes when a result for
 * request code 0 comes back as RESULT_OK.
 */
package com.pelterel.mobile4g;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of company entries, three per row, taken from AppContext.companyRows.
 */
public class AddOrderByCardView extends androidx.appcompat.app.AppCompatActivity {


    RecyclerView productCatesList;
    RecyclerView.LayoutManager layoutManager;
    RecyclerView.Adapter adapter;

    Context context;
    public static Activity parentActivity;

    /**
     * The keyword is not used; every row of companyRows becomes one item built from its columns 0
     * and 1.
     */
    public static List buildCategoryList(String keyword) {

        List<CategoryItem> categoryList = new ArrayList<>();


        String[][] companyLocalRows = AppContext.companyRows;

        for (int rowIndex = 0; rowIndex < companyLocalRows.length; rowIndex++
        ) {

            // Each row needs at least two non-null columns, since toString on a null cell throws;
            // both reads hit the same array, one through the local alias.
            categoryList.add(new CategoryItem((companyLocalRows[rowIndex][0]).toString(),
                    (AppContext.companyRows[rowIndex][1]).toString()));
        }

        return categoryList;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes and results other than RESULT_OK are ignored and leave the grid
        // open.
        if (requestCode == 0) {
            if (resultCode == Activity.RESULT_OK) {
                finish();
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_order_by_card_view);


        parentActivity = this;
        context = getApplicationContext();

        // Set up the category grid

        productCatesList = (RecyclerView) findViewById(R.id.recycler_viewProductCates);

        // Three items per grid row, so seven companies fill two full rows and put one item on a
        // third.
        layoutManager = new GridLayoutManager(context, 3);

        productCatesList.setLayoutManager(layoutManager);

        adapter = new OperatorLogoAdapter(context, buildCategoryList("all"));

        productCatesList.setAdapter(adapter);


    }


}
