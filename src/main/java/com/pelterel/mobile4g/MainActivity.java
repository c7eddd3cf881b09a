package com.pelterel.mobile4g;

import android.app.Activity;
import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Home screen: the account figures, the current orders, the bottom menu and the refresh paths.
 * Server replies reach it through its static members (see ServerResponseHandler).
 */
public class MainActivity extends AppCompatActivity {

    // One screen under the names its callers use.
    public static Activity instance;
    public static Activity activityContext;
    public static Activity currentActivity;
    public static Context context;

    // Views handed to the send calls as anchors; the refresh button is also the orders button.
    public static FloatingActionButton floatingButton;
    /**
     * fab and commandFab are both the new-order button; ordersFab and actionButton are both the
     * refresh button.
     */
    public static View fab;
    public static View commandFab;
    public static View ordersFab;
    public static View actionButton;

    public static SwipeRefreshLayout swipeRefresh;

    /**
     * The current orders, one row per order card in the same order; column 0 is the order code the
     * order commands send back. Row listeners index it by the clicked view's id.
     */
    public static String[][] orderRows = new String[0][12];

    // Value of the pull-to-refresh request.
    public static String ordersFilter = "get Orders ";

    /**
     * Replaced whole by loadOrders and clearOrders; the screen changes only when refreshOrders
     * builds a new adapter from it.
     */
    private static List<OrderItem> orderItems = new ArrayList<OrderItem>();
    private static RecyclerView ordersList;
    private static TextView messageView;
    private static TextView customerNameView;
    private static TextView custCodeView;
    private static TextView lastAmountView;
    private static TextView openAmountView;
    private static TextView cashAmountView;
    private static TextView orderAmountView;
    private static Button notificationsButton;

    // The minute timer: TickRunnable never ends, so one thread serves every MainActivity of the
    // process, and its ticks are ignored while no MainActivity is alive.
    private static Thread tickThread;
    private static boolean ticking;

    // Set by the first back press; ResetFlagTask clears it.
    boolean backPressedOnce = false;

