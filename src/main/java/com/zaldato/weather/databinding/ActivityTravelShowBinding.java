// Written by hand: no data-binding compiler runs here. The base screens call bind(View).
package com.zaldato.weather.databinding;

import android.view.View;
import android.widget.TextView;

import time.travel.ltxxi.R;

public class ActivityTravelShowBinding {
    public final TextView tvContent;

    private ActivityTravelShowBinding(View root) {
        tvContent = root.findViewById(R.id.tv_content);
    }

    public static ActivityTravelShowBinding bind(View root) {
        return new ActivityTravelShowBinding(root);
    }
}
