/*
 * Lists order report rows from the shared static table AppContext.ordersReportRows, shows their
 * count and price total, and exports them to an .xls sheet or a printed PDF. parseOrders rebuilds
 * that table from comma-separated lines, growing it one row per line through growTable, and sets
 * AppContext.ordersReportRowCount. onCreate stores the instance in the static activity field
 * before buildOrderItems runs, because that method finds the count and total views through it. The
 * resulting OrderRecord list goes to an OrderListAdapter. The menu's export item runs exportXls,
 * while exportPdf sends a generated PDF to the print service.
 */
package com.pelterel.mobile4g;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

public class OrdersReportActivity extends AppCompatActivity implements FileCallback {
    /**
     * Set in onCreate; the static methods look up views through it, so they need an instance to
     * have been created first.
     */
    public static Activity activity;
    /**
     * Refers to the latest instance's refresh button, which gets an OrdersReportClickListener in
     * onCreate.
     */
    public static FloatingActionButton refreshButton;
    RecyclerView recyclerView;
    Context context;
    RecyclerView.Adapter adapter;
    RecyclerView.LayoutManager layoutManager;

    /**
     * Reads the static activity, so it must run after onCreate has set it; the orders argument is
     * not read, and rows come from AppContext.ordersReportRows.
     */
    public static List buildOrderItems(String orders) {
        List items = new ArrayList();
        double priceTotal = 0;
        TextView textViewOrderCount = (TextView) activity.findViewById(R.id.textViewOrderCount);
        TextView textViewPriceTotal = (TextView) activity.findViewById(R.id.textViewPriceTotal);
        // The count shown is the table length, not ordersReportRowCount; after parseOrders the two
        // are equal.
        textViewOrderCount.setText(String.valueOf(AppContext.ordersReportRows.length));
        // Building items
        try {
            for (int i = 0; i < AppContext.ordersReportRows.length; i++) {
                // Columns reach OrderRecord in the order 0, 2, 1, 4, 3, 6, 5, so type comes before
                // date and mobile before price, as the inline labels mark.
                items.add(new OrderRecord(
                        AppContext.ordersReportRows[i][0].toString(),
                        AppContext.ordersReportRows[i][2].toString(), // Order Type
                        AppContext.ordersReportRows[i][1].toString(), // Order Date
                        AppContext.ordersReportRows[i][4].toString(), // Mobile
                        AppContext.ordersReportRows[i][3].toString(), // Price
                        AppContext.ordersReportRows[i][6].toString(),
                        AppContext.ordersReportRows[i][5].toString()));
                // Column 3 must parse as a double. A bad price throws after its record was already
                // added, so that row is listed but left out of the total. The catch then ends the
                // loop and the method returns the items built so far. For prices "10" and "2.5"
                // the total goes 10.0, then 12.5.
                double orderPrice = Double.parseDouble(AppContext.ordersReportRows[i][3].toString());
                priceTotal += orderPrice;
                // Setting the text on every pass means a failure leaves the partial total of the
                // earlier rows on screen.
                textViewPriceTotal.setText(String.valueOf(priceTotal));

            }
        } catch (Exception exp) {

            Toast.makeText(activity, exp.getMessage(), Toast.LENGTH_LONG).show();
        }


        return items;


    }

    /**
     * Rebuilds AppContext.ordersReportRows from scratch. Field 0 of each comma-separated line is dropped
     * and fields 1 to 8 fill columns 0 to 7, so every line needs at least nine fields.
     */
    public static void parseOrders(String[] orders) {
        String line = "";

        // Starting from an empty table discards any earlier parse; an empty orders array leaves
        // zero rows and a count of 0.
        AppContext.ordersReportRows = new String[0][1];
        int i = 0, j = 0;
        for (int k = 0; k < orders.length; k++) {
            j = 0;

            // Each line copies the whole table once, so n lines cost about n*n/2 row copies.
            AppContext.ordersReportRows = growTable(AppContext.ordersReportRows, 1);

            line = orders[k].toString();

            // String.split drops trailing empty strings, so a line whose last fields are empty can
            // yield fewer than nine fields and throw ArrayIndexOutOfBoundsException below, which
            // this method does not catch.
            String[] fields = line.split("\\,");
            AppContext.ordersReportRows[i][j] = fields[1].toString();
            j = j + 1;
            AppContext.ordersReportRows[i][j] = fields[2].toString();
            j = j + 1;
            AppContext.ordersReportRows[i][j] = fields[3].toString();
            j = j + 1;
            AppContext.ordersReportRows[i][j] = fields[4].toString();
            j = j + 1;
            AppContext.ordersReportRows[i][j] = fields[5].toString();
            j = j + 1;
            AppContext.ordersReportRows[i][j] = fields[6].toString();
            j = j + 1;
            AppContext.ordersReportRows[i][j] = fields[7].toString();
            j = j + 1;
            AppContext.ordersReportRows[i][j] = fields[8].toString();


            // i always equals k here: one table row per input line.
            i = i + 1;

        }

        // ordersReportRowCount matches the number of lines, e.g. three lines give a 3 x 8 table and a
        // count of 3.
        AppContext.ordersReportRowCount = i;

    }

