// Written by hand: no data-binding compiler runs here. The base screens call bind(View).
package com.zaldato.weather.databinding;

import android.view.View;
import android.widget.FrameLayout;

import time.travel.ltxxi.R;

public class ActivityLauncherBinding {
    public final View masker;
    public final FrameLayout container;

    private ActivityLauncherBinding(View root) {
        masker = root.findViewById(R.id.masker);
        container = root.findViewById(R.id.container);
    }

    public static ActivityLauncherBinding bind(View root) {
        return new ActivityLauncherBinding(root);
    }
}
