package com.pelterel.mobile4g;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelterel.mobile4g.backend.BackendData;
import com.pelterel.mobile4g.backend.BaqatCommands;
import com.pelterel.mobile4g.backend.Host;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The packages screen (BaqatActivity) and ConfirmActivity, against the stand-in; tall enough for the lists. */
@Config(qualifiers = "h800dp")
public class BaqatTest extends AppTest {

    @Test
    public void aNumberPicksItsOperatorByPrefixAndLoadsItsPackages() throws Exception {
        // The 77 prefix checks Yemen Mobile and fills the list through BaqatAdapter; the other
        // operators below use BaqahAdapter.
        BaqatActivity baqat = packages(home(), "771234567");
        RadioGroup operator = baqat.findViewById(R.id.radioGroupBaqatMobileType);
        assertEquals(R.id.radioBaqatYemenMobile, operator.getCheckedRadioButtonId());
        assertEquals("رصيد يمن موبايل\nباقة مزايا الشهرية\nباقة فورجي الشهرية\n", names(baqat));
        assertTrue(list(baqat).getAdapter() instanceof BaqatAdapter);
        // Each row holds the number typed, the expected radio id as text and the names the list
        // must show; the id is kept as text so the table stays String[][].
        String[][] prefixes = {{"733000111", "" + R.id.radioBaqatMtn, "رصيد ام تي ان\nباقة ام تي ان الشهرية\n"},
                {"711234567", "" + R.id.radioBaqatSabafon, "رصيد سبأفون\nباقة سبأفون الاسبوعية\n"},
                {"701234567", "" + R.id.radioBaqatY, "باقة واي الشهرية\n"}, {"01234567", "" + R.id.radioBaqatLandline, "سداد الهاتف الثابت\n"}};
        for (String[] prefix : prefixes) {
            number(baqat, prefix[0]);
            assertEquals(Integer.parseInt(prefix[1]), operator.getCheckedRadioButtonId());
            assertEquals(prefix[2], names(baqat));
            assertTrue(list(baqat).getAdapter() instanceof BaqahAdapter);
        }
        // An empty number unchecks the group (-1) and hides the action row.
        number(baqat, "");
        assertEquals(-1, operator.getCheckedRadioButtonId());
        assertEquals(View.GONE, baqat.findViewById(R.id.layoutBaqatActions).getVisibility());
    }

    @Test
    public void anInvalidNumberGetsTheScreensOwnError() throws Exception {
        BaqatActivity baqat = packages(home(), "7712");
        // Only the short number starting with 7 gets its own hint; every other invalid input gets
        // the generic error.
        String[][] cases = {{"7712", "رقم الجوال 9 أرقام ويبدأ بالرقم 7"}, {"123456789", "البيانات المدخلة غير صحيحة"},
                {"12345678", "البيانات المدخلة غير صحيحة"}, {"7712-4567", "البيانات المدخلة غير صحيحة"}};
        for (String[] invalid : cases) {
            number(baqat, invalid[0]);
            // null means no screen opened; the error is read from the number field.
            assertNull(click(baqat, R.id.buttonBaqatBalance));
            // The input is the assertion message, so a failure names the case.
            assertEquals(invalid[0], invalid[1], String.valueOf(((EditText) baqat.findViewById(R.id.editTextBaqatNumber)).getError()));
        }
    }

    @Test
    public void theAdvanceQuerySetsTheSpinnerAndShowsIt() throws Exception {
        MainActivity main = home();
        BaqatActivity baqat = packages(main, "772345678");
        // The spinner position follows the advance reply for the typed number; retyping the number
        // changes it.
        assertEquals(1, ((Spinner) baqat.findViewById(R.id.spinnerBaqatSolfah)).getSelectedItemPosition());
        assertEquals(View.VISIBLE, baqat.findViewById(R.id.layoutBaqatSolfah).getVisibility());
        assertEquals(" هذا المشترك عليه سلفة  ", message());
        number(baqat, "771234567");
        assertEquals(2, ((Spinner) baqat.findViewById(R.id.spinnerBaqatSolfah)).getSelectedItemPosition());
        // A number with no advance answer leaves the progress bar showing and hides the advance
        // row.
        number(baqat, "779999999");
        assertEquals(" لا يمكن الاستعلام عن السلفة ", message());
        assertEquals(View.VISIBLE, baqat.findViewById(R.id.progressBarBaqatSolfah).getVisibility());
        assertEquals(View.GONE, baqat.findViewById(R.id.layoutBaqatSolfah).getVisibility());
    }

