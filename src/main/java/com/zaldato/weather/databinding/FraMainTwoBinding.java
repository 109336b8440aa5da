// Written by hand: no data-binding compiler runs here. The base screens call bind(View).
package com.zaldato.weather.databinding;

import android.view.View;
import android.widget.TextView;
import com.haibin.calendarview.CalendarView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import time.travel.ltxxi.R;

/**
 * Holds the diary tab's calendar, year label and swipeable list, and wires the left and right
 * arrows and the add button.
 */
public class FraMainTwoBinding {
    private final View root;
    /**
     * The calendar comes from com.haibin.calendarview, not the platform, so its API differs from
     * android.widget.CalendarView.
     */
    public final CalendarView calendarView;
    public final TextView tvYear;
    /**
     * A SwipeRecyclerView, a RecyclerView subclass that adds swipe menus to rows.
     */
    public final SwipeRecyclerView recycler;

    private FraMainTwoBinding(View root) {
        this.root = root;
        calendarView = root.findViewById(R.id.calendarView);
        tvYear = root.findViewById(R.id.tv_year);
        recycler = root.findViewById(R.id.recycler);
    }

    public static FraMainTwoBinding bind(View root) {
        return new FraMainTwoBinding(root);
    }

    /**
     * iv_left, iv_add and iv_right share the listener, so the handler must branch on the view id.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        root.findViewById(R.id.iv_left).setOnClickListener(listener);
        root.findViewById(R.id.iv_add).setOnClickListener(listener);
        root.findViewById(R.id.iv_right).setOnClickListener(listener);
    }
}
