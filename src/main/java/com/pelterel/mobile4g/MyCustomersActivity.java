/*
 * Keeps the customer list in a static string table that loadCustomers fills from comma-separated
 * server records, and shows it in a RecyclerView. requestCustomers sends a command through
 * AppState. loadCustomers and refreshList are static, so code outside the activity can refill the
 * table and redraw the list. refreshList builds a CustomerListAdapter from filterCustomers, using
 * the search box text as the pattern. It relies on the static view fields that onCreate sets, so
 * it works only after onCreate has run.
 */
package com.pelterel.mobile4g;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

public class MyCustomersActivity extends AppCompatActivity {
    public static Activity activity;
    /**
     * The table starts empty and is rebuilt by loadCustomers. Each row is read as 11 columns,
     * indexes 0 to 10.
     */
    public static String[][] customerRows = ((String[][]) Array.newInstance(String.class, new int[]{0, 10}));
    /**
     * Number of rows loaded; after loadCustomers finishes it equals customerRows.length.
     */
    public static int customerRowsCount = 0;
    public static FloatingActionButton fab;
    static RecyclerView recyclerView;
    /**
     * Search button handler, built with this activity so it can reach its views.
     */
    private View.OnClickListener listener = new SearchCustomersClickListener(this);
    public static EditText searchText;
    public static Button searchbutton;

