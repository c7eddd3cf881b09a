package com.pelterel.mobile4g;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Report parameters: runs the orders report (CMD0000000011 by period and options, CMD0000000025
 * by order number) and the SIM orders report (CMD0000000058 / CMD0000000059 the same way). The
 * replies open OrdersReportActivity or OrdersReportSimsActivity from this screen.
 */
public class OldOrdersParametersActivity extends AppCompatActivity {
    /**
     * Set in onCreate. showMessage and refreshList use it as the context, so both need this screen
     * to have been created.
     */
    public static Activity instance;
    // Prefix of the order code built from the typed order number.
    public static String orderCodePrefix = "ORD-";
    // One line per order of the last orders report, shown under the parameters.
    static List<String> ordersList = new ArrayList<String>();
    /**
     * Static, so orders loaded before onCreate are shown once the view is assigned. refreshList
     * skips the adapter while this is null.
     */
    static ListView ordersListView;

    EditText fromDateField;
    EditText toDateField;
    RadioButton hideOptionsRadio;
    RadioButton showOptionsRadio;
    View optionsLayout;
    CheckBox doneOnlyCheck;
    EditText numberField;
    EditText orderNumberField;
    TextView orderCodeView;
    /**
     * Two-digit day and month and four-digit year, dash-separated. The same pattern is used to
     * prefill, parse and write the date fields, and to send them.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

    // Snackbar action of OrdersExportConfirmListener.
    View.OnClickListener exportClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            exportOrders();
        }
    };

    /**
     * Empties the shown list and the stored report rows, then redraws the list.
     */
    public static void clearList() {
        ordersList = new ArrayList<String>();
        // The report opens empty after ORDERS_NOT_FOUND, so the rows of an earlier report must go.
        AppContext.ordersReportRows = new String[0][8];
        AppContext.ordersReportRowCount = 0;
        refreshList();
    }