    /**
     * Order matters: the static views must be set before refreshOrders or any server reply touches
     * them, and the tick thread starts last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // A newer MainActivity overwrites these, so replies and ticks always act on the most
        // recently created screen.
        instance = this;
        activityContext = this;
        currentActivity = this;
        context = this;

        customerNameView = (TextView) findViewById(R.id.textViewCustomerName);
        custCodeView = (TextView) findViewById(R.id.textViewCustCode);
        lastAmountView = (TextView) findViewById(R.id.textViewLastAmount);
        openAmountView = (TextView) findViewById(R.id.textViewOpenAmount);
        cashAmountView = (TextView) findViewById(R.id.textViewCashAmount);
        orderAmountView = (TextView) findViewById(R.id.textViewOrderAmount);
        messageView = (TextView) findViewById(R.id.textViewMessage);
        notificationsButton = (Button) findViewById(R.id.buttonNotifications);
        findViewById(R.id.layoutAccount).setOnClickListener(new MainAccountClickListener(this));
        notificationsButton.setOnClickListener(new MainNotificationsClickListener(this));

        floatingButton = (FloatingActionButton) findViewById(R.id.floatingActionButtonRefresh);
        floatingButton.setOnClickListener(new MainRefreshClickListener(this));
        ordersFab = floatingButton;
        actionButton = floatingButton;
        fab = findViewById(R.id.floatingActionButtonNewOrder);
        fab.setOnClickListener(new MainNewOrderClickListener(this));
        commandFab = fab;

        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshOrders);
        swipeRefresh.setOnRefreshListener(new MainActivitySwipeRefreshListener(this));

        ordersList = (RecyclerView) findViewById(R.id.recyclerViewOrders);
        ordersList.setLayoutManager(new LinearLayoutManager(this));
        // Shows the list kept from an earlier screen, possibly empty, until the dashboard reply
        // arrives.
        refreshOrders();

        List<MenuItem> menuItems = new ArrayList<MenuItem>();
        // Seven entries in a four-column grid: a full first row and three in the second.
        menuItems.add(new MenuItem("100000", "تسديد و باقات"));
        menuItems.add(new MenuItem("200000", "تفعيل شرائح"));
        menuItems.add(new MenuItem("300000", "التقارير"));
        menuItems.add(new MenuItem("400000", "العملاء"));
        menuItems.add(new MenuItem("500000", "تحويل رصيد"));
        menuItems.add(new MenuItem("600000", "حسابي"));
        menuItems.add(new MenuItem("700000", "سداد تاجر"));
        RecyclerView menuList = (RecyclerView) findViewById(R.id.recyclerViewMainMenu);
        menuList.setLayoutManager(new GridLayoutManager(this, 4));
        menuList.setAdapter(new MainMenuAdapter(this, menuItems));

        AppContext.versionChecker = new VersionChecker();
        AppContext.versionChecker.checkVersion();

        // The whole dashboard: orders, account, products, company info and companies.
        AppContext.commandClient.command = "CMD0000000035";
        AppContext.commandClient.commandValue = "get Orders ";
        // A false return means nothing went out; the message stays until the next showMessage.
        if (!AppContext.commandClient.sendCommandPublic(ordersFab, AppContext.commandClient.command, AppContext.commandClient.commandValue)) {
            showMessage("لا يوجد اتصال , يرجى المحاولة مرة اخرى");
        }

        // Set even when the thread already exists, so a new screen revives ticks that an earlier
        // onDestroy stopped.
        ticking = true;
        // One thread per process; its Handler belongs to the thread of the first MainActivity's
        // onCreate, the main thread.
        if (tickThread == null) {
            tickThread = new Thread(new TickRunnable(this, new Handler()));
            tickThread.start();
        }
    }

    @Override
    protected void onDestroy() {
        // Only the newest screen stops the ticks; an older one destroyed after a newer one was
        // created leaves them running.
        if (instance == this) {
            ticking = false;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // A second press within 2000 ms of the first leaves the screen.
        if (backPressedOnce) {
            super.onBackPressed();
            return;
        }
        backPressedOnce = true;
        Toast.makeText(this, "اضغط مرة اخرى للخروج", Toast.LENGTH_SHORT).show();
        // After 2000 ms the flag is cleared, so a later press starts over with the toast.
        new Handler().postDelayed(new ResetFlagTask(this), 2000);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        int id = item.getItemId();
        Intent i;
        if (id == R.id.action_new_order) {
            i = new Intent(this, AddOrderByCardView.class);
        } else if (id == R.id.action_new_order_by_code) {
            i = new Intent(this, NewOrderActivity.class);
        } else if (id == R.id.action_notifications) {
            i = new Intent(this, NotificationsActivity.class);
        } else if (id == R.id.action_account_details) {
            i = new Intent(this, AccountDetailsActivity.class);
        } else if (id == R.id.action_reset_password) {
            i = new Intent(this, ResetPasswordActivity.class);
        } else if (id == R.id.action_finger) {
            i = new Intent(this, FingerActivatedActivity.class);
        } else if (id == R.id.action_about_company) {
            // The company screen reads the first row of the company info table.
            if (AppContext.companyInfoRows.length == 0) {
                showMessage("لا يوجد بيانات ");
                return true;
            }
            i = new Intent(this, AboutCompanyActivity.class);
        } else if (id == R.id.action_hide_all_orders) {
            // Runs the hide-all listener directly, with the new-order button as the clicked view.
            new HideAllOrdersClickListener().onClick(fab);
            return true;
        } else {
            // Items not handled here go to the default handling.
            return super.onOptionsItemSelected(item);
        }
        startActivity(i);
        return true;
    }

    /**
     * The new-order button: opens the operator cards.
     */
    public void onNewOrderClick(View view) {
        startActivity(new Intent(this, AddOrderByCardView.class));
    }

    /**
     * The refresh button: reloads the whole dashboard.
     */
    public void onRefreshClick(View view) {
        // The same full dashboard request onCreate sends, anchored on the clicked view.
        AppContext.commandClient.command = "CMD0000000035";
        AppContext.commandClient.commandValue = "get Orders ";
        if (!AppContext.commandClient.sendCommandPublic(view, AppContext.commandClient.command, AppContext.commandClient.commandValue)) {
            showMessage("لا يوجد اتصال , يرجى المحاولة مرة اخرى");
        }
    }

