package com.pelterel.mobile4g;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import com.pelterel.mobile4g.backend.BackendData;
import com.pelterel.mobile4g.backend.Host;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.text.Normalizer;
import java.time.LocalDate;
import java.util.List;

/**
 * The shadow replaces the print manager for every test in this class.
 */
@Config(shadows = ReportsTest.PrintSpooler.class)
public class ReportsTest extends AppTest {

    /** The print framework's part: takes the document the app hands to the print manager. */
    @Implements(PrintManager.class)
    public static class PrintSpooler {
        static PrintDocumentAdapter document;

        @Implementation
        protected PrintJob print(String name, PrintDocumentAdapter adapter, PrintAttributes attributes) {
            // The adapter is kept so the test can drive layout and write itself. No print job is
            // returned.
            document = adapter;
            return null;
        }
    }

    /** Logs in and opens the reports screen from the home screen's menu. */
    private static OldOrdersParametersActivity reports() throws Exception {
        RecyclerView menu = home().findViewById(R.id.recyclerViewMainMenu);
        // The third entry of the home menu opens the reports.
        menu.findViewHolderForAdapterPosition(2).itemView.performClick();
        Host.settle();
        return (OldOrdersParametersActivity) Host.follow();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static List<Notification> notifications() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications();
    }

    @Test
    public void theOrdersReportShowsTheOrdersTheirCountAndTotal() throws Exception {
        OldOrdersParametersActivity params = reports();
        Activity report = click(params, R.id.buttonOrdersReport);
        String shown = Host.describe(report);
        // The parameters screen lists the same 4 orders as the report.
        assertEquals(4, ((ListView) params.findViewById(R.id.listViewOldOrders)).getAdapter().getCount());
        // The seeded data holds 4 orders that total 4800.0.
        assertEquals("4 4800.0", text(report, R.id.textViewOrderCount) + " " + text(report, R.id.textViewPriceTotal));
        assertEquals(4, ((RecyclerView) report.findViewById(R.id.recycler_viewOrderReports)).getAdapter().getItemCount());
        assertTrue(shown, shown.contains("1001") && shown.contains("رصيد يمن موبايل") && shown.contains("772345678") && shown.contains("قيد التنفيذ"));
    }

    @Test
    public void theOptionsDatesAndOrderNumberNarrowTheReportAndNoRowsGetsTheAppsMessage() throws Exception {
        OldOrdersParametersActivity params = reports();
        click(params, R.id.radioShowOptions);
        assertEquals(View.VISIBLE, params.findViewById(R.id.optionsLayout).getVisibility());
        // Done-only narrows the report to one order of 1000.0.
        click(params, R.id.checkBoxDoneOnly);
        Activity report = click(params, R.id.buttonOrdersReport);
        assertEquals("1 1000.0", text(report, R.id.textViewOrderCount) + " " + text(report, R.id.textViewPriceTotal));
        // A number with no orders gives the toast and an empty report.
        type(params, R.id.editTextOrdersNumber, "771234567");
        report = click(params, R.id.buttonOrdersReport);
        assertEquals("لا يوجد طلبات ", toast());
        assertEquals("0", text(report, R.id.textViewOrderCount));

        // Hidden options are not sent; a period that starts tomorrow, picked in the date picker, has no orders.
        click(params, R.id.radioHideOptions);
        assertEquals(View.GONE, params.findViewById(R.id.optionsLayout).getVisibility());
        click(params, R.id.editTextFromDate);
        // Picker months are zero-based, hence the minus 1 below.
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(tomorrow.getYear(), tomorrow.getMonthValue() - 1, tomorrow.getDayOfMonth());
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        Host.settle();
        // The picked date is shown in the backend's day format.
        assertEquals(tomorrow.format(BackendData.DAY), text(params, R.id.editTextFromDate));
        assertEquals("0", text(click(params, R.id.buttonOrdersReport), R.id.textViewOrderCount));
        // From today onward, all 4 orders return, because the hidden done-only and number options
        // are not sent.
        type(params, R.id.editTextFromDate, LocalDate.now().format(BackendData.DAY));
        assertEquals("4", text(click(params, R.id.buttonOrdersReport), R.id.textViewOrderCount));

        // One order by its number.
        type(params, R.id.editTextOrderNo, "1003");
        report = click(params, R.id.buttonOrdersByCode);
        assertEquals("1 1800.0", text(report, R.id.textViewOrderCount) + " " + text(report, R.id.textViewPriceTotal));
    }

    @Test
    public void theSimReportShowsTheSimOrdersAndOpensEmptyWhenThereAreNone() throws Exception {
        BackendData data = backend.data;
        // The SIM report reads the SIM id and the number out of the order's request.
        data.addOrder(data.users.get("dealer1"), "تفعيل شريحة يمن موبايل", "770000001", 1000, 0, "---").request =
                "TO_NUMBER:770000001,PRODUCT_ID:12,SIM_ID:8996701234,FULL_NAME:علي احمد";
        OldOrdersParametersActivity params = reports();
        Activity report = click(params, R.id.buttonSimOrdersReport);
        String shown = Host.describe(report);
        assertEquals("1 1000.0", text(report, R.id.textViewOrderCount) + " " + text(report, R.id.textViewPriceTotal));
        assertTrue(shown, shown.contains("8996701234") && shown.contains("770000001") && shown.contains("تفعيل شريحة يمن موبايل"));

        // Order 1000 is no SIM order: the SIM report opens without the earlier rows.
        type(params, R.id.editTextOrderNo, "1000");
        // Looking up a non-SIM order's code gives an empty SIM report, not the earlier rows.
        report = click(params, R.id.buttonSimOrdersByCode);
        assertEquals("0", text(report, R.id.textViewOrderCount));
        assertFalse(Host.describe(report).contains("8996701234"));
    }