    @Test
    public void theBalanceQueryShowsBalancePackageTypeAndExpiry() throws Exception {
        BaqatActivity baqat = packages(home(), "771234567");
        queryBalance(baqat);
        assertEquals("2000.0", text(baqat, R.id.textViewBaqatBalance));
        String expiry = BackendData.DAY.format(backend.baqat.subscribers.get("771234567").expiry);
        assertEquals("نوع الباقة : مزايا\nتاريخ الانتهاء : " + expiry, text(baqat, R.id.textViewBaqatResult));
        number(baqat, "779999999");
        queryBalance(baqat);
        assertEquals("لا يمكن الاستعلام يرجى التأكد من الرقم و المحاولة مرة اخرى", toast());
        // A failed query resets the shown balance to "0".
        assertEquals("0", text(baqat, R.id.textViewBaqatBalance));
    }

    @Test
    public void theSubscriptionsQueryListsWhatTheNumberHolds() throws Exception {
        BaqatActivity baqat = packages(home(), "771234567");
        assertNull(click(baqat, R.id.buttonBaqatSubscriptions));
        RecyclerView held = held(baqat);
        assertEquals(View.VISIBLE, held.getVisibility());
        // Two held subscriptions; only the first row offers delete.
        assertEquals(2, held.getChildCount());
        assertEquals("OF-1", ((TextView) held.getChildAt(0).findViewById(R.id.textViewBaqahCode)).getText().toString());
        assertEquals(View.VISIBLE, held.getChildAt(0).findViewById(R.id.imageButtondeleteExistBaqah).getVisibility());
        assertEquals(View.GONE, held.getChildAt(1).findViewById(R.id.imageButtondeleteExistBaqah).getVisibility());
        number(baqat, "772345678");
        assertNull(click(baqat, R.id.buttonBaqatSubscriptions));
        assertEquals("لا يوجد اشتراكات لهذا الرقم", toast());
        // A number with nothing held empties the list and shows a toast.
        assertEquals(0, held(baqat).getChildCount());
    }

    @Test
    public void payAndActivateGoesThroughConfirmActivityIntoTheOrders() throws Exception {
        BaqatActivity baqat = packages(home(), "771234567");
        // Read before ordering so the 1500 charge can be checked exactly.
        double balance = backend.data.users.get("dealer1").balance;
        assertEquals(2, sheet(baqat, 1));
        ConfirmActivity confirm = choose(0);
        assertEquals("باقة مزايا الشهرية", ConfirmActivity.productNameEdit.getText().toString());
        assertEquals("1500.0", ConfirmActivity.priceEdit.getText().toString());
        confirm(baqat, confirm);
        BackendData.Order order = lastOrder();
        // Fields joined into one string so one assert compares them all; the advance is 0.0 on
        // this number.
        assertEquals("باقة مزايا الشهرية 771234567 1500.0 0.0", order.product + " " + order.phone + " " + order.price + " " + order.solfah);
        assertTrue(message().startsWith("تم استلام الطلب رقم " + order.no));
        // The new order's code becomes the last row of MainActivity.orderRows.
        assertEquals(order.code, MainActivity.orderRows[MainActivity.orderRows.length - 1][0]);
        assertEquals(balance - 1500, backend.data.users.get("dealer1").balance, 0);
        assertTrue(baqat.isFinishing());
    }

    @Test
    public void payAndActivateWithTheAdvancePaysTheAdvanceToo() throws Exception {
        BaqatActivity baqat = packages(home(), "772345678");
        // This number has an advance, so its balance item offers three choices instead of two.
        assertEquals(3, sheet(baqat, 0));
        ConfirmActivity confirm = choose(1);
        assertEquals("600.0", ConfirmActivity.quantityEdit.getText().toString());
        confirm(baqat, confirm);
        BackendData.Order order = lastOrder();
        // Price 600 and the advance 500 are recorded as separate order fields.
        assertEquals("رصيد يمن موبايل 772345678 600.0 500.0", order.product + " " + order.phone + " " + order.price + " " + order.solfah);
    }

    @Test
    public void activateOnlySendsThePackageItselfWithNoCharge() throws Exception {
        BaqatActivity baqat = packages(home(), "771234567");
        sheet(baqat, 2);
        ConfirmActivity confirm = choose(1);
        // Activate only carries price 0.0, so nothing is charged.
        assertEquals("0.0", ConfirmActivity.priceEdit.getText().toString());
        confirm(baqat, confirm);
        BackendData.Order order = lastOrder();
        assertEquals("باقة فورجي الشهرية 0.0", order.product + " " + order.price);
    }

