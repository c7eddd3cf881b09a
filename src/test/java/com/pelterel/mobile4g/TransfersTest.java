package com.pelterel.mobile4g;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelterel.mobile4g.backend.BackendData;
import com.pelterel.mobile4g.backend.CustomerCommands;
import com.pelterel.mobile4g.backend.Host;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;

public class TransfersTest extends AppTest {

    /** Taps the home screen's bottom-menu entry with that title; returns the screen it opens. */
    private static Activity menu(MainActivity home, String title) throws Exception {
        // Only entries the RecyclerView has laid out are its children, so a title scrolled out of
        // view is reported as missing.
        RecyclerView menu = home.findViewById(R.id.recyclerViewMainMenu);
        for (int i = 0; i < menu.getChildCount(); i++) {
            View item = menu.getChildAt(i);
            if (((TextView) item.findViewById(R.id.textview1mainbot)).getText().toString().equals(title)) {
                item.performClick();
                Host.settle();
                return Host.follow();
            }
        }
        throw new AssertionError("no menu entry " + title);
    }

    /** Looks the recipient up, then sends the amount and confirms. */
    private static void send(Activity screen, String code, String amount) throws Exception {
        type(screen, R.id.editTextTransCustomerCodePhone, code);
        click(screen, R.id.buttonTransSearch);
        type(screen, R.id.editTextTransAmount, amount);
        click(screen, R.id.buttonTransSend);
        // The newest AlertDialog is taken as the send confirmation. If sending shows none, an
        // older dialog is pressed, or this fails on null.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.settle();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static CharSequence error(Activity screen, int id) {
        return ((EditText) screen.findViewById(id)).getError();
    }

    private BackendData.User user(String id) {
        return backend.data.users.get(id);
    }

    @Test
    public void aTransferToACustomerMovesTheAmountAndTheHomeShowsTheNewBalance() throws Exception {
        MainActivity home = home();
        Activity transfer = menu(home, "تحويل رصيد");
        send(transfer, "10002", "2000");
        assertEquals("بقالة السلام", text(transfer, R.id.textViewCustomerNameResult));
        assertTrue(transfer.isFinishing());
        assertEquals("تمت العملية بنجاح", toast());
        // The balance starts at 45200, which the refused case below keeps. 45200 − 2000 = 43200,
        // and agent2 goes from 1200 to 3200.
        assertEquals("الرصيد الحالي : 43200.0", text(home, R.id.textViewLastAmount));
        assertEquals(3200, user("agent2").balance, 0);
    }

    @Test
    public void payingADealerMovesTheAmountAndTheHomeShowsTheNewBalance() throws Exception {
        MainActivity home = home();
        Activity pay = menu(home, "سداد تاجر");
        assertTrue(pay instanceof TransferAmountDealerActivity);
        send(pay, "777200001", "5000");
        assertEquals("تمت العملية بنجاح", toast());
        // 45200 − 5000 = 40200, and the first listed dealer ends holding exactly 5000.
        assertEquals("الرصيد الحالي : 40200.0", text(home, R.id.textViewLastAmount));
        assertEquals(5000, backend.transfers.dealers.get(0).balance, 0);
    }

    @Test
    public void aTransferNeedsACodeAKnownCustomerAnAmountAndEnoughBalance() throws Exception {
        MainActivity home = home();
        Activity transfer = menu(home, "تحويل رصيد");
        click(transfer, R.id.buttonTransSearch);
        assertEquals(transfer.getString(R.string.error_field_required), error(transfer, R.id.editTextTransCustomerCodePhone));
        // Four digits are refused by the field check. The five-digit code below passes it and
        // fails only in the lookup.
        type(transfer, R.id.editTextTransCustomerCodePhone, "1000");
        click(transfer, R.id.buttonTransSearch);
        assertEquals(transfer.getString(R.string.error_invalid_code), error(transfer, R.id.editTextTransCustomerCodePhone));
        type(transfer, R.id.editTextTransCustomerCodePhone, "99999");
        click(transfer, R.id.buttonTransSearch);
        assertEquals("لم يتم العثور على العميل الطلوب", toast());
        assertEquals(View.GONE, transfer.findViewById(R.id.searchResultLayout).getVisibility());

        type(transfer, R.id.editTextTransCustomerCodePhone, "733000002");
        click(transfer, R.id.buttonTransSearch);
        click(transfer, R.id.buttonTransSend);
        assertEquals(transfer.getString(R.string.error_field_required), error(transfer, R.id.editTextTransAmount));
        type(transfer, R.id.editTextTransAmount, "0");
        click(transfer, R.id.buttonTransSend);
        assertEquals(transfer.getString(R.string.error_invalid_data), error(transfer, R.id.editTextTransAmount));
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        // Too much: the app shows no message for a transfer (only for a dealer payment) and
        // nothing moves.
        send(transfer, "733000002", "45201");
        // 45201 is one over the 45200 balance, the smallest refused amount, and agent2 keeps its
        // 1200.
        assertEquals("الرصيد الحالي : 45200.0", text(home, R.id.textViewLastAmount));
        assertEquals(1200, user("agent2").balance, 0);
    }

