/*
 * Fills a static company-information screen once, in onCreate: the layout is inflated, thirteen
 * text views are bound to fields, and then columns 0 through 12 of row 0 of the shared
 * AppContext.companyInfoRows table are written into them in column order. Nothing refreshes the
 * views afterwards, so later changes to that table show only when the screen is created again.
 */
package com.pelterel.mobile4g;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.widget.TextView;

/**
 * Shows the company details held in the first row of AppContext.companyInfoRows, one text view per
 * column.
 */
public class AboutCompanyActivity extends Activity {

    /**
     * Each view is bound once in onCreate and keeps its reference for the activity's life; the
     * numbers in the later names follow the layout ids, not the data columns.
     */
    TextView titleView;
    TextView mobileView;
    TextView phoneView;
    TextView faxView;
    TextView giveMeView;
    TextView headlinesView;
    TextView row7View;
    TextView row8View;
    TextView row9View;
    TextView row11View;
    TextView row12View;
    TextView row13View;
    TextView row14View;

    /**
     * Called when the activity starts.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_company);

        // These lookups must follow setContentView, because findViewById searches the inflated
        // layout and would give null before it.
        titleView = (TextView) findViewById(R.id.textView1);
        mobileView = (TextView) findViewById(R.id.textviewCompanyMobile);
        phoneView = (TextView) findViewById(R.id.textView3);
        faxView = (TextView) findViewById(R.id.textView4);
        giveMeView = (TextView) findViewById(R.id.textViewGiveMe);
        headlinesView = (TextView) findViewById(R.id.HeadLinesTextView);
        row7View = (TextView) findViewById(R.id.textView7);
        row8View = (TextView) findViewById(R.id.textView8);
        row9View = (TextView) findViewById(R.id.textView9);
        row11View = (TextView) findViewById(R.id.textView11);
        row12View = (TextView) findViewById(R.id.textView12);
        row13View = (TextView) findViewById(R.id.textView13);
        row14View = (TextView) findViewById(R.id.textView14);

        // Fill the company info fields from the first data row
        titleView.setText(AppContext.companyInfoRows[0][0]);
        mobileView.setText(AppContext.companyInfoRows[0][1]);
        phoneView.setText(AppContext.companyInfoRows[0][2]);
        faxView.setText(AppContext.companyInfoRows[0][3]);
        giveMeView.setText(AppContext.companyInfoRows[0][4]);
        headlinesView.setText(AppContext.companyInfoRows[0][5]);
        row7View.setText(AppContext.companyInfoRows[0][6]);
        row8View.setText(AppContext.companyInfoRows[0][7]);
        row9View.setText(AppContext.companyInfoRows[0][8]);

        // From here the view names skip one: column 9 goes to row11View and column 12 to
        // row14View. Row 0 needs at least 13 columns, or an index exception ends onCreate.
        row11View.setText(AppContext.companyInfoRows[0][9]);
        row12View.setText(AppContext.companyInfoRows[0][10]);
        row13View.setText(AppContext.companyInfoRows[0][11]);
        row14View.setText(AppContext.companyInfoRows[0][12]);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.about_company, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }
}
