// Written by hand: no data-binding compiler runs here. The base screens call bind(View).
package com.zaldato.weather.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;

import time.travel.ltxxi.R;

/**
 * Holds the views of the new-packing-list form: two lists, start and end date fields, budget and
 * name fields, and a container, all found by id under one root.
 */
public class ActivityAddTravelBinding {
    /**
     * Retained only for the later listener wiring; the public fields are fixed at construction.
     */
    private final View root;
    public final RecyclerView recycler;
    /**
     * A second list, looked up by its own id; recycler and rvListTravel are separate views.
     */
    public final RecyclerView rvListTravel;
    public final EditText etStartTime;
    public final EditText etEndTime;
    public final EditText etMoney;
    public final EditText etName;
    public final FrameLayout container;

    private ActivityAddTravelBinding(View root) {
        this.root = root;
        recycler = root.findViewById(R.id.recycler);
        rvListTravel = root.findViewById(R.id.rv_list_travel);
        etStartTime = root.findViewById(R.id.et_start_time);
        etEndTime = root.findViewById(R.id.et_end_time);
        // The budget is read as text from this field; it is an EditText, so any number parsing is
        // left to the caller.
        etMoney = root.findViewById(R.id.et_money);
        etName = root.findViewById(R.id.et_name);
        container = root.findViewById(R.id.container);
    }

    public static ActivityAddTravelBinding bind(View root) {
        return new ActivityAddTravelBinding(root);
    }

    /**
     * One listener serves the start-date field, the end-date field and the add-goods icon, so the
     * handler must tell them apart by view id. Each call replaces those views' earlier listeners.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        // The date fields are EditTexts that also take this click listener, alongside their normal
        // text input.
        root.findViewById(R.id.et_start_time).setOnClickListener(listener);
        root.findViewById(R.id.et_end_time).setOnClickListener(listener);
        root.findViewById(R.id.iv_add_goods).setOnClickListener(listener);
    }
}