    /**
     * The notifications button.
     */
    static void onNotificationsClick(MainActivity activity, View v) {
        activity.startActivity(new Intent(activity, NotificationsActivity.class));
    }

    /**
     * A tap on the account figures opens the account screen.
     */
    static void onAccountClick(MainActivity activity, View v) {
        activity.startActivity(new Intent(activity, YourAccountActivity.class));
    }

    /**
     * Pull to refresh: asks silently for the account and the orders; the reply stops the spinner.
     */
    public void requestOrders(String filter) {
        // A smaller request than the refresh button's; on success the spinner keeps turning until
        // the reply stops it.
        AppContext.commandClient.command = "CMD0000000017";
        AppContext.commandClient.commandValue = filter;
        if (!AppContext.commandClient.sendCommandPublic(swipeRefresh, AppContext.commandClient.command, AppContext.commandClient.commandValue)) {
            // Nothing went out, so no reply will stop the spinner; it is stopped here.
            swipeRefresh.setRefreshing(false);
            showMessage("لا يوجد اتصال , يرجى المحاولة مرة اخرى");
        }
    }

    /**
     * Run once a minute by TickRunnable: asks silently for the account and the notifications.
     */
    public static void onTimerTick() {
        // Ticks after the newest screen is destroyed are dropped, but the thread keeps running.
        if (!ticking) {
            return;
        }
        AppContext.commandClient.command = "CMD0000000022";
        AppContext.commandClient.commandValue = "get notifications";
        // The return value is ignored: a failed poll shows no message and is simply retried on the
        // next tick.
        AppContext.commandClient.sendCommandPublic(actionButton, AppContext.commandClient.command, AppContext.commandClient.commandValue);
    }

    public static void showMessage(String message) {
        // Needs a MainActivity to have run onCreate, which sets messageView.
        messageView.setText(message);
    }

    /**
     * Called before an order command is sent: clears the last message.
     */
    public static void prepareCommand() {
        showMessage("");
    }

    /**
     * Called before a new order is sent: clears the last message.
     */
    public static void prepareRequest() {
        showMessage("");
    }

    public static void showProgress() {
        showMessage("جاري المعالجة ...");
    }

    public static void showLoading() {
        showMessage("جاري المعالجة ...");
    }

    /**
     * Each item is one order, 12 comma-separated fields: 0 order code, 1 order no, 2 date,
     * 3 phone number, 4 product name, 5 status id (1 wait, 2 under process, 3 done, 4 refused,
     * 5 cancelled), 6 status name, 7 price, 8 advance (solfah), 9 result text, 10 type ("1" = old
     * order), 11 other details.
     */
    public static void loadOrders(String[] items) {
        // An item with fewer than 12 fields throws here, before orderRows and orderItems are
        // touched, so both keep their old values.
        String[][] rows = table(items, 12);
        List<OrderItem> list = new ArrayList<OrderItem>();
        for (String[] fields : rows) {
            // No picture is kept for an order, so the card shows its status icon.
            list.add(new OrderItem(fields[0], fields[1], fields[2], fields[3], fields[4], fields[5], fields[6],
                    fields[7], fields[8], fields[9], fields[10], fields[11], "---", R.mipmap.applogo));
        }
        // Both are replaced together so row i of orderRows always belongs to card i.
        orderRows = rows;
        orderItems = list;
        // Clears the processing message shown while the request was out.
        showMessage("");
    }

    public static void clearOrders() {
        // Empty but still 12 wide, like the initial value.
        orderRows = new String[0][12];
        orderItems = new ArrayList<OrderItem>();
    }

    /**
     * Shows the current order list.
     */
    public static void refreshOrders() {
        // A fresh adapter on every call; loadOrders by itself does not change what is shown.
        ordersList.setAdapter(new OrdersAdapter(orderItems, instance));
    }