    @Test
    public void theActionSheetOffersTheAdvanceOnlyToALowBalanceWithAnAdvance() throws Exception {
        backend.data.products.get(2)[2] = "0-0-0-0-0-0-0-0-0-0-1";
        MainActivity main = home();
        BaqatActivity baqat = packages(main, "772345678");
        // After the edit row 2 offers a single choice.
        assertEquals(1, sheet(baqat, 2));
        assertEquals(3, sheet(baqat, 0));
        queryBalance(baqat);
        // Changed between two queries, so only the second query brings 109 to the app.
        backend.baqat.subscribers.get("772345678").balance = 109;
        queryBalance(baqat);
        // With 109 as the queried balance the sheet drops from three choices to two.
        assertEquals(2, sheet(baqat, 0));
    }

    @Test
    public void confirmActivityHoldsTheQuantityToTheMinimum() throws Exception {
        BaqatActivity baqat = packages(home(), "771234567");
        sheet(baqat, 0);
        ConfirmActivity confirm = choose(0);
        // A lone "." gives price 0.0 and is refused.
        type(confirm, R.id.editTextDetailsOrderQuantity, ".");
        assertEquals("0.0", ConfirmActivity.priceEdit.getText().toString());
        confirmButton(confirm).performClick();
        assertFalse(confirm.isFinishing());
        assertEquals("البيانات المدخلة غير صحيحة", String.valueOf(ConfirmActivity.quantityEdit.getError()));
        // 99 is refused and 150 accepted, so the minimum lies between them.
        type(confirm, R.id.editTextDetailsOrderQuantity, "99");
        confirmButton(confirm).performClick();
        assertFalse(confirm.isFinishing());
        assertEquals("البيانات المدخلة غير صحيحة", String.valueOf(ConfirmActivity.quantityEdit.getError()));
        type(confirm, R.id.editTextDetailsOrderQuantity, "150");
        assertEquals("150.0", ConfirmActivity.priceEdit.getText().toString());
        confirm(baqat, confirm);
        assertEquals(150.0, lastOrder().price, 0);
    }

    @Test
    public void theThirdPriceIsOfferedForPriceTypeTwo() throws Exception {
        // The last dash field becomes 2 and the field before it 1200, the value the third price
        // box is expected to show.
        backend.data.products.get(1)[2] = "1-0-0-0-0-0-0-0-0-1200-2";
        BaqatActivity baqat = packages(home(), "771234567");
        sheet(baqat, 1);
        ConfirmActivity confirm = choose(0);
        CheckBox third = confirm.findViewById(R.id.checkBoxPrice3);
        assertEquals(View.VISIBLE, third.getVisibility());
        third.performClick();
        assertEquals("1200.0", ConfirmActivity.priceEdit.getText().toString());
        confirm(baqat, confirm);
        assertEquals(1200.0, lastOrder().price, 0);
    }

    @Test
    public void theOtherOperatorsPackagesActivateFromTheirDialog() throws Exception {
        MainActivity main = home();
        BaqatActivity baqat = packages(main, "733000111");
        // A row of another operator opens a dialog instead of ConfirmActivity; its positive button
        // sends the order.
        list(baqat).getChildAt(1).performClick();
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.settle();
        assertEquals("باقة ام تي ان الشهرية 733000111 2000.0", lastOrder().product + " " + lastOrder().phone + " " + lastOrder().price);
        assertTrue(baqat.isFinishing());
        baqat = packages(main, "733000111");
        // The more button's dialog sends the balance item through its neutral button.
        list(baqat).getChildAt(0).findViewById(R.id.imageButtonMore).performClick();
        dialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        Host.settle();
        assertEquals("رصيد ام تي ان 100.0", lastOrder().product + " " + lastOrder().price);
        assertEquals(6, backend.data.orders.size());
    }

    @Test
    public void aSubscriptionIsCancelledAfterItsConfirm() throws Exception {
        BaqatActivity baqat = packages(home(), "771234567");
        assertNull(click(baqat, R.id.buttonBaqatSubscriptions));
        held(baqat).getChildAt(0).findViewById(R.id.imageButtondeleteExistBaqah).performClick();
        yes();
        assertEquals("تم الغاء الاشتراك بنجاح", toast());
        assertEquals(1, held(baqat).getChildCount());
        assertEquals("OF-2", backend.baqat.subscribers.get("771234567").held.get(0).code);
    }

