/*
 * Shows packing items, each as a checkbox with a quantity and minus and plus buttons. Binding only
 * reads the items; user taps write checked state and quantity into the bound TravelItemBean
 * objects, so whoever holds those same objects sees the edits without any read-back step.
 */
package com.zaldato.weather.ui.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.TextView;

import com.viterbi.common.base.BaseRecylerAdapter;
import com.zaldato.weather.entitys.TravelItemBean;

import java.util.List;

import time.travel.ltxxi.R;

/**
 * The items of a packing list: checked or not, and how many; changes are made on the items.
 */
public class TravelGoodsAdapter extends BaseRecylerAdapter<TravelItemBean> {

    public TravelGoodsAdapter(List<TravelItemBean> list, Context context) {
        super(context, list, R.layout.item_travel_goods);
    }

    /**
     * Hands the new list to the base adapter's addAllAndClear.
     */
    public void updateItemList(List<TravelItemBean> list) {
        addAllAndClear(list);
    }

    @Override
    protected void onBindItem(ViewHolder holder, int position, TravelItemBean item) {
        CheckBox checkBox = holder.getView(R.id.cb_goods);
        // The old listener is detached first because rows are recycled: setChecked on a reused row
        // would otherwise fire the previous item's listener and flip that item.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setText(item.getName());
        checkBox.setChecked(item.isChecked());
        checkBox.setOnCheckedChangeListener((view, isChecked) -> item.setChecked(isChecked));
        holder.<TextView>getView(R.id.tv_quantity).setText(String.valueOf(item.getQuantity()));
        // The lambdas capture this bind's position and item; changeQuantity rebinds the row, so
        // they are refreshed after each change.
        holder.getView(R.id.tv_minus).setOnClickListener(v -> changeQuantity(position, item, -1));
        holder.getView(R.id.tv_plus).setOnClickListener(v -> changeQuantity(position, item, 1));
    }

    /**
     * Quantity 1 with step -1 gives max(1, 0) = 1, so minus stops at one; quantity 3 with step +1
     * gives 4. There is no upper bound.
     */
    private void changeQuantity(int position, TravelItemBean item, int step) {
        // At least one of an item.
        item.setQuantity(Math.max(1, item.getQuantity() + step));
        // Rebinds just this row, so tv_quantity shows the new number.
        notifyItemChanged(position);
    }
}
