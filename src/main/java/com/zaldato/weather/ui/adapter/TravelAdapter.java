/*
 * Binds each cached travel article's title and type into a row of the given layout, which must
 * contain tv_title and tv_type.
 */
package com.zaldato.weather.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.viterbi.common.base.BaseRecylerAdapter;
import com.zaldato.weather.entitys.TravelEntity;

import java.util.List;

import time.travel.ltxxi.R;

public class TravelAdapter extends BaseRecylerAdapter<TravelEntity> {

    public TravelAdapter(Context context, List<TravelEntity> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void onBindItem(ViewHolder holder, int position, TravelEntity item) {
        // A null title or type shows as empty text, since TextView treats null as empty.
        holder.<TextView>getView(R.id.tv_title).setText(item.title);
        holder.<TextView>getView(R.id.tv_type).setText(item.type);
    }
}
