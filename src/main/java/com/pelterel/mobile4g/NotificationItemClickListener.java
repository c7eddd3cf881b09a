package com.pelterel.mobile4g;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class NotificationItemClickListener implements AdapterView.OnItemClickListener {
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
        // Position i indexes AppContext.menuRows, whose columns 2, 3 and 4 supply title, details
        // and date.
        Intent showNotifiacationIntent = new Intent(NotificationsActivity.currentActivity, ShowNotificationActivity.class);
        showNotifiacationIntent.putExtra("V_TITLE", AppContext.menuRows[i][2]);
        showNotifiacationIntent.putExtra("V_DETAILS", AppContext.menuRows[i][3]);
        showNotifiacationIntent.putExtra("V_DATE", AppContext.menuRows[i][4]);
        // "NO" is passed as V_UPDATE to ShowNotificationActivity.
        showNotifiacationIntent.putExtra("V_UPDATE", "NO");
        NotificationsActivity.currentActivity.startActivity(showNotifiacationIntent);
    }
}