    /**
     * Grow the table by one row
     */
    public static String[][] growTable(String[][] table, int rowsToAdd) {

        // The result has one more row than the input and always eight columns, and its last row is
        // left all null for the caller to fill. For example, a 2-row table becomes 3 x 8 with row
        // 2 empty.
        String[][] newTable = new String[table.length + 1][8];
        int i = 0;
        for (i = 0; i < table.length; i++) {

            // Copying fixed indexes 0 to 7 needs every old row to have at least eight columns;
            // rows made by this method always do.
            newTable[i][0] = table[i][0];
            newTable[i][1] = table[i][1];
            newTable[i][2] = table[i][2];
            newTable[i][3] = table[i][3];
            newTable[i][4] = table[i][4];
            newTable[i][5] = table[i][5];
            newTable[i][6] = table[i][6];
            newTable[i][7] = table[i][7];
        }

        return newTable;
    }

    /**
     * Copies the first ordersReportRowCount rows with columns 0 to 5 and 7; column 6 is left out of the
     * export.
     */
    private List buildExportRows() {
        int orderCount = AppContext.ordersReportRowCount;
        List exportRows = new ArrayList();
        for (int i = 0; i < orderCount; i++) {
            // Each export row holds seven cells: table columns 0 to 5, then 7.
            String[] row = {
                    AppContext.ordersReportRows[i][0],
                    AppContext.ordersReportRows[i][1],
                    AppContext.ordersReportRows[i][2],
                    AppContext.ordersReportRows[i][3],
                    AppContext.ordersReportRows[i][4],
                    AppContext.ordersReportRows[i][5],
                    AppContext.ordersReportRows[i][7]
            };
            exportRows.add(row);
        }
        return exportRows;
    }

    /**
     * Builds a notification for the exported file and posts it with an id taken from a new
     * ActivityHelper's getId.
     */
    public void showExportNotification(Uri filePath) {
        ActivityHelper ah = new ActivityHelper();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(filePath, "application/vnd.ms-excel");
        // Tapping the notification opens the exported file with an ACTION_VIEW intent typed as
        // an Excel workbook.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);

        getResources();


        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        builder.setTicker("تم تصدير الملف بنجاح");
        builder.setSmallIcon(R.mipmap.applogo);

        builder.setContentTitle(AppContext.appName);
        // The notification body is the path part of the file URI.
        builder.setContentText(filePath.getPath());

        builder.setContentIntent(pendingIntent);
        // Auto-cancel removes the notification once it is tapped.
        builder.setAutoCancel(true);

        Notification notification = builder.build();
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(ah.getId(), notification);

    }

    @Override
    public void onFileSelected(File file) {

        Toast.makeText(this, "تم انشاء الملف بنجاح", Toast.LENGTH_SHORT).show();

    }

