package com.pelterel.mobile4g;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelterel.mobile4g.backend.Host;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/** The dealer's customer screens against the stand-in. Native graphics: the list's button draws its label. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomersTest extends AppTest {

    @Test
    public void theSearchListsTheDealersCustomersAndTheTextNarrowsThemByNameOrTradeName() throws Exception {
        MyCustomersActivity customers = customers("dealer1", "1234");
        // The seeded dealer has two customers.
        assertEquals(2, list(customers).getChildCount());
        assertEquals("بقالة الامل", text(customers, 0, R.id.tvCustomerNameCust));
        assertEquals("3000.0", text(customers, 0, R.id.tvLastAmountCust));
        // The first search text matches a customer name.
        type(customers, R.id.editTextSearch, "الامل");
        click(customers, R.id.buttongosearch);
        assertEquals(1, list(customers).getChildCount());
        assertEquals("بقالة الامل", text(customers, 0, R.id.tvCustomerNameCust));
        // Only the trade name of the second customer holds this text.
        type(customers, R.id.editTextSearch, "للاتصالات");
        click(customers, R.id.buttongosearch);
        assertEquals(1, list(customers).getChildCount());
        assertEquals("مؤسسة الفجر", text(customers, 0, R.id.tvCustomerNameCust));
    }

    @Test
    public void aNewCustomerIsSentAfterTheConfirmAndThenListed() throws Exception {
        MyCustomersActivity customers = customers("dealer1", "1234");
        Activity form = click(customers, R.id.fabRefersh);
        Spinner types = form.findViewById(R.id.spinnerBranch);
        // The message states the rule the count checks.
        assertEquals("level 4: points of sale and distributors", 2, types.getCount());
        types.setSelection(1);
        fill(form, "مكتبة الرواد", "الرواد", "775550001", "rowad1", "55555", "55555");
        tap(form, "تسجيل");
        // Two dialogs in turn: the confirm, then the reply; each message is read before its button
        // is pressed.
        assertTrue(yes().contains("اضافة العميل الجديد"));
        assertEquals("لقد تم تسجيل العميل الجديد بنجاح ", yes());
        assertTrue(form.isFinishing());
        // The list only reloads on a new search.
        click(customers, R.id.buttongosearch);
        assertEquals(3, list(customers).getChildCount());
        assertEquals("مكتبة الرواد", text(customers, 2, R.id.tvCustomerNameCust));
        assertEquals("3", backend.data.users.get("rowad1").level);
    }

    @Test
    public void theNewCustomerFormOffersTheLevelsTypesAndRefusesWrongOrTakenFields() throws Exception {
        MyCustomersActivity customers = customers("agent2", "5678");
        // This agent has no customers, so the search shows a toast.
        assertEquals("لايوجد نتائج", toast());
        Activity form = click(customers, R.id.fabRefersh);
        assertEquals("level 3: points of sale only", 1, ((Spinner) form.findViewById(R.id.spinnerBranch)).getCount());
        // Empty name, a short phone and mismatched passwords, so three fields must show errors.
        fill(form, "", "النجم", "7755", "najm1", "12345", "54321");
        // Kept so an unchanged latest dialog proves no confirm opened.
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        tap(form, "تسجيل");
        assertSame("no confirm", shown, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(form.getString(R.string.error_field_required), error(form, R.id.editTextCustomerName));
        assertEquals(form.getString(R.string.MobileNumberHent), error(form, R.id.editTextPhoneNumber));
        assertEquals(form.getString(R.string.error_passwordswrong), error(form, R.id.editTextConfirmPassword));
        fill(form, "بقالة النجم", "النجم", "775550002", "amal1", "12345", "12345");
        tap(form, "تسجيل");
        yes();
        assertEquals("اسم المستخدم الذي ادخلته موجود بالفعل يرجى المحاولة باسم آخر", yes());
        assertFalse(form.isFinishing());
    }

    @Test
    public void anEditedCustomerIsSentAfterTheConfirmAndTheListShowsIt() throws Exception {
        MyCustomersActivity customers = customers("dealer1", "1234");
        Activity details = row(customers, 0, R.id.buttonShowCuDetails);
        assertEquals("الامل للتجارة", ((EditText) details.findViewById(R.id.editTextCutomerTrandName)).getText().toString());
        Spinner types = details.findViewById(R.id.spinnerBranch);
        // The message states why two types are offered.
        assertEquals("a point of sale may become a distributor", 2, types.getCount());
        types.setSelection(1);
        type(details, R.id.editTextCustomerName, "بقالة الامل الجديدة");
        tap(details, "حفظ");
        assertTrue(yes().contains("تعديل بيانات العميل"));
        assertEquals("لقد تم تعديل بيانات العميل بنجاح ", yes());
        assertTrue(details.isFinishing());
        click(customers, R.id.buttongosearch);
        assertEquals("بقالة الامل الجديدة", text(customers, 0, R.id.tvCustomerNameCust));
        Activity again = row(customers, 0, R.id.buttonShowCuDetails);
        // The saved type shows again when the details reopen.
        assertEquals("a distributor stays one", "2: موزع", ((Spinner) again.findViewById(R.id.spinnerBranch)).getSelectedItem());
    }

    @Test
    public void theDetailsFormRefusesAWrongPhoneAndTheStandInATakenOne() throws Exception {
        MyCustomersActivity customers = customers("dealer1", "1234");
        Activity details = row(customers, 0, R.id.buttonShowCuDetails);
        // Refused on the screen itself, so no confirm appears.
        type(details, R.id.editTextPhoneNumber, "633222222");
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        tap(details, "حفظ");
        assertSame("no confirm", shown, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(details.getString(R.string.error_invalid_data), error(details, R.id.editTextPhoneNumber));
        type(details, R.id.editTextPhoneNumber, "733222222");
        tap(details, "حفظ");
        yes();
        assertEquals("رقم الموبايل او اسم العميل الذي ادخلته موجود بالفعل يرجى التأكد ", yes());
        // amal1's stored mobile is unchanged after the refusal.
        assertEquals("771111111", backend.data.users.get("amal1").mobile);
    }

    @Test
    public void aCashVoucherMovesTheAmountAndTheListReloads() throws Exception {
        MyCustomersActivity customers = customers("dealer1", "1234");
        // Read before the voucher so the 500 can be checked exactly.
        double balance = backend.data.users.get("dealer1").balance;
        Activity voucher = row(customers, 0, R.id.buttonAddCashDocCust);
        type(voucher, R.id.editTextAmount, "500");
        click(voucher, R.id.floatingActionButtonSave);
        tap(voucher, "حفظ");
        assertTrue(voucher.isFinishing());
        assertEquals("تم انشاء السند بنجاح", toast());
        // 3000 + 500 = 3500 on the customer, while the dealer loses 500.
        assertEquals("3500.0", text(customers, 0, R.id.tvLastAmountCust));
        assertEquals(balance - 500, backend.data.users.get("dealer1").balance, 0);
    }

    @Test
    public void aVoucherRefusesAnEmptyAmountAndOneOverTheBalance() throws Exception {
        MyCustomersActivity customers = customers("dealer1", "1234");
        Activity voucher = row(customers, 0, R.id.buttonAddCashDocCust);
        click(voucher, R.id.floatingActionButtonSave);
        tap(voucher, "حفظ");
        assertFalse(voucher.isFinishing());
        assertEquals(voucher.getString(R.string.error_field_required), error(voucher, R.id.editTextAmount));
        // 100000 is more than the dealer holds, so the voucher is refused and the customer keeps
        // 3000.
        type(voucher, R.id.editTextAmount, "100000");
        click(voucher, R.id.floatingActionButtonSave);
        tap(voucher, "حفظ");
        assertEquals("لم يتم انشاء السند , رصيدك غير كافي ", toast());
        assertEquals("3000.0", text(customers, 0, R.id.tvLastAmountCust));
    }

    @Test
    public void aVoucherThatIsRefusedOrCannotBeSentKeepsItsScreenOpen() throws Exception {
        MyCustomersActivity customers = customers("dealer1", "1234");
        Activity voucher = row(customers, 0, R.id.buttonAddCashDocCust);
        type(voucher, R.id.editTextAmount, "100000");
        click(voucher, R.id.floatingActionButtonSave);
        tap(voucher, "حفظ");
        assertEquals("لم يتم انشاء السند , رصيدك غير كافي ", toast());
        assertFalse(voucher.isFinishing());
        backend.stop();
        type(voucher, R.id.editTextAmount, "500");
        click(voucher, R.id.floatingActionButtonSave);
        tap(voucher, "حفظ");
        assertEquals("لا يمكن الاتصال بالمزود", toast());
        assertFalse(voucher.isFinishing());
    }

    @Test
    public void formsWithoutABranchChoiceAreStillSentAndShowTheServicesAnswer() throws Exception {
        // A point of sale (level 2) has no branch to offer on the new customer form.
        Activity form = click(customers("amal1", "1111"), R.id.fabRefersh);
        assertEquals(0, ((Spinner) form.findViewById(R.id.spinnerBranch)).getCount());
        fill(form, "مكتبة الرواد", "الرواد", "775550001", "rowad1", "55555", "55555");
        tap(form, "تسجيل");
        assertTrue(yes().contains("اضافة العميل الجديد"));
        assertEquals("لا يمكن تسجيل عميل من هذا النوع", yes());
        // Nor is there one on the details form of a customer of another type.
        backend.customers.customers.get(0).account().level = "1";
        Activity details = row(customers("dealer1", "1234"), 0, R.id.buttonShowCuDetails);
        assertEquals(0, ((Spinner) details.findViewById(R.id.spinnerBranch)).getCount());
        tap(details, "حفظ");
        assertTrue(yes().contains("تعديل بيانات العميل"));
        assertEquals("لا يمكن تسجيل عميل من هذا النوع", yes());
    }

    @Test
    public void aCustomersLoginIsActivatedSuspendedOrResetEachAfterItsConfirm() throws Exception {
        MyCustomersActivity customers = customers("dealer1", "1234");
        Activity logins = row(customers, 0, R.id.buttonShowCuLoginsData);
        assertEquals("amal1", text(logins, 0, R.id.tvUserName));
        assertEquals("فعال", text(logins, 0, R.id.tvUserState));
        assertEquals("موقوف", text(logins, 1, R.id.tvUserState));
        logins = change(customers, 0, R.id.buttonDeActivated, "توقيف");
        assertEquals("موقوف", text(logins, 0, R.id.tvUserState));
        logins = change(customers, 1, R.id.buttonActivated, "تنشيط");
        assertEquals("فعال", text(logins, 1, R.id.tvUserState));
        // Reset sets the state to waiting and the password to amal1's mobile, 771111111.
        logins = change(customers, 0, R.id.buttonReSet, "كلمة المرر");
        assertEquals("بانتظار التفعيل", text(logins, 0, R.id.tvUserState));
        assertEquals("771111111", backend.data.users.get("amal1").password);
    }

    /** On the first customer's logins screen: presses a row's button, confirms, closes the reply; returns the logins screen opened again. */
    private Activity change(MyCustomersActivity customers, int login, int button, String confirm) throws Exception {
        Activity logins = row(customers, 0, R.id.buttonShowCuLoginsData);
        // The state is read before the press, so the next assert proves nothing was sent yet.
        String before = backend.data.users.get(text(logins, login, R.id.tvUserName)).state;
        row(logins, login, button);
        assertEquals("nothing is sent before the confirm", before, backend.data.users.get(text(logins, login, R.id.tvUserName)).state);
        assertTrue(yes().contains(confirm));
        assertEquals("لقد تم تعديل بيانات العميل بنجاح ", yes());
        // The logins screen closes after a change, so it is opened again for the next step.
        assertTrue(logins.isFinishing());
        return row(customers, 0, R.id.buttonShowCuLoginsData);
    }

    /** Logs in, opens the customers screen from the home menu and presses its search button. */
    private static MyCustomersActivity customers(String user, String password) throws Exception {
        // The home screen's customers entry is found by its text; the cast fails if another screen
        // opens.
        MyCustomersActivity customers = (MyCustomersActivity) tap(logIn(start(), user, password), "العملاء");
        click(customers, R.id.buttongosearch);
        return customers;
    }

    private static void fill(Activity form, String name, String trade, String phone, String user, String password, String confirm) {
        type(form, R.id.editTextCustomerName, name);
        type(form, R.id.editTextCutomerTrandName, trade);
        type(form, R.id.editTextPhoneNumber, phone);
        // The same address goes into every form.
        type(form, R.id.editTextCutomerAdr, "صنعاء");
        type(form, R.id.editTextUserId, user);
        type(form, R.id.editTextPassword, password);
        type(form, R.id.editTextConfirmPassword, confirm);
    }

    /** Presses the positive button of the dialog shown last; returns its message. */
    private static String yes() {
        // The message is read before pressing, since the press closes the dialog.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String message = shadowOf(dialog).getMessage().toString();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.settle();
        return message;
    }

    private static RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.rvDetails);
    }

    private static String text(Activity screen, int row, int id) {
        return ((TextView) list(screen).getChildAt(row).findViewById(id)).getText().toString();
    }

    private static String error(Activity screen, int field) {
        return String.valueOf(((EditText) screen.findViewById(field)).getError());
    }

    /** Clicks a view of a list row; returns the screen opened, or null. */
    private static Activity row(Activity screen, int row, int id) throws Exception {
        list(screen).getChildAt(row).findViewById(id).performClick();
        Host.settle();
        return Host.follow();
    }

    /** Clicks what shows the text (or the row holding it); returns the screen opened, or null. */
    private static Activity tap(Activity screen, String text) throws Exception {
        View view = find(screen.getWindow().getDecorView(), text);
        // Climbs to the nearest ancestor with a click listener, as the text may sit inside a row
        // that handles the click; a text not found fails with NullPointerException.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        Host.settle();
        return Host.follow();
    }

    private static View find(View view, String text) {
        // The first match in depth-first order wins.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