    /**
     * The order just created by a package activation: each item is one line of text, shown in a
     * dialog.
     */
    public static void loadOrderDetails(String[] items) {
        // An empty items array gives an empty message.
        StringBuilder details = new StringBuilder();
        for (int i = 0; i < items.length; i++) {
            details.append(items[i]).append("\n");
        }
        // The OK button has no listener; pressing it only closes the dialog.
        new AlertDialog.Builder(instance)
                .setTitle("تفاصيل الطلب")
                .setMessage(details.toString())
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * The product table, into AppContext.productRows: each item 30 comma-separated columns (see the
     * readers in AddOrderByCateActivity, ProductSelectListener, AddProductToOrderActivity and
     * AppContext.lookupPriceType/lookupPrice).
     */
    public static void loadProducts(String[] items) {
        AppContext.productRows = table(items, 30);
        // Readers loop up to productRowCount, so it must equal the number of rows.
        AppContext.productRowCount = items.length;
    }

    /**
     * The company details AboutCompanyActivity shows, into AppContext.companyInfoRows: each item 13
     * comma-separated columns.
     */
    public static void loadCompanyInfo(String[] items) {
        // Stored under the HeadLine key so the widget can show it after updateWidget.
        AppContext.companyInfoRows = table(items, 13);
        // The widget's headline is the company's (column 5).
        PreferenceManager.getDefaultSharedPreferences(instance.getApplicationContext()).edit()
                .putString(instance.getString(R.string.HeadLine), AppContext.companyInfoRows[0][5]).commit();
        updateWidget();
    }

    /**
     * The companies (order categories), into AppContext.companyRows: each item 2 comma-separated
     * columns, 0 id and 1 name.
     */
    public static void loadCompanies(String[] items) {
        AppContext.companyRows = table(items, 2);
        AppContext.companyRowCount = items.length;
    }

    /**
     * Items of comma-separated fields as rows of the given width; an item with fewer fields throws.
     */
    private static String[][] table(String[] items, int columns) {
        // Splitting with a limit of -1 keeps trailing empty fields, and fields past the width are
        // dropped. With columns = 2, "5,Foo," splits into "5", "Foo" and "", and only the first
        // two are copied.
        String[][] rows = new String[items.length][columns];
        for (int i = 0; i < items.length; i++) {
            System.arraycopy(items[i].split("\\,", -1), 0, rows[i], 0, columns);
        }
        return rows;
    }

    /**
     * The notifications of the minute poll: their number is shown on the notifications button.
     */
    public static void loadNotifications(String[] items) {
        // Only the count is used; the items themselves are not kept.
        notificationsButton.setText("الاشعارات (" + items.length + ")");
    }

    /**
     * Shows the account figures, keeps them as the cached figures YourAccountActivity starts with,
     * and stores the customer for the home-screen widget, which is then asked to update.
     */
    public static void showAccountDetails(String lastAmount, String openAmount, String cashAmount, String orderAmount, String customerName, String customerCode, String customerNo, String customerAddress) {
        customerNameView.setText(customerName);
        custCodeView.setText(customerCode);
        lastAmountView.setText("الرصيد الحالي : " + lastAmount);
        openAmountView.setText("الرصيد الافتتاحي : " + openAmount);
        cashAmountView.setText("النقدية : " + cashAmount);
        orderAmountView.setText("الطلبات : " + orderAmount);

        AppState.lastAmount = lastAmount;
        AppState.openAmount = openAmount;
        AppState.cashAmount = cashAmount;
        AppState.orderAmount = orderAmount;

        Context appContext = instance.getApplicationContext();
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(appContext).edit();
        // commit writes these before updateWidget broadcasts, so the widget sees the new values.
        editor.putString(instance.getString(R.string.LastCustCode), customerCode);
        editor.putString(instance.getString(R.string.LastCustName), customerName);
        editor.putString(instance.getString(R.string.LastCustBalance), lastAmount);
        editor.putString(instance.getString(R.string.LastCustMobile), customerNo);
        editor.commit();
        updateWidget();
    }

    /** Asks the home-screen widget to show the stored customer and headline again. */
    private static void updateWidget() {
        Context appContext = instance.getApplicationContext();
        Intent update = new Intent(appContext, MyAppWidget.class);
        update.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        // ACTION_APPWIDGET_UPDATE takes the ids of every placed MyAppWidget in
        // EXTRA_APPWIDGET_IDS.
        update.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(appContext)
                .getAppWidgetIds(new ComponentName(appContext, MyAppWidget.class)));
        appContext.sendBroadcast(update);
    }
}
