package com.pelterel.mobile4g;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelterel.mobile4g.backend.BackendData;
import com.pelterel.mobile4g.backend.Host;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The home screen, its orders and the account screens, as a user on a common phone runs them. */
@Config(qualifiers = "w411dp-h891dp")
public class HomeTest extends AppTest {

    @Test
    public void theDashboardShowsTheAccountAndTheOrdersAndLoadsTheTables() throws Exception {
        // All three tables are emptied first, so the row checks below pass only if opening the
        // dashboard loaded them again.
        AppContext.productRows = AppContext.companyRows = AppContext.companyInfoRows = new String[0][0];
        String shown = Host.describe(home());
        assertTrue(shown, shown.contains("محل النور للاتصالات") && shown.contains("الرصيد الحالي : 45200.0")
                && shown.contains("باقة مزايا الشهرية") && shown.contains("قيد الانتظار"));
        // Twelve product rows are expected. Column 1 of the last product row and the last company
        // row is checked, and column 0 of the first company-info row.
        assertEquals(12, AppContext.productRows.length);
        assertEquals("تفعيل شريحة يمن موبايل", AppContext.productRows[11][1]);
        assertEquals("الشرائح", AppContext.companyRows[11][1]);
        assertEquals("شركة فورجي موبايل", AppContext.companyInfoRows[0][0]);
    }

    @Test
    public void eachOrdersStatusDecidesTheButtonsAndIconOfItsCardAndDetails() throws Exception {
        MainActivity main = home();
        // The first order is waiting. Giving it TRY_AGAIN checks that a waiting card still offers
        // delete and not re-run.
        backend.data.orders.get(0).result = "TRY_AGAIN";
        // Added orders come after the four existing ones, so these two sit at positions 4 and 5.
        backend.data.addOrder(backend.data.users.get("dealer1"), "رصيد ام تي ان", "731234567", 300, 0, "---").status = BackendData.UNDER_PROCESS;
        backend.data.addOrder(backend.data.users.get("dealer1"), "رصيد ام تي ان", "731234568", 300, 0, "---").status = BackendData.CANCELLED;
        // The list shows only what the last fetch returned, so the added orders appear only after
        // a refresh.
        click(main, R.id.floatingActionButtonRefresh);
        // waiting (TRY_AGAIN does not matter), under process with TRY_AGAIN, done, refused, under process without it, cancelled
        String[] buttons = {"delete", "reRun", "hide", "hide", "", "hide"};
        int[] icons = {R.mipmap.ic_order_wait, R.mipmap.ic_order_under_process, R.mipmap.ic_order_done,
                R.mipmap.ic_order_refused, R.mipmap.ic_order_under_process, R.mipmap.ic_order_refused};
        for (int i = 0; i < buttons.length; i++) {
            View card = card(main, i);
            assertEquals(buttons[i], shownButtons(card, R.id.buttonDelete, R.id.buttonReRun, R.id.buttonHide));
            // The icon is matched by the resource it was created from.
            assertEquals(icons[i], shadowOf(((ImageView) card.findViewById(R.id.ivProfilePic)).getDrawable()).getCreatedFromResId());
            // Tapping the card itself opens the details, which must offer the same buttons as the
            // card.
            Activity details = tap(card, 0);
            assertEquals(buttons[i], shownButtons(details.getWindow().getDecorView(), R.id.buttonDetailsDelete,
                    R.id.buttonDetailsReRun, R.id.buttonDetailsHide));
            details.findViewById(R.id.buttonDetailsClose).performClick();
            assertTrue(details.isFinishing());
        }
    }

    @Test
    public void tappingACardShowsThatOrdersDetails() throws Exception {
        // Position 1 is the under-process order that carries TRY_AGAIN, so its result text shows
        // in the details.
        String shown = Host.describe(tap(card(home(), 1), 0));
        assertTrue(shown, shown.contains("1001") && shown.contains("772345678") && shown.contains("رصيد يمن موبايل")
                && shown.contains("قيد التنفيذ") && shown.contains("500.0") && shown.contains("TRY_AGAIN"));
    }

    @Test
    public void aWaitingOrderIsDeletedFromItsCardAndFromItsDetails() throws Exception {
        MainActivity main = home();
        backend.data.addOrder(backend.data.users.get("dealer1"), "رصيد ام تي ان", "731234567", 300, 0, "---");
        click(main, R.id.floatingActionButtonRefresh);
        // The added order goes to the end, so position 0 is still the original waiting order,
        // ORD1000.
        tap(card(main, 0), R.id.buttonDelete);
        confirm();
        assertEquals("تم تحديث الطلبات", toast());
        assertNull(backend.data.order(backend.data.users.get("dealer1"), "ORD1000"));
        // With ORD1000 gone, the added waiting order has moved up to position 3.
        Activity details = tap(card(main, 3), 0);
        tap(details.findViewById(R.id.buttonDetailsDelete), 0);
        confirm();
        assertTrue(details.isFinishing());
        assertEquals(3, ordersShown(main));
        // Adding the 300 order alone takes 45200.0 to 44900.0 (see the pull test). After both
        // deletions the home screen must show the balance read again, 46700.0.
        assertTrue(Host.describe(main).contains("الرصيد الحالي : 46700.0"));
    }

