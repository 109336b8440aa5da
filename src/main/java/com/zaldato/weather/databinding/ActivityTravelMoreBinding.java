// Written by hand: no data-binding compiler runs here. The base screens call bind(View).
package com.zaldato.weather.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import time.travel.ltxxi.R;

public class ActivityTravelMoreBinding {
    public final RecyclerView recycler;
    public final TextView tvWarn;

    private ActivityTravelMoreBinding(View root) {
        recycler = root.findViewById(R.id.recycler);
        tvWarn = root.findViewById(R.id.tv_warn);
    }

    public static ActivityTravelMoreBinding bind(View root) {
        return new ActivityTravelMoreBinding(root);
    }
}
