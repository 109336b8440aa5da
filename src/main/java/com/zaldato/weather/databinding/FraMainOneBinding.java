// Written by hand: no data-binding compiler runs here. The base screens call bind(View).
package com.zaldato.weather.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;

import time.travel.ltxxi.R;

/**
 * Holds the home tab's list and a container, and routes six clickable views to one listener.
 */
public class FraMainOneBinding {
    private final View root;
    public final RecyclerView recycler;
    /**
     * A FrameLayout found under the id container5, which differs from the plain container id in
     * the other bindings.
     */
    public final FrameLayout container5;

    private FraMainOneBinding(View root) {
        this.root = root;
        recycler = root.findViewById(R.id.recycler);
        container5 = root.findViewById(R.id.container5);
    }

    public static FraMainOneBinding bind(View root) {
        return new FraMainOneBinding(root);
    }

    /**
     * Three con_ rows, two images and tv_more share the listener, so the handler must switch on
     * getId(). Each call replaces the earlier listeners on those views.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        root.findViewById(R.id.con_01).setOnClickListener(listener);
        root.findViewById(R.id.con_02).setOnClickListener(listener);
        root.findViewById(R.id.con_03).setOnClickListener(listener);
        root.findViewById(R.id.iv_01).setOnClickListener(listener);
        root.findViewById(R.id.iv_02).setOnClickListener(listener);
        // tv_more is looked up only within this root, so a tv_more in another layout is a
        // different view.
        root.findViewById(R.id.tv_more).setOnClickListener(listener);
    }
}
