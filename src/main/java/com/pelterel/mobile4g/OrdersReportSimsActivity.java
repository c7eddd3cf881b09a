/*
 * Shows SIM order report rows from the shared static table AppContext.simReportRows in a
 * RecyclerView, with their count and price total. parseSimOrders rebuilds that table from
 * comma-separated lines, growing it one row per line through growSimTable, and sets
 * AppContext.simReportRowCount. onCreate stores the instance in the static activity field before
 * buildSimOrderItems runs, because that method finds the count and total views through it. The
 * resulting SimOrderRow list goes to a SimOrderReportAdapter.
 */
package com.pelterel.mobile4g;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class OrdersReportSimsActivity extends AppCompatActivity {
    /**
     * The static methods read views through this field, so onCreate must have set it first.
     */
    public static Activity activity;
    RecyclerView recyclerView;
    Context context;
    RecyclerView.Adapter adapter;
    RecyclerView.LayoutManager layoutManager;

    /**
     * Reads the static activity, so it must run after onCreate has set it; the orders argument is
     * not read, and rows come from AppContext.simReportRows.
     */
    public static List buildSimOrderItems(String orders) {
        List items = new ArrayList();
        double priceTotal = 0;
        TextView textViewOrderCount = (TextView) activity.findViewById(R.id.textViewOrderCount);
        TextView textViewPriceTotal = (TextView) activity.findViewById(R.id.textViewPriceTotal);

        textViewOrderCount.setText(String.valueOf(AppContext.simReportRows.length));
        try {
            for (int i = 0; i < AppContext.simReportRows.length; i++) {
                // SimOrderRow receives columns 0, 2, 1, 4, 3, 5, 6; column 3 is the price that
                // gets summed below.
                items.add(new SimOrderRow(
                        AppContext.simReportRows[i][0].toString(),
                        AppContext.simReportRows[i][2].toString(),
                        AppContext.simReportRows[i][1].toString(),
                        AppContext.simReportRows[i][4].toString(),
                        AppContext.simReportRows[i][3].toString(),
                      AppContext.simReportRows[i][5].toString() ,
                     AppContext.simReportRows[i][6].toString()));
                // A price that is not a number ends the loop in the catch after its row was added,
                // leaving the total of the earlier rows on screen.
                double orderPrice = Double.parseDouble(AppContext.simReportRows[i][3].toString());
                priceTotal += orderPrice;
                textViewPriceTotal.setText(String.valueOf(priceTotal));

            }
        } catch (Exception exp) {

            Toast.makeText(activity, exp.getMessage(), Toast.LENGTH_LONG).show();
        }


        return items;


    }

    public static void parseSimOrders(String[] orders) {
        String line = "";

        // Resetting to zero rows discards any earlier parse; growSimTable gives each new row seven
        // columns whatever this starting width is.
        AppContext.simReportRows = new String[0][6];
        int i = 0, j = 0;
        for (int k = 0; k < orders.length; k++) {
            j = 0;

            AppContext.simReportRows = growSimTable(AppContext.simReportRows, 1);

            line = orders[k].toString();

            // Each line needs at least sixteen fields, because field 15 is read. Fields 1 to 5
            // fill columns 0 to 4, field 15 fills column 5 and field 6 fills column 6. split drops
            // trailing empty fields, which can make a line too short.
            String[] fields = line.split("\\,");
            AppContext.simReportRows[i][j] = fields[1].toString();
            j = j + 1;
            AppContext.simReportRows[i][j] = fields[2].toString();
            j = j + 1;
            AppContext.simReportRows[i][j] = fields[3].toString();
            j = j + 1;
            AppContext.simReportRows[i][j] = fields[4].toString();
            j = j + 1;
            AppContext.simReportRows[i][j] = fields[5].toString();
            j = j + 1;
            AppContext.simReportRows[i][j] = fields[15].toString();
            j = j + 1;
            AppContext.simReportRows[i][j] = fields[6].toString();

            i = i + 1;

        }

        // The row count is stored in simReportRowCount.
        AppContext.simReportRowCount = i;

    }

    /**
     * Grow the table by one row
     */
    public static String[][] growSimTable(String[][] table, int rowsToAdd) {

        // Returns a copy with one extra all-null row and seven columns; for example, 3 rows become
        // 4 x 7.
        String[][] newTable = new String[table.length + 1][7];
        int i = 0;
        for (i = 0; i < table.length; i++) {

            newTable[i][0] = table[i][0];
            newTable[i][1] = table[i][1];
            newTable[i][2] = table[i][2];
            newTable[i][3] = table[i][3];
            newTable[i][4] = table[i][4];
            newTable[i][5] = table[i][5];
            newTable[i][6] = table[i][6];
        }

        return newTable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders_report_sims);

        // Must come before buildSimOrderItems below, which reads views through activity.
        activity = this;
        context = getApplicationContext();
        // Instantiate Recycler View references
        recyclerView = (RecyclerView) findViewById(R.id.recycler_viewOrderReports);

        // Instantiate linear layout manager
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // Instantiate custom adapter
        adapter = new SimOrderReportAdapter(context, buildSimOrderItems("all"));
        // Set the adapter on the recycler view references
        recyclerView.setAdapter(adapter);
    }


}
