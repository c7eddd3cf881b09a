package com.pelterel.mobile4g;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

/**
 * Account statement. optionGroup picks all movements (CMD0000000012) or a date range
 * (CMD0000000023), the check box cash vouchers only (CMD0000000024); radioChoiceGroup orders the
 * list oldest or newest first. The replies fill the list through loadDetails.
 */
public class AccountDetailsActivity extends AppCompatActivity {
    /**
     * Set in onCreate. showMessage and refreshList use it as their context, so they need a created
     * screen.
     */
    public static Activity instance;
    // Columns: date, description, debit, credit, balance.
    static String[][] detailsRows = new String[0][5];
    /**
     * Null until onCreate runs. refreshList returns early then, so a reply that arrives earlier
     * only updates detailsRows.
     */
    static ListView detailsListView;
    /**
     * Changes only the display order. detailsRows always keeps the order the server sent.
     */
    static boolean newestFirst = false;
    // The last request sent, repeated by the refresh button.
    static String lastCommand = "CMD0000000012";
    static String lastValue = "FROM_DATE:---,TO_DATE:---";

    RadioGroup radioChoiceGroup;
    RadioGroup optionGroup;
    CheckBox vouchersOnlyCheck;
    EditText fromDateField;
    EditText toDateField;
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

    // Snackbar action of AccountExportConfirmListener: saves the list to an Excel file.
    View.OnClickListener exportActionListener = new AccountDetailsSaveClickListener(this);

    /**
     * Empties the stored rows too, so an export afterwards reports that there is no data.
     */
    public static void clearList() {
        detailsRows = new String[0][5];
        refreshList();
    }

