/*
 * Popup that sizes itself to its content, drops down below an anchor view, and closes before
 * passing the clicked entry to a listener.
 */
package com.zaldato.weather.widget.pop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.viterbi.common.baseUi.baseAdapter.BaseOnClickListener;

import time.travel.ltxxi.R;

/**
 * The edit/delete menu of a packing list row; it reports the clicked view (tv_eddd or tv_delete).
 */
public class TravelItemPopupMenu extends PopupWindow {

    public TravelItemPopupMenu(Context context) {
        // The layout is inflated without a parent and the window takes WRAP_CONTENT in both
        // directions. The last argument makes the window focusable.
        super(LayoutInflater.from(context).inflate(R.layout.popup_travel_item, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    public void showMenu(View anchor, BaseOnClickListener listener) {
        // The listener gets position 0 and null data, so callers can tell the two entries apart
        // only by the clicked view's id. Each showMenu call sets the handlers again, so only the
        // listener of the latest call is used.
        View.OnClickListener onClick = v -> {
            dismiss();
            listener.baseOnClick(v, 0, null);
        };
        getContentView().findViewById(R.id.tv_eddd).setOnClickListener(onClick);
        getContentView().findViewById(R.id.tv_delete).setOnClickListener(onClick);
        showAsDropDown(anchor);
    }
}
