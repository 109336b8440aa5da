// Written by hand: no data-binding compiler runs here. The base screens call bind(View).
package com.zaldato.weather.databinding;

import android.view.View;
import android.widget.EditText;

import time.travel.ltxxi.R;

/**
 * Finds the diary form's title and content fields once, by id, under the root passed to bind, and
 * wires its save button to a caller's listener.
 */
public class ActivityAddDiaryBinding {
    /**
     * Kept so setOnClickListener can find tv_save later; the two edit fields are resolved eagerly
     * in the constructor.
     */
    private final View root;
    public final EditText etTitle;
    public final EditText etContent;

    private ActivityAddDiaryBinding(View root) {
        this.root = root;
        // findViewById returns null if the inflated layout lacks the id, and that null surfaces
        // only when the field is used.
        etTitle = root.findViewById(R.id.et_title);
        etContent = root.findViewById(R.id.et_content);
    }

    public static ActivityAddDiaryBinding bind(View root) {
        return new ActivityAddDiaryBinding(root);
    }

    /**
     * Only tv_save gets the listener, and each call replaces the one set before.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        root.findViewById(R.id.tv_save).setOnClickListener(listener);
    }
}