    @Test
    public void aDealerPaymentReportsAnUnknownDealerAndALowBalance() throws Exception {
        MainActivity home = home();
        Activity pay = menu(home, "سداد تاجر");
        // A customer's code is not found among the dealers.
        type(pay, R.id.editTextTransCustomerCodePhone, "10002");
        click(pay, R.id.buttonTransSearch);
        assertEquals("لم يتم العثور على التاجر الطلوب", toast());
        // 50000 is more than the 45200 balance, so the payment is refused and the home balance
        // stays.
        send(pay, "20001", "50000");
        assertEquals("المعذرة رصيدك غير كافي", toast());
        assertEquals("الرصيد الحالي : 45200.0", text(home, R.id.textViewLastAmount));
    }

    private static AccountDetailsActivity statement(MainActivity home) throws Exception {
        // The statement opens from the options menu, not from the bottom menu that menu() uses.
        shadowOf(home).clickMenuItem(R.id.action_account_details);
        return (AccountDetailsActivity) Host.follow();
    }

    private static String[] rows(Activity screen) {
        ListAdapter list = ((ListView) screen.findViewById(R.id.listViewAccountDetails)).getAdapter();
        String[] rows = new String[list.getCount()];
        for (int i = 0; i < rows.length; i++) {
            // Rows are matched through each item's toString, so changing that text changes what
            // these tests compare.
            rows[i] = list.getItem(i).toString();
        }
        return rows;
    }

    @Test
    public void theStatementShowsTheMovementsAsChosen() throws Exception {
        MainActivity home = home();
        backend.transfers.move(user("dealer1"), user("agent2"), 700, "حواله");
        CustomerCommands.Voucher voucher = new CustomerCommands.Voucher();
        voucher.customer = backend.customers.customers.get(0);
        voucher.amount = 300;
        backend.customers.vouchers.add(voucher);
        AccountDetailsActivity details = statement(home);

        click(details, R.id.buttonDetailsShow);
        String[] all = rows(details);
        // The four seeded movements (the export test finds four data rows), plus the transfer and
        // the voucher.
        assertEquals(6, all.length);
        assertTrue(all[0], all[0].contains("طلب 1000 باقة مزايا الشهرية") && all[0].contains("48500.0"));
        // 45200 − 700 = 44500 after the transfer, then 44500 − 300 = 44200 after the voucher.
        assertTrue(all[4], all[4].contains("حواله الى بقالة السلام") && all[4].contains("44500.0"));
        assertTrue(all[5], all[5].contains("سند الى بقالة الامل") && all[5].contains("44200.0"));

        // The order radios re-sort the rows at once, without a second Show.
        click(details, R.id.radioDetailsNewestFirst);
        assertEquals(all[5], rows(details)[0]);
        click(details, R.id.radioDetailsOldestFirst);
        assertEquals(all[0], rows(details)[0]);

        click(details, R.id.checkBoxDetailsVouchers);
        click(details, R.id.buttonDetailsShow);
        assertEquals(2, rows(details).length);

        // A period chosen with the date picker: today has all of it, a year ago nothing.
        click(details, R.id.checkBoxDetailsVouchers);
        click(details, R.id.radioDetailsPeriod);
        click(details, R.id.buttonDetailsShow);
        assertEquals(6, rows(details).length);
        click(details, R.id.editTextDetailsFromDate);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so 0 is January and 11 is December, shown below as
        // 31-12-.
        picker.updateDate(picker.getDatePicker().getYear() - 1, 0, 1);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        Host.settle();
        click(details, R.id.editTextDetailsToDate);
        picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(picker.getDatePicker().getYear() - 1, 11, 31);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        Host.settle();
        assertTrue(text(details, R.id.editTextDetailsToDate).startsWith("31-12-"));
        click(details, R.id.buttonDetailsShow);
        // The expected text ends in a space and must match the app's message exactly.
        assertEquals("لا يوجد بيانات ", toast());
        assertEquals(0, rows(details).length);

        // The refresh repeats the last request, with what has happened since.
        backend.transfers.move(user("dealer1"), user("agent2"), 100, "حواله");
        click(details, R.id.radioDetailsAllMovements);
        click(details, R.id.buttonDetailsShow);
        backend.transfers.move(user("dealer1"), user("agent2"), 100, "حواله");
        click(details, R.id.buttonDetailsRefresh);
        // 8 is the 6 earlier rows plus both 100 transfers. The second came after Show, so Refresh
        // asks again instead of redrawing.
        assertEquals(8, rows(details).length);
    }

    @Test
    public void theStatementIsExportedToExcelThroughTheSnackbar() throws Exception {
        AccountDetailsActivity details = statement(home());
        click(details, R.id.buttonDetailsShow);
        click(details, R.id.buttonDetailsExport);
        click(details, R.id.snackbar_action);

        // Exactly one file is expected, so the folder must hold nothing from before. listFiles
        // gives null when the folder does not exist.
        File[] files = new File(Environment.getExternalStorageDirectory(), AppContext.appName).listFiles();
        assertEquals(1, files.length);
        assertTrue(toast(), toast().endsWith(files[0].getAbsolutePath()));
        assertTrue(files[0].getName(), files[0].getName().matches("AccountDetails_\\d+\\.xls"));
        try (HSSFWorkbook book = new HSSFWorkbook(new FileInputStream(files[0]))) {
            Sheet sheet = book.getSheetAt(0);
            // getLastRowNum is zero-based, so 4 means a header row and four movements.
            assertEquals(4, sheet.getLastRowNum());
            assertEquals("الرصيد", sheet.getRow(0).getCell(4).getStringCellValue());
            // getStringCellValue throws on a numeric cell, so the balance must be written as text.
            // 45200.0 is the unchanged balance.
            assertEquals("45200.0", sheet.getRow(4).getCell(4).getStringCellValue());
        }
    }
}
