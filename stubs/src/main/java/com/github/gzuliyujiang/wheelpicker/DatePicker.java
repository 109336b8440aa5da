// Stand-in for a date wheel picker library, which can't be had here.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.DatePickerDialog;

import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;

import java.util.Calendar;

/** Shows the wheel layout's settings in the platform DatePickerDialog. */
public class DatePicker {
    private final Activity activity;
    private final DateWheelLayout wheelLayout = new DateWheelLayout();
    private OnDatePickedListener listener;

    public DatePicker(Activity activity) {
        this.activity = activity;
    }

    public DateWheelLayout getWheelLayout() {
        return wheelLayout;
    }

    public void setOnDatePickedListener(OnDatePickedListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the library's DatePicker, a modal dialog of scrolling wheels, this opens the platform
     * date dialog, which ignores any date mode set on the layout.
     */
    public void show() {
        DateEntity value = wheelLayout.getDefaultValue();
        // The dialog's month is 0-based, the listener's 1-based.
        DatePickerDialog dialog = new DatePickerDialog(activity,
                (view, year, month, day) -> listener.onDatePicked(year, month + 1, day),
                value.getYear(), value.getMonth() - 1, value.getDay());
        dialog.getDatePicker().setMinDate(millis(wheelLayout.getStartValue()));
        dialog.getDatePicker().setMaxDate(millis(wheelLayout.getEndValue()));
        dialog.show();
    }

    private static long millis(DateEntity date) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(date.getYear(), date.getMonth() - 1, date.getDay());
        return c.getTimeInMillis();
    }
}