    /**
     * Create a PDF of the listed orders and send it to the printer
     */
    public void exportPdf() {
        String fileAddress = "";

        // The PDF path lies in the app's own external files directory and is named after
        // reportName, giving ".../OrdersReport.pdf".
        fileAddress = getExternalFilesDir(null).getAbsolutePath() + "/" + reportName + ".pdf";

        try {
            List mExportRows = buildExportRows();
            // The seven-column export rows and this activity are both handed to createPdf.
            PdfReportGenerator.createPdf(recyclerView.getContext(),
                    this,
                    mExportRows,
                    fileAddress, true);
            PrintManager pm = (PrintManager) getSystemService(PRINT_SERVICE);


            String documentName = "Document";
            // A print failure is only logged; a failure while building the rows or the PDF reaches
            // the outer catch and shows a toast.
            try {
                pm.print(documentName, new PdfPrintAdapter(this, fileAddress), new PrintAttributes.Builder().build());
            } catch (Exception exp) {
                Log.e("Yagia", exp.getMessage());
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            Log.e("", "Error Creating Pdf");
            Toast.makeText(recyclerView.getContext(), "Error Creating Pdf", Toast.LENGTH_SHORT).show();
        }


    }


    /**
     * Base name of the PDF file written by exportPdf.
     */
    String reportName = "OrdersReport";

    /**
     * Writes five columns of the first ordersReportRowCount rows to an .xls sheet in a folder
     * named after AppContext.appName on external storage. It then reports the path with a toast
     * and a notification; with no rows it only shows a message.
     */
    public void exportXls() {
        String message = "";
        try {
            if (AppContext.ordersReportRowCount > 0) {

                ActivityHelper ah = new ActivityHelper();
                File file = null;

                File root = Environment.getExternalStorageDirectory();
                // If external storage cannot be written, file stays null. new
                // FileOutputStream(null) then throws NullPointerException, which the inner generic
                // catch turns into a toast and an early return.
                if (root.canWrite()) {


                    File dir = new File(root.getAbsolutePath() + "/" + AppContext.appName);
                    // mkdirs returns false when the folder already exists; its result is not
                    // checked.
                    dir.mkdirs();
                    file = new File(dir, "OrdersData_" + ah.getId().toString() + ".xls");

                }


                // HSSFWorkbook (HSSF) is used for older .xls format -which we will also be using here-
                Workbook wb = new HSSFWorkbook();


                CellStyle headerCellStyle = wb.createCellStyle();
                headerCellStyle.setFillForegroundColor(IndexedColors.LIME.getIndex());
                // The solid fill pattern is what makes the foreground colour show as the cell
                // background.
                headerCellStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);


                CellStyle dataCellStyle = wb.createCellStyle();
                dataCellStyle.setFillForegroundColor(IndexedColors.WHITE.getIndex());
                dataCellStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);

                Sheet sheetOrders = wb.createSheet("Orders");
                Row row = null;
                Cell cell = null;


//add some headers names and cells for headers
                row = sheetOrders.createRow(0);

                cell = row.createCell(0);
                cell.setCellValue("رقم الطلب");
                cell.setCellStyle(headerCellStyle);

                cell = row.createCell(1);
                cell.setCellValue("تاريخ الطلب");
                cell.setCellStyle(headerCellStyle);

                cell = row.createCell(2);
                cell.setCellValue("نوع الطلب");
                cell.setCellStyle(headerCellStyle);

                cell = row.createCell(3);
                cell.setCellValue("رقم المشترك");
                cell.setCellStyle(headerCellStyle);

                cell = row.createCell(4);
                cell.setCellValue("إجمالي السعر");
                cell.setCellStyle(headerCellStyle);


//add rows
                for (int i = 0; i < AppContext.ordersReportRowCount; i++) {
                    row = sheetOrders.createRow(i + 1);

                    cell = row.createCell(0);
                    cell.setCellValue(AppContext.ordersReportRows[i][0]);
                    cell.setCellStyle(dataCellStyle);

                    cell = row.createCell(1);
                    cell.setCellValue(AppContext.ordersReportRows[i][1]);
                    cell.setCellStyle(dataCellStyle);

                    cell = row.createCell(2);
                    cell.setCellValue(AppContext.ordersReportRows[i][2]);
                    cell.setCellStyle(dataCellStyle);

                    // Sheet columns 3 and 4 take table columns 4 and 3, so the mobile value comes
                    // before the price in the sheet.
                    cell = row.createCell(3);
                    cell.setCellValue(AppContext.ordersReportRows[i][4]);
                    cell.setCellStyle(dataCellStyle);

                    cell = row.createCell(4);
                    cell.setCellValue(AppContext.ordersReportRows[i][3]);
                    cell.setCellStyle(dataCellStyle);
                }
                //setting column widths
                sheetOrders.setColumnWidth(0, (20 * 225));
                sheetOrders.setColumnWidth(1, (20 * 225));
                sheetOrders.setColumnWidth(2, (20 * 225));
                sheetOrders.setColumnWidth(3, (20 * 225));
                sheetOrders.setColumnWidth(4, (20 * 225));
                FileOutputStream os = null;

                // finally closes the stream on every path, including the early returns, and
                // swallows any error from close.
                try {
                    os = new FileOutputStream(file);
                    wb.write(os);

                } catch (IOException e) {
                    e.printStackTrace();

                    Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    // A file that was not written gets no success message or notification.
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    return;
                } finally {
                    try {
                        if (null != os)
                            os.close();
                    } catch (Exception e) {
                    }
                }
                try {

                    Uri filePath = Uri.fromFile(file);

                    // The path in the toast is rebuilt from root, appName and a second getId call
                    // rather than read from file.
                    Toast.makeText(getApplicationContext(), "تم تصدير الملف الى : \n " + root.getAbsolutePath() + "/" + AppContext.appName + "/OrdersData_" + ah.getId().toString() + ".xls", Toast.LENGTH_LONG).show();
                    showExportNotification(filePath);

                } catch (Exception e) {
                    message = e.getMessage();
                    Toast.makeText(this, message, Toast.LENGTH_LONG).show();
                }
            } else {
                // Shown when no parsed rows are available to export.
                message = "\u064a\u0631\u062c\u0649 \u0639\u0631\u0636 \u0627\u0644\u0637\u0644\u0628\u0627\u062a \u0627\u0648\u0644\u0627\u064f";
                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            }


        } catch (Exception err) {
            message = err.getMessage();
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        }

    }


    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders_report);

        // Set before the adapter is built below, because buildOrderItems reaches its views through
        // this field.
        activity = this;
        context = getApplicationContext();
        // Instantiate Recycler View references
        recyclerView = (RecyclerView) findViewById(R.id.recycler_viewOrderReports);

        // Instantiate linear layout manager
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // Instantiate custom adapter
        adapter = new OrderListAdapter(context, buildOrderItems("all"));
        // Set the adapter on the recycler view references
        recyclerView.setAdapter(adapter);
        refreshButton = (FloatingActionButton) findViewById(R.id.floatingActionButtonRefresh);
        // The refresh click handler receives this activity.
        refreshButton.setOnClickListener(new OrdersReportClickListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.orders_report, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_export_xls) {

            // Only the xls export item is handled here; any other item goes to the superclass.
            exportXls();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


}
