/*
 * Shows one travel article, passed whole as a Serializable intent extra, with its title in the
 * toolbar and its content as text.
 */
package com.zaldato.weather.ui.mime.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.zaldato.weather.databinding.ActivityTravelShowBinding;
import com.zaldato.weather.entitys.TravelEntity;

import time.travel.ltxxi.R;

public class TravelShowActivity extends WrapperBaseActivity<ActivityTravelShowBinding, BasePresenter> {

    /**
     * The extra key "entitys" must match the key initView reads.
     */
    public static void start(Context context, TravelEntity entity) {
        Intent intent = new Intent(context, TravelShowActivity.class);
        intent.putExtra("entitys", entity);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_travel_show);
    }

    @Override
    public void initView() {
        // If the screen is started other than through start, the extra is missing, entity is null,
        // and entity.title throws NullPointerException.
        TravelEntity entity = (TravelEntity) getIntent().getSerializableExtra("entitys");
        initToolBar(entity.title);
        getImageViewLeft().setImageResource(R.mipmap.aa_fh);
        // Content is set as plain text, so any markup in it shows literally.
        binding.tvContent.setText(entity.content);
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void onClickCallback(View v) {
    }
}
