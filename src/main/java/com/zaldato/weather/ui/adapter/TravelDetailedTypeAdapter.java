/*
 * Shows the trip types as icon-and-name cells and highlights at most one chosen cell, by position.
 */
package com.zaldato.weather.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.viterbi.common.base.BaseRecylerAdapter;
import com.zaldato.weather.entitys.TravelDetailedTypeEntity;

import java.util.List;

import time.travel.ltxxi.R;

public class TravelDetailedTypeAdapter extends BaseRecylerAdapter<TravelDetailedTypeEntity> {
    /**
     * The chosen type's position, -1 while none is chosen.
     */
    private int seIndex = -1;

    public TravelDetailedTypeAdapter(Context context, List<TravelDetailedTypeEntity> list, int layoutId) {
        super(context, list, layoutId);
    }

    public int getSeIndex() {
        return seIndex;
    }

    /**
     * Redraws every row, so the old highlight clears and the new one appears in one pass. Passing
     * -1, or a position past the end, leaves no cell highlighted.
     */
    public void setSeIndex(int seIndex) {
        this.seIndex = seIndex;
        notifyDataSetChanged();
    }

    @Override
    protected void onBindItem(ViewHolder holder, int position, TravelDetailedTypeEntity item) {
        holder.<ImageView>getView(R.id.iv_icon).setImageResource(item.getResId());
        holder.<TextView>getView(R.id.tv_name).setText(item.getName());
        // Rows are recycled, so the background is set on every bind, including the transparent
        // case; otherwise a reused row could keep an old highlight. With seIndex 2, only the third
        // cell gets colorSelected.
        holder.itemView.setBackgroundColor(position == seIndex ? context.getColor(R.color.colorSelected) : Color.TRANSPARENT);
    }
}
