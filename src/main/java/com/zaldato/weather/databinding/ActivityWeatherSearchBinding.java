// Written by hand: no data-binding compiler runs here. The base screens call bind(View).
package com.zaldato.weather.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import time.travel.ltxxi.R;

/**
 * Holds the city-search screen's input field, weather text and city list, and wires the search
 * button.
 */
public class ActivityWeatherSearchBinding {
    private final View root;
    public final EditText etSearch;
    public final TextView tvWeather;
    /**
     * A classic ListView, so it takes a ListAdapter, not a RecyclerView adapter.
     */
    public final ListView listCity;

    private ActivityWeatherSearchBinding(View root) {
        this.root = root;
        etSearch = root.findViewById(R.id.et_search);
        tvWeather = root.findViewById(R.id.tv_weather);
        listCity = root.findViewById(R.id.list_city);
    }

    public static ActivityWeatherSearchBinding bind(View root) {
        return new ActivityWeatherSearchBinding(root);
    }

    /**
     * Only tv_search gets the listener; typing in etSearch triggers nothing through this binding.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        root.findViewById(R.id.tv_search).setOnClickListener(listener);
    }
}
