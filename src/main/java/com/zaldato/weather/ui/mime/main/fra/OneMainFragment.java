/*
 * Home tab fragment: shows a two-column staggered grid of travel entries of one fixed kind read
 * from the local database, and links to the list, weather search and detail screens. On first view
 * it shows the stored rows if any of that kind exist. Otherwise it asks MainPresenterImpl to fetch
 * them, and queryJsonSuccess tags, stores and then shows the result. listAda is the fragment's own
 * list, which showList refills before handing it to the adapter.
 */
package com.zaldato.weather.ui.mime.main.fra;

import android.app.Activity;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zaldato.weather.dao.DatabaseManager;
import com.zaldato.weather.databinding.FraMainOneBinding;
import com.zaldato.weather.entitys.BaiDuKeyEntity;
import com.zaldato.weather.entitys.TravelEntity;
import com.zaldato.weather.ui.adapter.TravelAdapter;
import com.zaldato.weather.ui.mime.details.TravelMore02Activity;
import com.zaldato.weather.ui.mime.details.TravelMoreActivity;
import com.zaldato.weather.ui.mime.details.TravelShowActivity;
import com.zaldato.weather.ui.mime.main.MainPresenterImpl;
import com.zaldato.weather.ui.mime.main.MainPresenter;
import com.zaldato.weather.ui.mime.main.MainView;
import com.zaldato.weather.ui.mime.weather.WeatherSearchActivity;
import com.viterbi.basecore.CoreManager;
import com.viterbi.basecore.PageKey;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.widget.view.ItemDecorationPading;

import java.util.ArrayList;
import java.util.List;

import time.travel.ltxxi.R;

public class OneMainFragment extends BaseFragment<FraMainOneBinding, MainPresenter> implements MainView {

    private TravelAdapter adapter;
    /**
     * Holds the rows from the last showList call; each call clears and refills it.
     */
    private List<TravelEntity> listAda;

    public static OneMainFragment newInstance() {
        return new OneMainFragment();
    }


    /**
     * Queries the DAO for the fixed kind, passing 15 as the second argument, and replaces the
     * adapter contents with the result.
     */
    private void showList(){
        listAda.clear();
        listAda.addAll(DatabaseManager.getInstance(mContext).getTravelDao().queryByKind("国国外旅行",15));
        adapter.addAllAndClear(listAda);
    }
    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);

        // The adapter passes the tapped entity, so listAda is not indexed here.
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<TravelEntity>() {
            @Override
            public void onItemClick(View view, int position, TravelEntity entitys) {
                TravelShowActivity.start(mContext,entitys);
            }
        });
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void initView() {
        listAda=new ArrayList<>();
        // The adapter is built around listAda, so showList can only run after these lines.
        adapter=new TravelAdapter(mContext,listAda,R.layout.item_travel);
        binding.recycler.setLayoutManager(new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL));
        binding.recycler.addItemDecoration(new ItemDecorationPading(10));
        binding.recycler.setAdapter(adapter);

        // The presenter must exist before the count check, because the empty branch calls
        // presenter.loadOssUrl.
        createPresenter(new MainPresenterImpl(this));
        // Example: on a fresh install the count for this kind is 0, so the data is fetched through
        // the presenter and the grid stays empty until queryJsonSuccess runs. On later launches
        // the stored rows are shown directly.
        if(DatabaseManager.getInstance(mContext).getTravelDao().countByKind("国国外旅行")==0){
            presenter.loadOssUrl();
        }else{
            showList();
        }
        CoreManager.getInstance().showInContainer(getActivity(),binding.container5);
    }


    @Override
    public void onClickCallback(View view) {
        switch (view.getId()){
            // The first four cases open the same list screen with different title and category
            // pairs; tv_more opens the second list screen for the grid's own kind.
            case R.id.con_01:
                TravelMoreActivity.start(mContext,"推荐景点","景区");
                break;
            case R.id.con_02:
                TravelMoreActivity.start(mContext,"国内旅游","国内游");
                break;
            case R.id.con_03:
                TravelMoreActivity.start(mContext,"国外旅游","出境游");
                break;
            case R.id.iv_01:
                TravelMoreActivity.start(mContext,"吧友游记","周边游");
                break;
            case R.id.iv_02:

                skipAct(WeatherSearchActivity.class);
                break;
            case R.id.tv_more:
                TravelMore02Activity.start(mContext,"国国外旅行","最新推荐");
                break;
        }
    }


    private ActivityResultLauncher launcher=registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if(result.getResultCode()== Activity.RESULT_OK){
                result.getData();
            }
        }
    });
    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_one;
    }



    @Override
    public void queryJsonSuccess(List<TravelEntity> list) {
        // Each fetched entity is stamped in place with the grid's kind before insertion. That lets
        // showList find them now and lets the countByKind check in initView skip the fetch on the
        // next launch.
        for(int i=0;i<list.size();i++){
            list.get(i).setKind("国国外旅行");
        }
        DatabaseManager.getInstance(mContext).getTravelDao().insert(list);
        showList();
    }

    @Override
    public void queryBaiduKeySuccess(List<BaiDuKeyEntity> entitys) {

    }

    @Override
    public void onResume() {
        super.onResume();
        CoreManager.getInstance().onPageResume(getActivity(), PageKey.TAB_ONE);
    }
}
