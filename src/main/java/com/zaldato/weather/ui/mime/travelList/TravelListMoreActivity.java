/*
 * Shows every saved travel list and lets each one be edited or deleted. Each onResume reloads all
 * rows from the travel-list DAO on an IO thread and copies them into travelList on the main
 * thread; the adapter and the empty-state hint follow that list. Tapping a row's edit icon opens a
 * popup menu. Its edit item opens AddTravelListActivity with the row's entity, and its delete item
 * removes the row and reloads.
 */
package com.zaldato.weather.ui.mime.travelList;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zaldato.weather.dao.DatabaseManager;
import com.zaldato.weather.databinding.ActivityTravelMoreBinding;
import com.zaldato.weather.entitys.TravelListEntity;
import com.zaldato.weather.ui.adapter.TravelListAdapter;
import com.zaldato.weather.widget.pop.TravelItemPopupMenu;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.baseUi.baseAdapter.BaseOnClickListener;
import com.viterbi.common.utils.ToastUtil;
import com.viterbi.common.widget.view.ItemDecorationPading;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import time.travel.ltxxi.R;

public class TravelListMoreActivity extends WrapperBaseActivity<ActivityTravelMoreBinding, BasePresenter> implements BaseOnClickListener {
    public TravelListAdapter travelListAdapter;
    /**
     * Backing list shared by the adapter and by the popup actions, which look rows up in it by
     * position.
     */
    public List<TravelListEntity> travelList;
    private TravelItemPopupMenu pop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_travel_more);
    }

    @Override
    public void onClickCallback(View view) {

    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void initView() {
        // One popup instance is reused for every row.
        pop = new TravelItemPopupMenu(mContext);
        initToolBar("清单");
        setToolBarBg(null);
        getImageViewLeft().setImageResource(R.mipmap.aa_fh);
        travelList = new ArrayList<>();
        binding.recycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        binding.recycler.addItemDecoration(new ItemDecorationPading(10));
        travelListAdapter = new TravelListAdapter(mContext, travelList, R.layout.item_travel_edit, this);
        binding.recycler.setAdapter(travelListAdapter);
        CoreManager.getInstance().showForActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        showTravelList();
    }

    // Loads all saved lists off the main thread and shows the empty hint when there are none.
    // It runs on every resume, so lists edited in AddTravelListActivity appear on return.
    private void showTravelList() {
        Observable.create(new ObservableOnSubscribe<List<TravelListEntity>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<TravelListEntity>> emitter) throws Exception {
                        // Emits one snapshot per call. RxJava does not allow a null onNext value,
                        // so queryAll must return a list, even if it is empty.
                        emitter.onNext(DatabaseManager.getInstance(mContext).getTravelListDao().queryAll());
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<TravelListEntity>>() {
                    @Override
                    public void accept(List<TravelListEntity> entities) throws Throwable {
                        // Clearing before addAll replaces the contents instead of appending, so
                        // repeated resumes don't duplicate rows.
                        travelList.clear();
                        travelList.addAll(entities);
                        travelListAdapter.addAllAndClear(travelList);
                        // tvWarn is the empty-state hint, shown only when the query returned no
                        // rows.
                        if (travelList.size() == 0) {
                            binding.tvWarn.setVisibility(View.VISIBLE);
                        } else {
                            binding.tvWarn.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Override
    public void baseOnClick(View view, int position, Object object) {
        // Clicks on any other view in the row are ignored.
        if (view.getId() == R.id.iv_edit) {
            pop.showMenu(view, new BaseOnClickListener() {
                @Override
                public void baseOnClick(View popView, int popPosition, Object popObject) {
                    if (popView.getId() == R.id.tv_eddd) {
                        Intent intent = new Intent(mContext, AddTravelListActivity.class);
                        // The "entitys" extra is what switches AddTravelListActivity into edit
                        // mode; position is the row whose icon opened the popup.
                        intent.putExtra("entitys", travelList.get(position));
                        startActivity(intent);
                    } else if (popView.getId() == R.id.tv_delete) {
                        // The delete runs on the main thread, then the list is reloaded from the
                        // database so the adapter and the empty-state hint match the remaining
                        // rows.
                        DatabaseManager.getInstance(mContext).getTravelListDao().delete(travelList.get(position));
                        showTravelList();
                        ToastUtil.show("删除成功");
                    }
                }
            });
        }
    }
}
