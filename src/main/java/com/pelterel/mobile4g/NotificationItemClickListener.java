/*
 * Opens ShowNotificationActivity for a tapped notification, filling its extras from
 * AppContext.notificationRows at the tapped position.
 */
package com.pelterel.mobile4g;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class NotificationItemClickListener implements AdapterView.OnItemClickListener {
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
        // Position i indexes AppContext.notificationRows, whose columns 2, 3 and 4 supply title, details
        // and date.
        Intent showNotificationIntent = new Intent(NotificationsActivity.currentActivity, ShowNotificationActivity.class);
        // List positions must follow the row order; a position past the end of the array throws.
        showNotificationIntent.putExtra("V_TITLE", AppContext.notificationRows[i][2]);
        showNotificationIntent.putExtra("V_DETAILS", AppContext.notificationRows[i][3]);
        showNotificationIntent.putExtra("V_DATE", AppContext.notificationRows[i][4]);
        // This listener always sends "NO" for V_UPDATE.
        showNotificationIntent.putExtra("V_UPDATE", "NO");
        // Needs NotificationsActivity.currentActivity to be set when the item is tapped.
        NotificationsActivity.currentActivity.startActivity(showNotificationIntent);
    }
}
