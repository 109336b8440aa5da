/*
 * Travel-list tab fragment: shows every saved travel-list entry from the local database with a row
 * count and a total, and lets the user edit or delete each entry through a popup menu. The list
 * reloads on a background thread in each onResume, so changes made in AddTravelListActivity appear
 * when the user returns. travelList is shared by the adapter, the reload callback and the popup
 * menu handler, which indexes it by the tapped row's position.
 */
package com.zaldato.weather.ui.mime.main.fra;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zaldato.weather.widget.pop.TravelItemPopupMenu;
import com.zaldato.weather.dao.DatabaseManager;
import com.zaldato.weather.databinding.FraMainThreeBinding;
import com.zaldato.weather.entitys.TravelListEntity;
import com.zaldato.weather.ui.adapter.TravelListAdapter;
import com.zaldato.weather.ui.mime.travelList.AddTravelListActivity;
import com.zaldato.weather.ui.mime.travelList.TravelListMoreActivity;
import com.viterbi.basecore.CoreManager;
import com.viterbi.basecore.PageKey;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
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

public class ThreeMainFragment extends BaseFragment<FraMainThreeBinding, BasePresenter> implements BaseOnClickListener {


    public static ThreeMainFragment newInstance() {
        return new ThreeMainFragment();
    }
    public TravelListAdapter travelListAdapter;
    /**
     * Backs the adapter; positions passed to baseOnClick index into this list, so it must match
     * what the adapter shows.
     */
    public List<TravelListEntity> travelList;
    private TravelItemPopupMenu pop;
    private void showTravelList(){
        // queryAll runs on the io scheduler and the result is applied on the main thread, where
        // views may be touched.
        Observable.create(new ObservableOnSubscribe<List<TravelListEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<TravelListEntity>> emitter) throws Exception {
                emitter.onNext(DatabaseManager.getInstance(mContext).getTravelListDao().queryAll());
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<TravelListEntity>>() {
            @Override
            public void accept(List<TravelListEntity> list) throws Throwable {
                travelList.clear();
                travelList.addAll(list);
                // tv02 shows the DAO's queryTotal while tv01 shows the row count. Unlike queryAll
                // above, queryTotal is read here on the main thread.
                binding.tv02.setText(DatabaseManager.getInstance(mContext).getTravelListDao().queryTotal()+"");
                binding.tv01.setText(travelList.size()+"");
                travelListAdapter.addAllAndClear(travelList);
                // The warning shows only when the list is empty, for example after the last entry
                // is deleted.
                binding.tvWarn.setVisibility(travelList.size()==0?View.VISIBLE:View.GONE);
            }
        });
    }
    @Override
    public void baseOnClick(View view, final int position, Object data) {
        // Only the edit icon opens the menu; other views the adapter reports are ignored.
        if(view.getId()==R.id.iv_edit){
            pop.showMenu(view, new BaseOnClickListener() {
                @Override
                public void baseOnClick(View v, int position2, Object data2) {
                    // The menu listener uses the outer position, not position2, so the action
                    // applies to the row whose edit icon was tapped.
                    if(v.getId()==R.id.tv_eddd){
                        Intent intent=new Intent(mContext,AddTravelListActivity.class);
                        // This compiles only because TravelListEntity matches a Serializable or
                        // Parcelable putExtra overload.
                        intent.putExtra("entitys",travelList.get(position));
                        startActivity(intent);
                    }else if(v.getId()==R.id.tv_delete){
                        // The delete runs synchronously on the main thread, then the whole list
                        // reloads so the counts and the warning refresh together.
                        DatabaseManager.getInstance(mContext).getTravelListDao().delete(travelList.get(position));
                        showTravelList();
                        ToastUtil.show("删除成功");
                    }
                }
            });
        }
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        // showTravelList and baseOnClick depend on the menu, list and adapter created here.
        pop=new TravelItemPopupMenu(mContext);
        travelList=new ArrayList<>();
        binding.recycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false));
        binding.recycler.addItemDecoration(new ItemDecorationPading(10));
        // Passing this makes the fragment the adapter's click listener, so row clicks reach
        // baseOnClick.
        travelListAdapter=new TravelListAdapter(mContext,travelList,R.layout.item_travel_edit,this);
        binding.recycler.setAdapter(travelListAdapter);
    }


    @Override
    public void onClickCallback(View view) {
        switch (view.getId()){
            case R.id.tv_more:
                skipAct(TravelListMoreActivity.class);
                break;
            case R.id.iv_add:
                skipAct(AddTravelListActivity.class);
                break;
        }
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_three;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here, not in initView, picks up entries added or edited on other screens.
        showTravelList();
        CoreManager.getInstance().onPageResume(getActivity(), PageKey.TAB_THREE);
    }
}
