package com.pelterel.mobile4g;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * Writes the date picked in the birth-date picker into bornDateField, formatted with the activity's dateFormat
 * (dd-MM-yyyy).
 */
class BornDateSetListener implements DatePickerDialog.OnDateSetListener {
    final AddOrderByCateActivity activity;

    BornDateSetListener(AddOrderByCateActivity addOrderByCateActivity) {
        activity = addOrderByCateActivity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        Calendar newDate = Calendar.getInstance();
        // monthOfYear is zero-based like Calendar's month field, so it is passed unchanged. The
        // time of day stays the current time.
        newDate.set(year, monthOfYear, dayOfMonth);
        activity.bornDateField.setText(activity.dateFormat.format(newDate.getTime()));
    }
}
