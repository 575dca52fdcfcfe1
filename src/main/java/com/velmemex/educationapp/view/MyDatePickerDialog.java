package com.velmemex.educationapp.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import com.velmemex.educationapp.R;

/**
 * Date picker whose title follows the picked date, written as year/month/day with the app's
 * unit words.
 */
public class MyDatePickerDialog extends DatePickerDialog {
    public MyDatePickerDialog(Context context, int theme, OnDateSetListener listener, int year, int month, int day) {
        super(context, theme, listener, year, month, day);
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int month, int day) {
        super.onDateChanged(view, year, month, day);
        Context c = getContext();
        setTitle(year + c.getString(R.string.year) + (month + 1) + c.getString(R.string.month) + day + c.getString(R.string.day));
    }
}
