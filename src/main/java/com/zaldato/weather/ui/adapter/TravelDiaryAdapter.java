/*
 * Binds each diary entry's title and content into a row whose layout must contain tv_title and
 * tv_content.
 */
package com.zaldato.weather.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.viterbi.common.base.BaseRecylerAdapter;
import com.zaldato.weather.entitys.TravelDiaryEntity;

import java.util.List;

import time.travel.ltxxi.R;

public class TravelDiaryAdapter extends BaseRecylerAdapter<TravelDiaryEntity> {

    public TravelDiaryAdapter(Context context, List<TravelDiaryEntity> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void onBindItem(ViewHolder holder, int position, TravelDiaryEntity item) {
        holder.<TextView>getView(R.id.tv_title).setText(item.title);
        // The whole content is set; any limit on shown lines comes from the row layout, not from
        // this code.
        holder.<TextView>getView(R.id.tv_content).setText(item.content);
    }
}
