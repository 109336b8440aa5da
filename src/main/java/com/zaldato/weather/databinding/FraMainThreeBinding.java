// Written by hand: no data-binding compiler runs here. The base screens call bind(View).
package com.zaldato.weather.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import time.travel.ltxxi.R;

/**
 * Holds the packing-list tab's list, two text fields and a warning text, and wires its more and
 * add buttons.
 */
public class FraMainThreeBinding {
    private final View root;
    public final RecyclerView recycler;
    public final TextView tv01;
    public final TextView tv02;
    /**
     * Uses the same tv_warn id as ActivityTravelMoreBinding, where the warning is shown when the
     * list is empty.
     */
    public final TextView tvWarn;

    private FraMainThreeBinding(View root) {
        this.root = root;
        recycler = root.findViewById(R.id.recycler);
        tv01 = root.findViewById(R.id.tv01);
        tv02 = root.findViewById(R.id.tv02);
        tvWarn = root.findViewById(R.id.tv_warn);
    }

    public static FraMainThreeBinding bind(View root) {
        return new FraMainThreeBinding(root);
    }

    /**
     * tv_more and iv_add share one listener; the handler tells them apart by view id.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        root.findViewById(R.id.tv_more).setOnClickListener(listener);
        root.findViewById(R.id.iv_add).setOnClickListener(listener);
    }
}
