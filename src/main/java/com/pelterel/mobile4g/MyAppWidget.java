/*
 * Builds the home-screen widget's view from the last customer details saved in the default shared
 * preferences, stamps it with the refresh time, and wires two buttons. onUpdate calls updateWidget
 * once per widget id. Each call records that id in a separate private preference file. It also
 * sets the update button to broadcast APPWIDGET_UPDATE for just that id back to this provider, so
 * pressing it reruns the same path. The static calendar, dateFormat and timestamp fields are
 * overwritten on every call and only carry values within it.
 */
package com.pelterel.mobile4g;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.RemoteViews;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Implementation of App Widget functionality.
 */
public class MyAppWidget extends AppWidgetProvider {
    private static Calendar calendar;
    private static SimpleDateFormat dateFormat;

    /**
     * Reads the saved values, formats the current time, attaches both click actions, and only then
     * pushes the finished RemoteViews to the manager for this one id.
     */
    static void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.my_app_widget);
        Calendar instance = Calendar.getInstance();
        calendar = instance;
        // Gives a two-digit day and month, a four-digit year and 12-hour time with seconds and an
        // AM/PM marker, where hh runs from 01 to 12; Locale.US keeps the digits and marker in
        // English form whatever the device locale is.
        String str = "dd/MM/yyyy hh:mm:ss aaa";
        dateFormat = new SimpleDateFormat(str, Locale.US);
        SimpleDateFormat simpleDateFormat = dateFormat;
        String format = simpleDateFormat.format(calendar.getTime());
        timestamp = format;
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        // Each value falls back to a default when nothing has been saved: "0" for code, balance
        // and mobile, and fixed texts for name and headline. The keys come from string resources,
        // so they must match the keys used where the values are written.
        String custCode = sharedPreferences.getString(context.getResources().getString(R.string.LastCustCode), "0");
        String custName = sharedPreferences.getString(context.getResources().getString(R.string.LastCustName), "يرجى الدخول في التطبيق اولا");
        String custBalnc = sharedPreferences.getString(context.getResources().getString(R.string.LastCustBalance), "0");
        String custMobileNumber = sharedPreferences.getString(context.getResources().getString(R.string.LastCustMobile), "0");
        String headLine = sharedPreferences.getString(context.getResources().getString(R.string.HeadLine), "مرحبا بك");
        views.setTextViewText(R.id.textViewCustomerName, custName);
        views.setTextViewText(R.id.textViewCustCode, custCode);
        views.setTextViewText(R.id.textViewCustBalance, custBalnc);
        views.setTextViewText(R.id.textViewCustMobile, custMobileNumber);
        views.setTextViewText(R.id.tvHL, headLine);
        // This writes to a named private preference file, not the default one read above; apply
        // saves in the background, and with several widgets only the id of the last one updated is
        // kept.
        SharedPreferences.Editor edit = context.getSharedPreferences("com.pelterel.ajyaltelecom", Context.MODE_PRIVATE).edit();
        edit.putInt(context.getResources().getString(R.string.AppWidgetId), appWidgetId);
        edit.apply();
        Intent myIntent = new Intent(context, MyAppWidget.class);
        myIntent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
        int[] idArray = {appWidgetId};
        myIntent.putExtra("appWidgetIds", idArray);
        // Using appWidgetId as the request code keeps each widget's PendingIntent distinct;
        // intents that differ only in extras would otherwise share one PendingIntent, and
        // FLAG_UPDATE_CURRENT would make every button carry the latest id.
        views.setOnClickPendingIntent(R.id.button_update, PendingIntent.getBroadcast(context, appWidgetId, myIntent, PendingIntent.FLAG_UPDATE_CURRENT));
        String format2 = timestamp;
        views.setTextViewText(R.id.textView33333, format2);
        Intent intent = new Intent(context, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.LAUNCHER");
        // The launch intent is the same for every widget, so one shared request code of 0 serves
        // them all.
        views.setOnClickPendingIntent(R.id.button_go, PendingIntent.getActivity(context, 0, intent, 0));
        // Nothing on screen changes until this call hands over the views.
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    private static String timestamp;

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // An empty id array updates nothing.
        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId);
        }
    }

    @Override
    public void onEnabled(Context context) {
    }

    @Override
    public void onDisabled(Context context) {
    }
}
