/*
 * Lists cached travel articles for the key given in the intent, and opens TravelShowActivity for a
 * tapped one. initView reads the title and key extras, asks query for the rows, and sets up the
 * list and the empty-list warning. TravelMore02Activity changes only query, so it lists by kind
 * instead of by type.
 */
package com.zaldato.weather.ui.mime.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.zaldato.weather.dao.DatabaseManager;
import com.zaldato.weather.databinding.ActivityTravelMoreBinding;
import com.zaldato.weather.entitys.TravelEntity;
import com.zaldato.weather.ui.adapter.TravelAdapter;

import java.util.List;

import time.travel.ltxxi.R;

/**
 * The cached travel articles of one category; an item opens its detail screen.
 */
public class TravelMoreActivity extends WrapperBaseActivity<ActivityTravelMoreBinding, BasePresenter> {

    /**
     * The type goes into the "key" extra, which initView hands to query.
     */
    public static void start(Context context, String title, String type) {
        context.startActivity(new Intent(context, TravelMoreActivity.class).putExtra("title", title).putExtra("key", type));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView uses binding, whose views come from this layout.
        setDataBindingLayout(R.layout.activity_travel_more);
    }

    /**
     * The entries this screen lists for its key.
     */
    protected List<TravelEntity> query(String key) {
        // Runs on the calling thread; DatabaseManager allows main-thread queries.
        return DatabaseManager.getInstance(mContext).getTravelDao().queryByType(key);
    }

    @Override
    public void initView() {
        initToolBar(getIntent().getStringExtra("title"));
        getImageViewLeft().setImageResource(R.mipmap.aa_fh);
        // If the key extra is missing, null is passed; type = NULL matches no row in SQL, so the
        // screen shows the warning.
        List<TravelEntity> list = query(getIntent().getStringExtra("key"));
        TravelAdapter adapter = new TravelAdapter(mContext, list, R.layout.item_travel);
        // Passes the whole entity, which is Serializable, into the next screen's intent.
        adapter.setOnItemClickLitener((view, position, entity) -> TravelShowActivity.start(mContext, entity));
        binding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recycler.addItemDecoration(new ItemDecorationPading(10));
        binding.recycler.setAdapter(adapter);
        // The warning shows only when the query returned no rows. The list is read once, so later
        // database changes do not appear until initView runs again.
        binding.tvWarn.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void onClickCallback(View v) {
    }
}