    public static void showMessage(String message) {
        Toast.makeText(instance, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Each item: 5 comma fields, 0 date, 1 description, 2 debit, 3 credit, 4 balance.
     */
    public static void loadDetails(String[] items) {
        // Each item must split into at least five fields, or fields[j] throws. split drops
        // trailing empty strings, so "a,b,c,d," gives four fields and throws. Extra fields are
        // ignored.
        String[][] rows = new String[items.length][5];
        for (int i = 0; i < items.length; i++) {
            String[] fields = items[i].split("\\,");
            for (int j = 0; j < 5; j++) {
                rows[i][j] = fields[j];
            }
        }
        // The rows are built in a local array first, so an item that throws leaves the previous
        // rows in place.
        detailsRows = rows;
        refreshList();
    }

    static void refreshList() {
        if (detailsListView == null) {
            return;
        }
        List<String> lines = new ArrayList<String>();
        for (int k = 0; k < detailsRows.length; k++) {
            // k is the display position and i is the stored row. With 3 rows and newestFirst, k =
            // 0 shows row 2.
            int i = newestFirst ? detailsRows.length - 1 - k : k;
            lines.add(detailsRows[i][0] + "  " + detailsRows[i][1] + "\n\u0645\u062f\u064a\u0646 : " + detailsRows[i][2] + "   \u062f\u0627\u0626\u0646 : " + detailsRows[i][3] + "   \u0627\u0644\u0631\u0635\u064a\u062f : " + detailsRows[i][4]);
        }
        detailsListView.setAdapter(new ArrayAdapter<String>(instance, R.layout.listview_layout, lines));
    }

    // Second choice of radioChoiceGroup: newest first.
    void sortNewestFirst(View view) {
        newestFirst = true;
        refreshList();
    }

    // Any other choice of radioChoiceGroup: the order the server sent, oldest first.
    void sortOldestFirst(View view) {
        newestFirst = false;
        refreshList();
    }

    // Second option of optionGroup: the movements between the two dates.
    void requestDateRange(View view) {
        // The dates are sent as the fields show them, in the dd-MM-yyyy form of dateFormat.
        String value = "FROM_DATE:" + fromDateField.getText().toString() + ",TO_DATE:" + toDateField.getText().toString();
        // With the check box ticked, both options send CMD0000000024. Only the value tells a date
        // range from all movements.
        sendRequest(view, vouchersOnlyCheck.isChecked() ? "CMD0000000024" : "CMD0000000023", value);
    }

    // First option of optionGroup: all movements.
    void requestAllMovements(View view) {
        sendRequest(view, vouchersOnlyCheck.isChecked() ? "CMD0000000024" : "CMD0000000012", "FROM_DATE:---,TO_DATE:---");
    }

    /**
     * lastCommand and lastValue are set before sending, so refresh repeats this request even if
     * the send throws. Failures are only printed.
     */
    private void sendRequest(View view, String command, String value) {
        try {
            lastCommand = command;
            lastValue = value;
            AppContext.commandClient.command = command;
            AppContext.commandClient.commandValue = value;
            AppContext.commandClient.sendCommandPublic(view, AppContext.commandClient.command, AppContext.commandClient.commandValue);
        } catch (Exception e) {
            System.err.println(e);
        }
    }

    /**
     * Opens a date picker for the tapped date field.
     */
    void onEditClick(View view) {
        OldOrdersParametersActivity.pickDate(this, (EditText) view, dateFormat);
    }

    // Sends the last request again.
    void onRefreshClick(View view) {
        // Before any request, this sends the defaults: CMD0000000012 with no dates.
        sendRequest(view, lastCommand, lastValue);
    }

    /**
     * Writes the list to AccountDetails_<id>.xls in the app folder of the external storage, as
     * OrdersReportActivity.exportXls does for the orders.
     */
    void onSaveClick(View view) {
        try {
            // An empty list writes no file.
            if (detailsRows.length == 0) {
                Toast.makeText(this, "\u0644\u0627 \u064a\u0648\u062c\u062f \u0628\u064a\u0627\u0646\u0627\u062a ", Toast.LENGTH_LONG).show();
                return;
            }
            File root = Environment.getExternalStorageDirectory();
            File dir = new File(root.getAbsolutePath() + "/" + AppContext.appName);
            // If the folder cannot be made, opening the stream throws, and the catch shows the
            // message.
            dir.mkdirs();
            // Each export makes a new helper and so takes the next id, giving a new file name.
            File file = new File(dir, "AccountDetails_" + new ActivityHelper().getId().toString() + ".xls");

            Workbook wb = new HSSFWorkbook();
            CellStyle headerStyle = wb.createCellStyle();
            headerStyle.setFillForegroundColor(IndexedColors.LIME.getIndex());
            headerStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
            Sheet sheet = wb.createSheet("AccountDetails");
            String[] headers = {"\u0627\u0644\u062a\u0627\u0631\u064a\u062e", "\u0627\u0644\u0628\u064a\u0627\u0646", "\u0645\u062f\u064a\u0646", "\u062f\u0627\u0626\u0646", "\u0627\u0644\u0631\u0635\u064a\u062f"};
            Row row = sheet.createRow(0);
            for (int j = 0; j < headers.length; j++) {
                Cell cell = row.createCell(j);
                cell.setCellValue(headers[j]);
                cell.setCellStyle(headerStyle);
                // Width is in 1/256ths of a character: 20 × 225 = 4500, about 17.6 characters.
                sheet.setColumnWidth(j, (20 * 225));
            }
            for (int i = 0; i < detailsRows.length; i++) {
                // Row 0 holds the headers, so stored row i goes to sheet row i + 1.
                row = sheet.createRow(i + 1);
                for (int j = 0; j < 5; j++) {
                    // Amounts are written as text cells, not numbers.
                    row.createCell(j).setCellValue(detailsRows[i][j]);
                }
            }
            FileOutputStream os = new FileOutputStream(file);
            // The stream is closed even when write fails, and the exception still reaches the
            // outer catch.
            try {
                wb.write(os);
            } finally {
                os.close();
            }
            Toast.makeText(getApplicationContext(), "\u062a\u0645 \u062a\u0635\u062f\u064a\u0631 \u0627\u0644\u0645\u0644\u0641 \u0627\u0644\u0649 : \n " + file.getAbsolutePath(), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_details);
        // Must come before refreshList below, which uses instance for the adapter.
        instance = this;

        radioChoiceGroup = (RadioGroup) findViewById(R.id.radioGroupDetailsSort);
        ((RadioButton) findViewById(R.id.radioDetailsOldestFirst)).setOnClickListener(new AccountDetailsSortClickListener(this));
        ((RadioButton) findViewById(R.id.radioDetailsNewestFirst)).setOnClickListener(new AccountDetailsSortClickListener(this));
        // newestFirst is static, so without this reset it would keep the last visit's order.
        newestFirst = false;
        String today = dateFormat.format(new Date());
        fromDateField = (EditText) findViewById(R.id.editTextDetailsFromDate);
        toDateField = (EditText) findViewById(R.id.editTextDetailsToDate);
        // Both dates start as today, so a date range sent unchanged covers one day.
        fromDateField.setText(today);
        toDateField.setText(today);
        fromDateField.setOnClickListener(new AccountDetailsDateClickListener(this));
        toDateField.setOnClickListener(new AccountDetailsDateClickListener(this));

        optionGroup = (RadioGroup) findViewById(R.id.radioGroupDetailsOption);
        vouchersOnlyCheck = (CheckBox) findViewById(R.id.checkBoxDetailsVouchers);
        ((Button) findViewById(R.id.buttonDetailsShow)).setOnClickListener(new AccountDetailsShowClickListener(this));
        ((Button) findViewById(R.id.buttonDetailsRefresh)).setOnClickListener(new AccountDetailsRefreshClickListener(this));
        ((Button) findViewById(R.id.buttonDetailsExport)).setOnClickListener(new AccountExportConfirmListener(this));

        detailsListView = (ListView) findViewById(R.id.listViewAccountDetails);
        // detailsRows is static, so rows from an earlier visit show at once.
        refreshList();
    }
}
