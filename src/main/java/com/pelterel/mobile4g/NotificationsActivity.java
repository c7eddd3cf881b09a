/*
 * Fetches notification lines from the server through AppState, keeps them in
 * AppContext.notificationRows, raises a system notification for each unread one, and lists them
 * all. onCreate stores the activity and the list view in static fields, then sends the request.
 * The static loadNotifications and bindAdapter use those fields, so they depend on onCreate having
 * run. The refresh menu item sends the same request again.
 */
package com.pelterel.mobile4g;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import java.lang.reflect.Array;
import java.util.ArrayList;

public class NotificationsActivity extends Activity {
    public static Activity currentActivity;
    private static ListView listView;

    /**
     * Each item's label is column 4, " : ", then column 2, and its value is column 3; it reads
     * notificationRowCount rows.
     */
    public static ArrayList buildNotificationItems() {
        ArrayList notificationItems = new ArrayList();
        for (int rec = 0; rec < AppContext.notificationRowCount; rec++) {
            notificationItems.add(new LabelValue(AppContext.notificationRows[rec][4] + " : " + AppContext.notificationRows[rec][2], AppContext.notificationRows[rec][3]));
        }
        return notificationItems;
    }

    /**
     * The notification opens ShowNotificationActivity with the title, details, date and V_UPDATE
     * set to "NO". NotificationID serves as both the PendingIntent request code and the notify id,
     * so distinct ids give separate notifications, each with its own intent. FLAG_CANCEL_CURRENT
     * replaces any earlier pending intent with the same id.
     */
    public static void showNotification(String Title, String Details, String Date, int NotificationID) {
        Activity activity = currentActivity;
        Intent Detailsintent = new Intent(activity, ShowNotificationActivity.class);
        Detailsintent.putExtra("V_TITLE", Title);
        Detailsintent.putExtra("V_DETAILS", Details);
        Detailsintent.putExtra("V_DATE", Date);
        Detailsintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Detailsintent.putExtra("V_UPDATE", "NO");
        PendingIntent pIntent = PendingIntent.getActivity(currentActivity, NotificationID, Detailsintent, PendingIntent.FLAG_CANCEL_CURRENT);
        NotificationManager mNotificationManager = (NotificationManager) currentActivity.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels are required from Android 8.0; creating channel "101" again keeps the existing
        // one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel androidChannel = new NotificationChannel("101", AppContext.appName, NotificationManager.IMPORTANCE_DEFAULT);
            androidChannel.setDescription("Desc");
            mNotificationManager.createNotificationChannel(androidChannel);
        }
        // The builder names channel "101"; on versions before 8.0 the channel id has no effect.
        androidx.core.app.NotificationCompat.Builder mBuilder = new androidx.core.app.NotificationCompat.Builder(currentActivity.getApplicationContext(), "101");
        mBuilder.setSmallIcon(R.mipmap.applogo);
        mBuilder.setTicker(Title);
        mBuilder.setContentTitle(AppContext.appName);
        mBuilder.setContentText(Details);
        // Tapping the notification opens the details and removes the notification.
        mBuilder.setAutoCancel(true);
        mBuilder.setContentIntent(pIntent);
        Notification notification = mBuilder.build();
        mNotificationManager.notify(NotificationID, notification);
    }

    /**
     * Rebuilds notificationRows from the server lines, which need at least 6 comma-separated fields, then
     * binds the list.
     */
    public static void loadNotifications(String[] items) {
        // The table is reset first so rows from an earlier load do not survive.
        AppContext.notificationRows = (String[][]) Array.newInstance(String.class, new int[]{0, 5});
        AppContext.notificationRowCount = 0;
        ActivityHelper activityHelper = new ActivityHelper();
        for (int rec = 0; rec < items.length; rec++) {
            AppContext.notificationRows = growTable(AppContext.notificationRows, 1);
            AppContext.notificationRowCount++;
            String[] dataAfter = items[rec].toString().split("\\,");
            AppContext.notificationRows[rec][0] = dataAfter[0].toString();
            AppContext.notificationRows[rec][1] = dataAfter[1].toString();
            AppContext.notificationRows[rec][2] = dataAfter[2].toString();
            AppContext.notificationRows[rec][3] = dataAfter[3].toString();
            AppContext.notificationRows[rec][4] = dataAfter[4].toString();
            AppContext.notificationRows[rec][5] = dataAfter[5].toString();
            // Rows not yet marked as read also get a system notification
            if (Integer.parseInt(dataAfter[5].toString()) < 1) {
                // The id is the helper's base id parsed as an integer plus the row index, so with
                // base 1000 the row at index 2 gets 1002 and rows do not overwrite each other's
                // notifications.
                showNotification(dataAfter[2].toString(), dataAfter[3].toString(), dataAfter[4].toString(), Integer.parseInt(activityHelper.getBaseId().toString()) + rec);
            }
        }
        // The list is bound once, after every row has been stored.
        bindAdapter();
    }

    public static String[][] growTable(String[][] table, int rowsToAdd) {
        // The result has exactly one more row than table, with 6 columns in each row, matching
        // fields 0 to 5 of a server line.
        String[][] newTable = (String[][]) Array.newInstance(String.class, new int[]{table.length + 1, 6});
        for (int i = 0; i < table.length; i++) {
            newTable[i][0] = table[i][0];
            newTable[i][1] = table[i][1];
            newTable[i][2] = table[i][2];
            newTable[i][3] = table[i][3];
            newTable[i][4] = table[i][4];
            newTable[i][5] = table[i][5];
        }
        return newTable;
    }

    public static void requestNotifications() {
        AppState.command = "CMD0000000019";
        AppState.commandValue = "get notifications";
        // The list view is passed as the view argument to the command sender.
        AppState.sendCommandPublic(listView, AppState.command, AppState.commandValue);
    }

    public static void bindAdapter() {
        Activity activity = currentActivity;
        NotificationArrayAdapter adapter = new NotificationArrayAdapter(activity, buildNotificationItems());
        listView.setAdapter(adapter);
        // A new click listener is attached on every bind.
        listView.setOnItemClickListener(new NotificationItemClickListener());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);
        currentActivity = this;
        listView = (ListView) findViewById(R.id.listViewNotifications);
        requestNotifications();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.notifications, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the refresh item is handled here; any other item goes to the default handling.
        if (item.getItemId() != R.id.action_refresh) {
            return super.onOptionsItemSelected(item);
        }
        requestNotifications();
        return true;
    }
}