    @Test
    public void aRenewalGoesStraightWhenTheBalanceCoversTheCostElseAfterAConfirm() throws Exception {
        BaqatActivity baqat = packages(home(), "771234567");
        // The balance is queried first so the app knows it before renewing.
        queryBalance(baqat);
        assertNull(click(baqat, R.id.buttonBaqatSubscriptions));
        BaqatCommands.Subscriber subscriber = backend.baqat.subscribers.get("771234567");
        held(baqat).getChildAt(0).findViewById(R.id.imageButtonrenewExistBaqah).performClick();
        choose(0);
        assertEquals("تم تجديد الاشتراك بنجاح", toast());
        // 2000 from the query minus the first renewal leaves 500.
        assertEquals(500.0, subscriber.balance, 0);
        held(baqat).getChildAt(1).findViewById(R.id.imageButtonrenewExistBaqah).performClick();
        choose(0);
        // The second renewal costs more than the 500 left, so a confirm comes first and the
        // balance stays 500.
        assertTrue(message().startsWith("لن يتم تجديد الاشتراك"));
        yes();
        assertEquals("لا يمكن  تجديد هذا الاشتراك", toast());
        assertEquals(500.0, subscriber.balance, 0);
    }

    /** Opens the packages screen from the home menu and types the subscriber number. */
    private static BaqatActivity packages(MainActivity main, String number) throws Exception {
        RecyclerView menu = main.findViewById(R.id.recyclerViewMainMenu);
        // The first home menu entry opens the packages screen.
        menu.getChildAt(0).performClick();
        Host.settle();
        BaqatActivity baqat = (BaqatActivity) Host.follow();
        number(baqat, number);
        return baqat;
    }

    /** Types the subscriber number and lets the replies it asks for arrive and the lists lay out. */
    private static void number(BaqatActivity baqat, String number) {
        type(baqat, R.id.editTextBaqatNumber, number);
        // 100 ms lets the replies the number triggers arrive and the lists lay out.
        Host.passTime(100);
    }

    private static RecyclerView list(BaqatActivity baqat) {
        return baqat.findViewById(R.id.recyclerViewBaqatAvailable);
    }

    private static RecyclerView held(BaqatActivity baqat) {
        // Passes time first so the held list is laid out before its children are read.
        Host.passTime(100);
        return baqat.findViewById(R.id.recyclerViewBaqatExisting);
    }

    private static String names(BaqatActivity baqat) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list(baqat).getChildCount(); i++) {
            names.append(((TextView) list(baqat).getChildAt(i).findViewById(R.id.textViewBaqahName)).getText()).append('\n');
        }
        return names.toString();
    }

    /** Taps a package; returns how many choices its action sheet offers. */
    private static int sheet(BaqatActivity baqat, int row) {
        list(baqat).getChildAt(row).performClick();
        // Counts the items of the latest dialog, which is the sheet just opened.
        return dialog().getListView().getCount();
    }

    /** Picks a choice of the open sheet; returns the ConfirmActivity it opened, if any. */
    private static ConfirmActivity choose(int choice) throws Exception {
        // Sheet choices are list items, not buttons, so they are clicked through the shadow.
        shadowOf(dialog()).clickOnItem(choice);
        Host.settle();
        return (ConfirmActivity) Host.follow();
    }

    /** Confirms and hands ConfirmActivity's result back to the packages screen, as the system does. */
    private static void confirm(BaqatActivity baqat, ConfirmActivity confirm) {
        confirmButton(confirm).performClick();
        assertTrue(confirm.isFinishing());
        // The finishing check above makes sure a result was set before it is handed back.
        shadowOf(baqat).receiveResult(confirm.getIntent(), shadowOf(confirm).getResultCode(), shadowOf(confirm).getResultIntent());
        Host.settle();
    }

    private static Button confirmButton(ConfirmActivity confirm) {
        // The button is found by its label because the test knows no id for it.
        return find(confirm.getWindow().getDecorView(), "تأكيد");
    }

    private static Button find(View view, String text) {
        if (view instanceof Button && ((Button) view).getText().toString().equals(text)) {
            return (Button) view;
        }
        // The instanceof test in the condition ends the recursion at leaf views.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            Button found = find(((android.view.ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void queryBalance(BaqatActivity baqat) throws Exception {
        assertNull(click(baqat, R.id.buttonBaqatBalance));
        yes();
    }

    private static void yes() {
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.settle();
    }

    private static AlertDialog dialog() {
        // Earlier dialogs are never returned, only the one shown last.
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String message() {
        return String.valueOf(shadowOf(dialog()).getMessage());
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private BackendData.Order lastOrder() {
        return backend.data.orders.get(backend.data.orders.size() - 1);
    }
}