    @Test
    public void theReportExportsToAPdfOfItsRowsAndTotalAndPrintsIt() throws Exception {
        OrdersReportActivity report = (OrdersReportActivity) click(reports(), R.id.buttonOrdersReport);
        click(report, R.id.floatingActionButtonRefresh);
        // The refresh button writes the report's PDF into the app's external files directory.
        File pdf = new File(report.getExternalFilesDir(null), "OrdersReport.pdf");
        String text = new PdfTextExtractor(new PdfReader(pdf.getPath())).getTextFromPage(1);
        for (String shown : new String[]{"1000", "1003", "771234567", "701234567", "4800.0"}) {
            assertTrue(shown + " in " + text, text.contains(shown));
        }
        // The Arabic title is written in the app's font (read back shaped and in visual order).
        assertTrue(text, new StringBuilder(Normalizer.normalize(text, Normalizer.Form.NFKC)).reverse().toString().contains("تقرير الطلبات"));

        // The print framework lays the document out, then has it written to the printer's file.
        PrintSpooler.document.onLayout(null, new PrintAttributes.Builder().build(), new CancellationSignal(),
                new PrintDocumentAdapter.LayoutResultCallback() {
                }, null);
        // Prints go to a temporary file, which is compared with the exported PDF.
        File printed = File.createTempFile("printed", ".pdf");
        // This is a one-slot array so the callback can store the pages it was given.
        final PageRange[][] written = new PageRange[1][];
        PrintSpooler.document.onWrite(new PageRange[]{PageRange.ALL_PAGES}, ParcelFileDescriptor.open(printed, ParcelFileDescriptor.MODE_READ_WRITE),
                new CancellationSignal(), new PrintDocumentAdapter.WriteResultCallback() {
                    @Override
                    public void onWriteFinished(PageRange[] pages) {
                        written[0] = pages;
                    }
                });
        assertArrayEquals(new PageRange[]{PageRange.ALL_PAGES}, written[0]);
        // The printed bytes equal the exported file, so printing writes the same PDF.
        assertArrayEquals(Files.readAllBytes(pdf.toPath()), Files.readAllBytes(printed.toPath()));
    }

    @Test
    public void theReportExportsToAnXlsFileWithANotificationOfWhereItIs() throws Exception {
        OldOrdersParametersActivity params = reports();
        OrdersReportActivity report = (OrdersReportActivity) click(params, R.id.buttonOrdersReport);
        shadowOf(report).clickMenuItem(R.id.action_export_xls);
        // The notification's text is the exported file's path.
        String path = notifications().get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString();
        assertEquals("application/vnd.ms-excel", shadowOf(notifications().get(0).contentIntent).getSavedIntent().getType());
        assertTrue(toast(), toast().contains(path));
        Sheet sheet = new HSSFWorkbook(new FileInputStream(path)).getSheet("Orders");
        // The sheet has 5 rows: the header and the 4 orders.
        assertEquals(5, sheet.getPhysicalNumberOfRows());
        Row first = sheet.getRow(1);
        assertEquals("1000 باقة مزايا الشهرية 771234567 1500.0", first.getCell(0).getStringCellValue() + " "
                + first.getCell(2).getStringCellValue() + " " + first.getCell(3).getStringCellValue() + " " + first.getCell(4).getStringCellValue());
        assertEquals("إجمالي السعر", sheet.getRow(0).getCell(4).getStringCellValue());

        // The reports screen's export asks first in a snackbar; its action exports the same rows.
        click(params, R.id.buttonExportXls);
        // The first click only shows the snackbar, so no new notification appears yet.
        assertEquals(1, notifications().size());
        click(params, com.google.android.material.R.id.snackbar_action);
        assertEquals(2, notifications().size());
    }

    @Test
    public void notificationsAreListedTheUnreadPostedAndEachOpensWithItsDetails() throws Exception {
        NotificationsActivity list = (NotificationsActivity) click(home(), R.id.buttonNotifications);
        ListView rows = list.findViewById(R.id.listViewNotifications);
        // Both notifications are listed, but only the unread one is posted.
        assertEquals(2, rows.getAdapter().getCount());
        assertEquals(1, notifications().size());
        Notification posted = notifications().get(0);
        assertEquals("خصم على باقات فورجي هذا الاسبوع", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        String today = LocalDate.now().format(BackendData.DAY);
        // The second row opens with only its own details.
        rows.performItemClick(null, 1, 1);
        String shown = Host.describe(Host.follow());
        assertTrue(shown, shown.contains("صيانة") && shown.contains("توقف الخدمة ليلة الجمعة") && shown.contains(today) && !shown.contains("تثبيت التحديث"));

        // The refresh lists them again; the ones already delivered are not posted again.
        shadowOf(list).clickMenuItem(R.id.action_refresh);
        Host.settle();
        assertEquals(2, rows.getAdapter().getCount());
        // Refreshing lists both again, and nothing already posted is posted twice.
        assertEquals(1, notifications().size());

        // The system notification opens the same screen.
        posted.contentIntent.send();
        shown = Host.describe(Host.follow());
        assertTrue(shown, shown.contains("عرض جديد") && shown.contains("خصم على باقات فورجي هذا الاسبوع") && shown.contains(today));
    }
}
