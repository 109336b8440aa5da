/*
 * Lets the user write a titled entry for one day and stores it in the local database. The
 * launching intent's "time" extra is both the toolbar title and the stored date. On save, a blank
 * title or content only shows a toast and keeps the screen open. Otherwise the entry is inserted,
 * RESULT_OK is set and the screen closes.
 */
package com.zaldato.weather.ui.mime.diary;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.zaldato.weather.dao.DatabaseManager;
import com.zaldato.weather.databinding.ActivityAddDiaryBinding;
import com.zaldato.weather.entitys.TravelDiaryEntity;

import time.travel.ltxxi.R;

/**
 * Writes a diary entry for the day of the "time" extra ("yyyy-MM-dd").
 */
public class AddDiaryActivity extends WrapperBaseActivity<ActivityAddDiaryBinding, BasePresenter> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_add_diary);
    }

    @Override
    public void initView() {
        initToolBar(getIntent().getStringExtra("time"));
        getImageViewLeft().setImageResource(R.mipmap.aa_fh);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tv_save) {
            String title = binding.etTitle.getText().toString().trim();
            String content = binding.etContent.getText().toString().trim();
            // Both fields are trimmed first, so input made only of whitespace counts as empty and
            // nothing is stored.
            if (title.isEmpty() || content.isEmpty()) {
                Toast.makeText(this, "请填写标题和内容", Toast.LENGTH_SHORT).show();
                return;
            }
            TravelDiaryEntity entity = new TravelDiaryEntity();
            // The date is read from the intent again rather than from the toolbar, so it is
            // exactly the extra the caller passed.
            entity.date = getIntent().getStringExtra("time");
            entity.title = title;
            entity.content = content;
            // The entry is inserted before setResult and finish. DiaryTest delivers the RESULT_OK
            // to the main screen and then expects the new entry in the tab's list.
            DatabaseManager.getInstance(mContext).getTravelDiaryDao().insert(entity);
            setResult(RESULT_OK);
            finish();
        }
    }
}