    @Test
    public void aFinishedOrderIsHiddenFromItsCardAndARefusedOneFromItsDetails() throws Exception {
        MainActivity main = home();
        // Position 2 is the done order. Once it is hidden, the refused order moves up to position
        // 2.
        tap(card(main, 2), R.id.buttonHide);
        confirm();
        assertEquals(3, ordersShown(main));
        Activity details = tap(card(main, 2), 0);
        tap(details.findViewById(R.id.buttonDetailsHide), 0);
        confirm();
        assertTrue(details.isFinishing());
        assertEquals(2, ordersShown(main));
        // Backend orders 2 and 3 are the done and refused orders hidden above.
        assertTrue(backend.data.orders.get(2).hidden && backend.data.orders.get(3).hidden);
    }

    @Test
    public void aTryAgainOrderIsRunAgainFromItsCardAndFromItsDetails() throws Exception {
        MainActivity main = home();
        // This is the refused order. It is kept here so it can be turned into a re-runnable one
        // later.
        BackendData.Order second = backend.data.orders.get(3);
        // Position 1 is under process with TRY_AGAIN. Once it is re-run it waits, so its card
        // offers only delete.
        tap(card(main, 1), R.id.buttonReRun);
        confirm();
        assertEquals("delete", shownButtons(card(main, 1), R.id.buttonDelete, R.id.buttonReRun, R.id.buttonHide));
        // Only an under-process order with TRY_AGAIN offers re-run, so both fields are set before
        // the refresh. The order stays at position 3.
        second.status = BackendData.UNDER_PROCESS;
        second.result = "TRY_AGAIN";
        click(main, R.id.floatingActionButtonRefresh);
        Activity details = tap(card(main, 3), 0);
        tap(details.findViewById(R.id.buttonDetailsReRun), 0);
        confirm();
        assertEquals(BackendData.WAIT, second.status);
        // Order 1 must still be waiting after the second re-run.
        assertEquals(BackendData.WAIT, backend.data.orders.get(1).status);
    }

    @Test
    public void hideAllHidesEveryFinishedOrder() throws Exception {
        MainActivity main = home();
        // Hide all takes the done and refused orders and leaves the waiting and under-process
        // ones.
        shadowOf(main).clickMenuItem(R.id.action_hide_all_orders);
        confirm();
        assertEquals(2, ordersShown(main));
        assertEquals("تم تحديث الطلبات", toast());
    }

    @Test
    public void sayingNoInAConfirmDialogSendsNothing() throws Exception {
        MainActivity main = home();
        tap(card(main, 0), R.id.buttonDelete);
        refuse();
        tap(card(main, 1), R.id.buttonReRun);
        refuse();
        tap(card(main, 2), R.id.buttonHide);
        refuse();
        shadowOf(main).clickMenuItem(R.id.action_hide_all_orders);
        refuse();
        // Each pair is a card position and the details button to refuse. Position 3 is used for
        // hide because card 2's hide was already refused from the card.
        for (int[] order : new int[][]{{0, R.id.buttonDetailsDelete}, {1, R.id.buttonDetailsReRun}, {3, R.id.buttonDetailsHide}}) {
            Activity details = tap(card(main, order[0]), 0);
            tap(details.findViewById(order[1]), 0);
            refuse();
            // Refusing keeps the details open, unlike a confirmed action.
            assertFalse(details.isFinishing());
        }
        assertEquals(4, ordersShown(main));
        // hiddenFlags reads the backend, so this shows that no hide reached it.
        assertEquals("[false, false, false, false]", String.valueOf(hiddenFlags()));
        assertEquals(BackendData.UNDER_PROCESS, backend.data.orders.get(1).status);
    }

    @Test
    public void whenTheOrdersChangedMeanwhileTheReplyBringsTheNewListAndSaysWhy() throws Exception {
        MainActivity main = home();
        // The backend changes without the screen knowing, so the card still offers hide.
        backend.data.orders.get(2).status = BackendData.UNDER_PROCESS;
        tap(card(main, 2), R.id.buttonHide);
        confirm();
        assertEquals("لا يمكن اخفاء الطلب المحدد", toast());
        // The refusing reply carries the current list. Card 2 is now an under-process order
        // without TRY_AGAIN, so it shows no buttons.
        assertEquals("", shownButtons(card(main, 2), R.id.buttonDelete, R.id.buttonReRun, R.id.buttonHide));
        // Removing the first backend order makes the delete on card 0 name an order that no longer
        // exists.
        backend.data.orders.remove(0);
        tap(card(main, 0), R.id.buttonDelete);
        confirm();
        assertEquals("لم يتم ايجاد الطلب المحدد", toast());
        assertEquals(3, ordersShown(main));
    }

