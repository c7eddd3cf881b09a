package com.pelterel.mobile4g;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists a customer's user logins parsed from comma-separated records held in static arrays.
 */
public class CustomerLoginActivity extends androidx.appcompat.app.AppCompatActivity {
    RecyclerView customersList;
    RecyclerView.LayoutManager layoutManager;
    // Holds all the record items information
    public static String[][] customerData = new String[0][4];

    public static int customerCount = 0;

    public static Activity activityRef;

    /**
     * Replaces all data. Each record must split on commas into at least 5 items, or it throws;
     * extra items are ignored.
     */
    public static void parseRecords(String[] changeRecords) {
        // restart the data
        customerData = new String[0][4];
        customerCount = 0;


        for (int recordIndex = 0; recordIndex < changeRecords.length; recordIndex++) {
            // Copy old data to new array adding one row len (recordIndex)
            customerData = expandTable(customerData, 1);

            // Build the record array from String items
            String[] recordItems = changeRecords[recordIndex].toString().split("\\,");


            // Add data to array ROW Index
            customerData[recordIndex][0] = recordItems[0].toString();
            customerData[recordIndex][1] = recordItems[1].toString();
            customerData[recordIndex][2] = recordItems[2].toString();
            customerData[recordIndex][3] = recordItems[3].toString();
            customerData[recordIndex][4] = recordItems[4].toString();


            customerCount++;


        }
    }

    /**
     * Always adds exactly one row with 5 columns, whatever rows says; the source rows need 5
     * columns.
     */
    public static String[][] expandTable(String[][] arrayData, int rows) {
        String[][] extArrayData = new String[arrayData.length + 1][5];

        for (int rowIndex = 0; rowIndex < arrayData.length; rowIndex++) {
            // Copy old data to new array
            extArrayData[rowIndex][0] = arrayData[rowIndex][0];
            extArrayData[rowIndex][1] = arrayData[rowIndex][1];
            extArrayData[rowIndex][2] = arrayData[rowIndex][2];
            extArrayData[rowIndex][3] = arrayData[rowIndex][3];
            extArrayData[rowIndex][4] = arrayData[rowIndex][4];
        }
        return extArrayData;
    }


    /**
     * The keyword is not used; every customer becomes an item from columns 0, 1, 2 and 4, and a
     * null cell throws.
     */
    public static List loadCustomers(String keyword) {
        List<CustomerLoginItem> customerList = new ArrayList<>();

        for (int rowIndex = 0; rowIndex < customerData.length; rowIndex++
        ) {


            //Save the customer record to the list of customers
            customerList.add(new CustomerLoginItem(customerData[rowIndex][0].toString(), customerData[rowIndex][1].toString(), customerData[rowIndex][2].toString(), customerData[rowIndex][4].toString()));
        }


        return customerList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_login);

        activityRef = this;
        // Set up the customers list

        customersList = (RecyclerView) findViewById(R.id.rvDetails);
        layoutManager = new LinearLayoutManager(this);
        customersList.setLayoutManager(layoutManager);
        final CustLoginAdapter adapter = new CustLoginAdapter(loadCustomers("CUSTOMERS"), activityRef);
        customersList.setAdapter(adapter);
    }
}
