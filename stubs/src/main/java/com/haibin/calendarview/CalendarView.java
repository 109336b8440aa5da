// Stand-in for a month calendar library, which can't be had here.
package com.haibin.calendarview;

import static java.util.Calendar.DAY_OF_MONTH;
import static java.util.Calendar.DAY_OF_WEEK;
import static java.util.Calendar.MONTH;
import static java.util.Calendar.SUNDAY;
import static java.util.Calendar.YEAR;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.TextView;

/** A plain month grid: week-day headers, then a cell a day; the selected day is blue. */
public class CalendarView extends GridLayout {

    public interface OnCalendarSelectListener {
        /**
         * This stub has no date range and never calls this method. The library calls it when a day
         * outside the range set on the view is picked.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    private OnCalendarSelectListener listener;
    private final java.util.Calendar selected = java.util.Calendar.getInstance();

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(7);
        build();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.listener = listener;
    }

    public Calendar getSelectedCalendar() {
        return new Calendar(selected.get(YEAR), selected.get(MONTH) + 1, selected.get(DAY_OF_MONTH));
    }

    /**
     * The library's view also changes month when the user swipes. This grid changes month only
     * through scrollToPre and scrollToNext.
     */
    public void scrollToPre() {
        select(-1, 0, false);
    }

    public void scrollToNext() {
        select(1, 0, false);
    }

    /** Moves the selection by months (the day is kept within the month) or to a day of this month. */
    private void select(int months, int day, boolean isClick) {
        selected.add(MONTH, months);
        if (day > 0) {
            selected.set(DAY_OF_MONTH, day);
        }
        build();
        if (listener != null) {
            listener.onCalendarSelect(getSelectedCalendar(), isClick);
        }
    }

    private void build() {
        removeAllViews();
        for (String weekDay : "日一二三四五六".split("")) {
            addCell(weekDay);
        }
        java.util.Calendar first = (java.util.Calendar) selected.clone();
        first.set(DAY_OF_MONTH, 1);
        for (int i = SUNDAY; i < first.get(DAY_OF_WEEK); i++) {
            addCell("");
        }
        for (int day = 1; day <= selected.getActualMaximum(DAY_OF_MONTH); day++) {
            TextView cell = addCell(String.valueOf(day));
            int clicked = day;
            cell.setOnClickListener(v -> select(0, clicked, true));
            if (day == selected.get(DAY_OF_MONTH)) {
                cell.setBackgroundColor(Color.rgb(0x21, 0x96, 0xF3));
                cell.setTextColor(Color.WHITE);
            }
        }
    }

    private TextView addCell(String text) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        cell.setPadding(0, 20, 0, 20);
        LayoutParams params = new LayoutParams(spec(UNDEFINED), spec(UNDEFINED, 1f));
        params.width = 0;
        addView(cell, params);
        return cell;
    }
}