    @Test
    public void withNoOrdersLeftTheListEmptiesAndSaysSo() throws Exception {
        MainActivity main = home();
        // Orders 1 to 3 are hidden in the backend only. The list still shows them until the
        // delete's reply replaces it.
        for (int i = 1; i < 4; i++) {
            backend.data.orders.get(i).hidden = true;
        }
        tap(card(main, 0), R.id.buttonDelete);
        confirm();
        assertEquals(0, ordersShown(main));
        assertTrue(Host.describe(main).contains("لا يوجد طلبات"));
        // The empty-list text and the toast are each matched exactly as spelled.
        assertEquals("لايوجد طلبات", toast());
    }

    @Test
    public void pullingTheListDownRefreshesTheAccountAndTheOrders() throws Exception {
        MainActivity main = home();
        backend.data.addOrder(backend.data.users.get("dealer1"), "رصيد ام تي ان", "731234567", 300, 0, "---");
        // A pull shows the spinner and, once its animation ends (Robolectric runs no view animation), calls the listener.
        SwipeRefreshLayout swipe = main.findViewById(R.id.swipeRefreshOrders);
        // The refresh is expected to turn this flag off again. Setting it first lets the last
        // assertion show that.
        swipe.setRefreshing(true);
        // mListener is private to SwipeRefreshLayout. getDeclaredField throws NoSuchFieldException
        // if the library renames it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        Host.settle();
        // The added order makes five, and its 300 is taken from 45200.0, giving 44900.0.
        assertEquals(5, ordersShown(main));
        assertTrue(Host.describe(main).contains("الرصيد الحالي : 44900.0"));
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void everyMinuteTheAccountAndTheNotificationsCountAreRefreshed() throws Exception {
        MainActivity main = home();
        backend.data.users.get("dealer1").balance = 100;
        // This runs one tick of the minute job directly instead of waiting for a timer.
        new MainActivityRunner(null).run();
        Host.settle();
        String shown = Host.describe(main);
        assertTrue(shown, shown.contains("الاشعارات (2)") && shown.contains("الرصيد الحالي : 100.0"));
    }

    @Test
    public void backExitsOnlyWhenPressedTwiceWithinTwoSeconds() throws Exception {
        MainActivity main = home();
        main.onBackPressed();
        assertEquals("اضغط مرة اخرى للخروج", toast());
        // After 2000 ms the earlier press no longer counts, so this press only shows the toast
        // again. The next press, made at once, exits.
        Host.passTime(2000);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void theBottomMenuAndTheButtonsOpenTheirScreens() throws Exception {
        MainActivity main = home();
        RecyclerView menu = main.findViewById(R.id.recyclerViewMainMenu);
        Class<?>[] screens = {BaqatActivity.class, AddOrderByCateActivity.class, OldOrdersParametersActivity.class,
                MyCustomersActivity.class, TransferAmountActivity.class, YourAccountActivity.class, TransferAmountDealerActivity.class};
        for (int i = 0; i < screens.length; i++) {
            // getChildAt sees only laid-out children, so all seven items must fit on the
            // configured screen. Their order must match screens.
            menu.getChildAt(i).performClick();
            assertEquals(screens[i].getName(), startedScreen());
        }
        main.findViewById(R.id.floatingActionButtonNewOrder).performClick();
        assertEquals(AddOrderByCardView.class.getName(), startedScreen());
        main.findViewById(R.id.buttonNotifications).performClick();
        assertEquals(NotificationsActivity.class.getName(), startedScreen());
    }

    @Test
    public void theAccountScreenShowsTheFiguresAndItsRefreshBringsNewOnes() throws Exception {
        MainActivity main = home();
        Activity account = click(main, R.id.layoutAccount);
        String shown = Host.describe(account);
        assertTrue(shown, shown.contains("45200.0") && shown.contains("4800.0") && shown.contains("771000001"));
        // Only the backend changes here. The account screen's refresh must fetch the new value and
        // also pass it to the home screen.
        backend.data.users.get("dealer1").cashAmount = 700;
        click(account, R.id.floatingActionButtonRefresh);
        assertTrue(Host.describe(account).contains("700.0"));
        assertTrue(Host.describe(main).contains("النقدية : 700.0"));
    }

    @Test
    public void aboutTheCompanyShowsTheCompanysDetails() throws Exception {
        MainActivity main = home();
        shadowOf(main).clickMenuItem(R.id.action_about_company);
        String shown = Host.describe(Host.follow());
        assertTrue(shown, shown.contains("شركة فورجي موبايل") && shown.contains("777000000")
                && shown.contains("عروض جديدة على باقات فورجي") && shown.contains("يوميا 8-22"));
    }

    @Test
    public void aUserNoLongerValidOrAClosedServiceIsToldOnTheHomeScreen() throws Exception {
        MainActivity main = home();
        backend.data.users.get("dealer1").password = "9999";
        // Changing the backend password makes the next refresh fail, and the wrong-credentials
        // message shows on the home screen.
        click(main, R.id.floatingActionButtonRefresh);
        assertEquals("اسم المستخدم او كلمة المرور غير صحيحة", message(main));
        backend.data.users.get("dealer1").password = "1234";
        backend.home.serviceOpen = false;
        click(main, R.id.floatingActionButtonRefresh);
        assertEquals("لا يوجد اتصال , يرجى المحاولة مرة اخرى", message(main));
    }

    @Test
    public void theWidgetShowsTheLastCustomerAndItsButtonsRefreshItAndOpenTheApp() throws Exception {
        AppWidgetManager manager = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
        int id = shadowOf(manager).createWidget(MyAppWidget.class, R.layout.my_app_widget);
        home();
        View widget = shadowOf(manager).getViewFor(id);
        assertEquals("محل النور للاتصالات", ((TextView) widget.findViewById(R.id.textViewCustomerName)).getText().toString());
        TextView balance = widget.findViewById(R.id.textViewCustBalance);
        assertEquals("45200.0", balance.getText().toString());
        assertEquals("771000001", ((TextView) widget.findViewById(R.id.textViewCustMobile)).getText().toString());
        assertEquals("عروض جديدة على باقات فورجي", ((TextView) widget.findViewById(R.id.tvHL)).getText().toString());
        // The balance is blanked so that the value read after the update button shows the widget
        // was written again.
        balance.setText("");
        widget.findViewById(R.id.button_update).performClick();
        Host.settle();
        // The view is fetched again from the manager after the update.
        assertEquals("45200.0", ((TextView) shadowOf(manager).getViewFor(id).findViewById(R.id.textViewCustBalance)).getText().toString());
        widget.findViewById(R.id.button_go).performClick();
        assertEquals(SplashActivity.class.getName(), startedScreen());
    }

    /** The order card at that position, scrolled into view. */
    private static View card(MainActivity main, int position) {
        RecyclerView list = main.findViewById(R.id.recyclerViewOrders);
        // A position off screen has no view holder until the list has scrolled and laid out, which
        // passing 100 ms allows. Without that, findViewHolderForAdapterPosition returns null.
        list.scrollToPosition(position);
        Host.passTime(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a view inside the card (0: the card) and returns the screen opened, or null. */
    private static Activity tap(View card, int view) throws Exception {
        (view == 0 ? card : card.findViewById(view)).performClick();
        Host.settle();
        return Host.follow();
    }

    private static void confirm() {
        answer(AlertDialog.BUTTON_POSITIVE);
    }

    private static void refuse() {
        answer(AlertDialog.BUTTON_NEGATIVE);
    }

    /**
     * This answers the most recently shown dialog, so it must be called right after the action
     * that opened the confirmation.
     */
    private static void answer(int button) {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(button).performClick();
        Host.settle();
    }

    private static String shownButtons(View screen, int delete, int reRun, int hide) {
        // Two visible buttons read as, for example, "deletereRun". No visible button gives "".
        return (screen.findViewById(delete).getVisibility() == View.VISIBLE ? "delete" : "")
                + (screen.findViewById(reRun).getVisibility() == View.VISIBLE ? "reRun" : "")
                + (screen.findViewById(hide).getVisibility() == View.VISIBLE ? "hide" : "");
    }

    private static int ordersShown(MainActivity main) {
        // This counts the adapter's items, including those scrolled out of view.
        return ((RecyclerView) main.findViewById(R.id.recyclerViewOrders)).getAdapter().getItemCount();
    }

    private List<Boolean> hiddenFlags() {
        List<Boolean> flags = new ArrayList<>();
        for (BackendData.Order order : backend.data.orders) {
            flags.add(order.hidden);
        }
        return flags;
    }

    private static String startedScreen() {
        // getNextStartedActivity takes the intent off the queue, so each call sees only the next
        // screen started. If none was started it returns null and this line throws.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    private static String message(MainActivity main) {
        return ((TextView) main.findViewById(R.id.textViewMessage)).getText().toString();
    }
}