    public static void showMessage(String message) {
        Toast.makeText(instance, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Same items as OrdersReportActivity.parseOrders: comma fields, 1 order no, 2 date, 3 product,
     * 4 price.
     */
    public static void loadOrders(String[] orders) {
        // A fresh list on each call, so lines from an earlier report never pile up. The view is
        // not redrawn here, so refreshList must follow.
        ordersList = new ArrayList<String>();
        for (int i = 0; i < orders.length; i++) {
            // Field 0 is skipped. Each item needs at least five comma fields, or the index throws.
            // For example, "A,17,D,P,250" becomes "17 - D - P - 250".
            String[] fields = orders[i].split("\\,");
            ordersList.add(fields[1] + " - " + fields[2] + " - " + fields[3] + " - " + fields[4]);
        }
    }

    public static void refreshList() {
        if (ordersListView != null) {
            // A new adapter on every refresh, built on the static instance as its context.
            ordersListView.setAdapter(new ArrayAdapter<String>(instance, R.layout.listview_layout, ordersList));
        }
    }

    String buildOrderCode(String orderNumber, String prefix) {
        // Only the number is trimmed. For example, " 42 " with "ORD-" gives "ORD-42".
        return prefix + orderNumber.trim();
    }

    /**
     * Opens a date picker for the tapped date field.
     */
    public void onDateFieldClick(View view) {
        pickDate(this, (EditText) view, dateFormat);
    }

    /**
     * A date picker that starts at the field's date and writes the picked one into it.
     */
    static void pickDate(Activity activity, final EditText dateField, final SimpleDateFormat dateFormat) {
        // Falls back to the current date when the field is empty or does not parse. The parse
        // error is only printed.
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(dateFormat.parse(dateField.getText().toString()));
        } catch (Exception e) {
            System.err.println(e);
        }
        new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker picker, int year, int month, int day) {
                Calendar picked = Calendar.getInstance();
                // The month comes from the picker already zero-based, as Calendar expects. Only
                // the date part is written back.
                picked.set(year, month, day);
                dateField.setText(dateFormat.format(picked.getTime()));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Orders report for the period and options.
     */
    public void runOrdersReport(View view) {
        sendReport(view, "CMD0000000011");
    }

    // Orders report of one order number.
    void searchOrdersByCode(View view) {
        sendOrderCode(view, "CMD0000000025");
    }

    // SIM orders report for the period and options.
    void runSimReport(View view) {
        sendReport(view, "CMD0000000058");
    }

    // SIM orders report of one order number.
    void searchSimOrdersByCode(View view) {
        sendOrderCode(view, "CMD0000000059");
    }

    /**
     * FROM_DATE and TO_DATE as dd-MM-yyyy; with the options hidden STATUS is 0 (all) and NUMBER
     * is ---.
     */
    private void sendReport(View view, String command) {
        try {
            // Defaults used when the options are hidden: every status and no number filter.
            String status = "0";
            String number = "---";
            // Options count only while the show radio is checked. A blank number keeps "---".
            if (showOptionsRadio.isChecked()) {
                if (doneOnlyCheck.isChecked()) {
                    status = "3";
                }
                if (numberField.getText().toString().trim().length() > 0) {
                    number = numberField.getText().toString().trim();
                }
            }
            // The shared client's command and value are set, then the same two values are passed
            // to the send call.
            AppContext.commandClient.command = command;
            // Field text is sent as typed, with no date check. For example:
            // FROM_DATE:<from>,TO_DATE:<to>,STATUS:3,NUMBER:---.
            AppContext.commandClient.commandValue = "FROM_DATE:" + fromDateField.getText().toString() + ",TO_DATE:" + toDateField.getText().toString() + ",STATUS:" + status + ",NUMBER:" + number;
            AppContext.commandClient.sendCommandPublic(view, AppContext.commandClient.command, AppContext.commandClient.commandValue);
        } catch (Exception e) {
            System.err.println(e);
        }
    }

    private void sendOrderCode(View view, String command) {
        try {
            String orderNumber = orderNumberField.getText().toString().trim();
            // An empty or all-blank number marks the field, moves focus to it and sends nothing.
            if (orderNumber.length() == 0) {
                orderNumberField.setError(getString(R.string.error_invalid_data));
                orderNumberField.requestFocus();
                return;
            }
            AppContext.commandClient.command = command;
            // Typing "42" sends ORDER_NO:42,ORDER_CODE:ORD-42 with the default prefix.
            AppContext.commandClient.commandValue = "ORDER_NO:" + orderNumber + ",ORDER_CODE:" + buildOrderCode(orderNumber, orderCodePrefix);
            AppContext.commandClient.sendCommandPublic(view, AppContext.commandClient.command, AppContext.commandClient.commandValue);
        } catch (Exception e) {
            System.err.println(e);
        }
    }

    /**
     * The rows are the ones OrdersReportActivity.parseOrders stored, so its Excel export serves.
     */
    private void exportOrders() {
        // Export needs an orders report screen to have opened. Otherwise only a toast is shown.
        if (OrdersReportActivity.activity != null) {
            ((OrdersReportActivity) OrdersReportActivity.activity).exportXls();
        } else {
            Toast.makeText(this, "\u064a\u0631\u062c\u0649 \u0639\u0631\u0636 \u0627\u0644\u0637\u0644\u0628\u0627\u062a \u0627\u0648\u0644\u0627\u064f", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_old_orders_parameters);
        // Assigned before refreshList below and before any toast that uses it as context.
        instance = this;

        // Both fields start on the current date, so the default report covers one day.
        String today = dateFormat.format(new Date());
        fromDateField = (EditText) findViewById(R.id.editTextFromDate);
        toDateField = (EditText) findViewById(R.id.editTextToDate);
        fromDateField.setText(today);
        toDateField.setText(today);
        fromDateField.setOnClickListener(new FromDateClickListener(this));
        toDateField.setOnClickListener(new ToDateClickListener(this));

        hideOptionsRadio = (RadioButton) findViewById(R.id.radioHideOptions);
        showOptionsRadio = (RadioButton) findViewById(R.id.radioShowOptions);
        optionsLayout = findViewById(R.id.optionsLayout);
        ((RadioGroup) findViewById(R.id.radioGroupOptions)).setOnCheckedChangeListener(new OldOrdersCheckedListener(this));
        doneOnlyCheck = (CheckBox) findViewById(R.id.checkBoxDoneOnly);
        numberField = (EditText) findViewById(R.id.editTextOrdersNumber);

        orderNumberField = (EditText) findViewById(R.id.editTextOrderNo);
        orderCodeView = (TextView) findViewById(R.id.textViewOrderCodePreview);
        orderNumberField.addTextChangedListener(new OldOrdersTextWatcher(this));

        ((Button) findViewById(R.id.buttonOrdersReport)).setOnClickListener(new RunOrdersReportListener(this));
        ((Button) findViewById(R.id.buttonSimOrdersReport)).setOnClickListener(new RunSimReportListener(this));
        ((Button) findViewById(R.id.buttonOrdersByCode)).setOnClickListener(new OrdersByCodeListener(this));
        ((Button) findViewById(R.id.buttonSimOrdersByCode)).setOnClickListener(new SimOrdersByCodeListener(this));
        ((Button) findViewById(R.id.buttonExportXls)).setOnClickListener(new OrdersExportConfirmListener(this));

        // Assigned before refreshList, so orders loaded earlier appear at once.
        ordersListView = (ListView) findViewById(R.id.listViewOldOrders);
        refreshList();
    }
}