    /**
     * Renders text into a bitmap sized exactly to it: the width is the measured text width and the
     * height is ascent plus descent. Paint flag 1 turns on anti-aliasing. The baseline sits at
     * -ascent, so with an ascent of -30 and a descent of 8 the bitmap is 38 pixels high and the
     * text is drawn at y = 30.
     */
    public static Bitmap createTextBitmap(String text, float size, int color) {
        Paint paint = new Paint(1);
        paint.setTextSize(size);
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.LEFT);
        float baseline = -paint.ascent();
        Bitmap image = Bitmap.createBitmap((int) (0.0f + paint.measureText(text)), (int) (0.0f + baseline + paint.descent()), Bitmap.Config.ARGB_8888);
        new Canvas(image).drawText(text, 0.0f, baseline, paint);
        return image;
    }

    public static List<CustomerInfo> filterCustomers(String searchPattern) {
        List<CustomerInfo> filteredModelList = new ArrayList<>();
        // "CUSTOMERS" is a sentinel pattern that returns every row unfiltered.
        if (searchPattern.equals("CUSTOMERS")) {
            int index = 0;
            while (true) {
                String[][] strArr = customerRows;
                if (index >= strArr.length) {
                    break;
                }
                filteredModelList.add(new CustomerInfo(R.drawable.customer_placeholder, strArr[index][0].toString(), customerRows[index][1].toString(), customerRows[index][2].toString(), customerRows[index][3].toString(), customerRows[index][4].toString(), customerRows[index][5].toString(), customerRows[index][6].toString(), customerRows[index][7].toString(), customerRows[index][8].toString(), customerRows[index][9].toString(), customerRows[index][10].toString()));
                index++;
            }
        } else {
            for (int index2 = 0; index2 < customerRows.length; index2++) {
                // The match is a case-sensitive substring test on columns 2 and 3 joined together.
                // An empty pattern matches every row, and a match can span the join: "ab" and "cd"
                // match "bc".
                if ((customerRows[index2][2] + customerRows[index2][3]).contains(searchPattern)) {
                    filteredModelList.add(new CustomerInfo(R.drawable.customer_placeholder, customerRows[index2][0].toString(), customerRows[index2][1].toString(), customerRows[index2][2].toString(), customerRows[index2][3].toString(), customerRows[index2][4].toString(), customerRows[index2][5].toString(), customerRows[index2][6].toString(), customerRows[index2][7].toString(), customerRows[index2][8].toString(), customerRows[index2][9].toString(), customerRows[index2][10].toString()));
                }
            }
        }
        return filteredModelList;
    }

    void requestCustomers(View view) {
        try {
            AppState.command = "CMD0000000081";
            AppState.commandValue = "get Orders ";
            // The command's result is discarded, and any exception is only printed to standard
            // error.
            AppState.sendCommandPublic(view, AppState.command, AppState.commandValue).booleanValue();
        } catch (Exception ex) {
            System.err.println(ex);
        }
    }

    public static void loadCustomers(String[] records) {
        // The table is reset first so rows from an earlier load do not survive.
        customerRows = (String[][]) Array.newInstance(String.class, new int[]{0, 10});
        customerRowsCount = 0;
        for (int rec = 0; rec < records.length; rec++) {
            // The table grows by one row per record and copies every earlier row each time, so n
            // records cost about n²/2 row copies.
            customerRows = growTable(customerRows, 1);
            // Each record needs at least 11 comma-separated fields, or indexing throws; extra
            // fields are ignored. String.split drops trailing empty strings, so empty fields at
            // the end of a record do not count.
            String[] dataAfter = records[rec].toString().split("\\,");
            customerRows[rec][0] = dataAfter[0].toString();
            customerRows[rec][1] = dataAfter[1].toString();
            customerRows[rec][2] = dataAfter[2].toString();
            customerRows[rec][3] = dataAfter[3].toString();
            customerRows[rec][4] = dataAfter[4].toString();
            customerRows[rec][5] = dataAfter[5].toString();
            customerRows[rec][6] = dataAfter[6].toString();
            customerRows[rec][7] = dataAfter[7].toString();
            customerRows[rec][8] = dataAfter[8].toString();
            customerRows[rec][9] = dataAfter[9].toString();
            customerRows[rec][10] = dataAfter[10].toString();
            customerRowsCount++;
        }
    }

    public static String[][] growTable(String[][] table, int rowsToAdd) {
        // The result has exactly one more row than table, with 11 columns in each row; the new
        // last row stays null until the caller fills it.
        String[][] newTable = (String[][]) Array.newInstance(String.class, new int[]{table.length + 1, 11});
        for (int i = 0; i < table.length; i++) {
            newTable[i][0] = table[i][0];
            newTable[i][1] = table[i][1];
            newTable[i][2] = table[i][2];
            newTable[i][3] = table[i][3];
            newTable[i][4] = table[i][4];
            newTable[i][5] = table[i][5];
            newTable[i][6] = table[i][6];
            newTable[i][7] = table[i][7];
            newTable[i][8] = table[i][8];
            newTable[i][9] = table[i][9];
            newTable[i][10] = table[i][10];
        }
        return newTable;
    }

    void openSignUp(View view) {
        startActivity(new Intent(this, SignUpNewCustomerActivity.class));
    }

    public static void refreshList() {
        CustomerListAdapter customerListAdapter;
        // An empty search box still goes through the contains check, which matches every row.
        if (searchText.getText() != null) {
            customerListAdapter = new CustomerListAdapter(filterCustomers(searchText.getText().toString()), activity);
        } else {
            customerListAdapter = new CustomerListAdapter(filterCustomers("CUSTOMERS"), activity);
        }
        // Each refresh attaches a new adapter rather than updating the old one.
        recyclerView.setAdapter(customerListAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_customers);
        activity = this;
        searchText = (EditText) findViewById(R.id.editTextSearch);
        recyclerView = (RecyclerView) findViewById(R.id.rvDetails);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        fab = (FloatingActionButton) findViewById(R.id.fabRefersh);
        fab.setOnClickListener(new AddCustomerClickListener(this));
        // The colour -1 is 0xFFFFFFFF, opaque white.
        fab.setImageBitmap(createTextBitmap("إضافة", 40.0f, -1));
        searchbutton = (Button) findViewById(R.id.buttongosearch);
        searchbutton.setOnClickListener(this.listener);
    }
}
