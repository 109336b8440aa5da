// Written by hand: no data-binding compiler runs here. The base screens call bind(View).
package com.zaldato.weather.databinding;

import android.view.View;
import android.widget.Switch;

import time.travel.ltxxi.R;

/**
 * Holds the profile tab's switch and privacy-setting row, and wires five rows to one click
 * listener.
 */
public class FraMainMyBinding {
    private final View root;
    /**
     * An android.widget.Switch, so its state is read with isChecked and its changes come through
     * setOnCheckedChangeListener, not through the click listener below.
     */
    public final Switch stGxh;
    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    public final View llYinsiSetting;

    private FraMainMyBinding(View root) {
        this.root = root;
        stGxh = root.findViewById(R.id.st_gxh);
        llYinsiSetting = root.findViewById(R.id.ll_yinsi_setting);
    }

    public static FraMainMyBinding bind(View root) {
        return new FraMainMyBinding(root);
    }

    /**
     * All five rows share one listener, so the handler must branch on the clicked view's id;
     * ll_yinsi_setting is the same view as the llYinsiSetting field.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        root.findViewById(R.id.ll_mine_yinsi).setOnClickListener(listener);
        root.findViewById(R.id.ll_mine_tiaokuan).setOnClickListener(listener);
        root.findViewById(R.id.ll_mine_about_us).setOnClickListener(listener);
        root.findViewById(R.id.ll_yinsi_setting).setOnClickListener(listener);
        root.findViewById(R.id.ll_mine_message).setOnClickListener(listener);
    }
}
