/*
 * Draws each packing list as an icon, a "type · title" line, a "start - end" line and a budget
 * line. Taps on a row's edit icon go to the listener given at construction.
 */
package com.zaldato.weather.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.baseUi.baseAdapter.BaseOnClickListener;
import com.zaldato.weather.entitys.TravelListEntity;

import java.util.List;

import time.travel.ltxxi.R;

/**
 * Packing lists; a row's iv_edit is reported to the listener with the row's position and list.
 */
public class TravelListAdapter extends BaseRecylerAdapter<TravelListEntity> {
    /**
     * Held for the adapter's whole life and called on every edit tap, so it must not be null.
     */
    private final BaseOnClickListener listener;

    public TravelListAdapter(Context context, List<TravelListEntity> list, int layoutId, BaseOnClickListener listener) {
        super(context, list, layoutId);
        this.listener = listener;
    }

    @Override
    protected void onBindItem(ViewHolder holder, int position, TravelListEntity item) {
        holder.<ImageView>getView(R.id.iv_type).setImageResource(item.getKindResId());
        // String concatenation prints null as "null", so a list with kind name K and no title
        // shows "K · null".
        holder.<TextView>getView(R.id.tv_title).setText(item.getKindName() + " · " + item.getTitle());
        holder.<TextView>getView(R.id.tv_time).setText(item.getStart_time() + " - " + item.getEnd_time());
        // The budget text is shown verbatim between a fixed prefix and suffix, with no number
        // formatting.
        holder.<TextView>getView(R.id.tv_budget).setText("预算 " + item.getBudget() + " 元");
        // Reports the view, the bind-time position and the list itself, so the handler can act on
        // the entity without looking it up.
        holder.getView(R.id.iv_edit).setOnClickListener(v -> listener.baseOnClick(v, position, item));
    }
}
