/*
 * Diary tab fragment: a calendar picks a day, and the list below shows that day's diary entries
 * from the local database, with a swipe menu to delete one. Dates are passed as zero-padded
 * year-month-day strings. They are built from the device clock on first view, and from the
 * calendar on clicks, on the add button and on returned results. showList loads on a background
 * thread and replaces listAda, and both the swipe delete and the adapter rely on listAda matching
 * the rows shown. Adding goes through launcher, so the list reloads only when AddDiaryActivity
 * returns RESULT_OK.
 */
package com.zaldato.weather.ui.mime.main.fra;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zaldato.weather.dao.DatabaseManager;
import com.zaldato.weather.databinding.FraMainTwoBinding;
import com.zaldato.weather.entitys.TravelDiaryEntity;
import com.zaldato.weather.ui.adapter.TravelDiaryAdapter;
import com.zaldato.weather.ui.mime.diary.AddDiaryActivity;
import com.zaldato.weather.utils.VTBTimeUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.viterbi.basecore.CoreManager;
import com.viterbi.basecore.PageKey;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import time.travel.ltxxi.R;

public class TwoMainFragment extends BaseFragment<FraMainTwoBinding, BasePresenter> {


    /**
     * Mirrors the rows shown; swipe-menu positions index into it.
     */
    private List<TravelDiaryEntity> listAda;
    private TravelDiaryAdapter adapter;

    public static TwoMainFragment newInstance() {
        return new TwoMainFragment();
    }


    /**
     * Shows the loading dialog, queries the diaries for the date string on the io scheduler, then
     * hides the dialog and replaces the list on the main thread.
     */
    private void showList(final String date,int y,int m,int da){
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<List<TravelDiaryEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<TravelDiaryEntity>> emitter) throws Exception {
                emitter.onNext(DatabaseManager.getInstance(mContext).getTravelDiaryDao().queryByDate(date));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<TravelDiaryEntity>>() {
            @Override
            public void accept(List<TravelDiaryEntity> travelEntitys) throws Exception {
                hideLoadingDialog();
                listAda.clear();
                listAda.addAll(travelEntitys);
                adapter.addAllAndClear(listAda);
            }
        });
    }
    @Override
    public void bindEvent() {

        binding.setOnClickListener(this::onClickCallback);
        //日历点击监听事件
        binding.calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // The header updates on every selection, including those where isClick is false;
                // the list reloads only when isClick is true.
                binding.tvYear.setText(calendar.getYear()+"年"+calendar.getMonth()+"月");
                if(isClick){
                    // The 00 pattern pads to two digits, so month 3 and day 7 become 03 and 07.
                    // This matches the yyyy-MM-dd form used in initView, so the same day always
                    // gives the same query string.
                    DecimalFormat format=new DecimalFormat("00");
                    showList(calendar.getYear()+"-"+format.format(calendar.getMonth())+"-"+format.format(calendar.getDay()),calendar.getYear(),calendar.getMonth(),calendar.getDay());
                }
            }
        });
    }

    @Override
    public void initView() {
        // Until a day is clicked, the header and the list come from the device clock rather than
        // the calendar.
        binding.tvYear.setText(VTBTimeUtils.getCurrentDateOnPattern("yyyy")+"年"+VTBTimeUtils.getCurrentDateOnPattern("MM")+"月");

        listAda=new ArrayList<>();
        LinearLayoutManager manager=new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recycler.addItemDecoration(new ItemDecorationPading(10));
        adapter=new TravelDiaryAdapter(mContext,listAda,R.layout.item_travel_diary);
        binding.recycler.setLayoutManager(manager);
        // Integer.valueOf parses the padded fields, so 07 becomes 7.
        showList(VTBTimeUtils.getCurrentDateOnPattern("yyyy-MM-dd"),Integer.valueOf(VTBTimeUtils.getCurrentDateOnPattern("yyyy")),Integer.valueOf(VTBTimeUtils.getCurrentDateOnPattern("MM")),Integer.valueOf(VTBTimeUtils.getCurrentDateOnPattern("dd")));
        //执行删除菜单的创建
        binding.recycler.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                SwipeMenuItem deleteItem=new SwipeMenuItem(mContext);
                deleteItem.setText("删除");//设置标题
                deleteItem.setBackgroundColor(ContextCompat.getColor(mContext,R.color.colorRedFF0));
                deleteItem.setTextColor(ContextCompat.getColor(mContext,R.color.colorWhiteFFF));
                deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                deleteItem.setWidth(140);
                rightMenu.addMenuItem(deleteItem);
            }
        });
        //菜单点击事件
        binding.recycler.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int position) {
                // The open menu is closed before the row is deleted and the list is rebuilt.
                menuBridge.closeMenu();
                menuBridge.getDirection();
                menuBridge.getPosition();
                // Deletes the database row and removes the same index from listAda, then pushes
                // the whole list to the adapter instead of querying again. The position must
                // therefore match listAda.
                DatabaseManager.getInstance(mContext).getTravelDiaryDao().delete(listAda.get(position));
                listAda.remove(position);
                adapter.addAllAndClear(listAda);
            }
        });
        // The adapter is set only after the swipe menu creator and the menu listener, since this
        // SwipeRecyclerView requires the menu creator to be set before setAdapter.
        binding.recycler.setAdapter(adapter);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()){
            case R.id.iv_left:
                // iv_left and iv_right move the calendar one page; that alone does not reload the
                // list.
                binding.calendarView.scrollToPre();
                break;
            case R.id.iv_add:
                Intent intent=new Intent(mContext,AddDiaryActivity.class);
                // The add screen receives the selected day as its time extra, in the same padded
                // form used for queries.
                Calendar calendar=binding.calendarView.getSelectedCalendar();
                DecimalFormat format=new DecimalFormat("00");
                intent.putExtra("time",calendar.getYear()+"-"+format.format(calendar.getMonth())+"-"+format.format(calendar.getDay()));
                // Launched through launcher so the result callback below can reload the list.
                launcher.launch(intent);
                break;
            case R.id.iv_right:
                binding.calendarView.scrollToNext();
                break;
        }
    }

    /**
     * Registered in a field initializer, so registration happens when the fragment is constructed,
     * before it is created, as the Activity Result API requires.
     */
    private ActivityResultLauncher launcher=registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if(result.getResultCode()== Activity.RESULT_OK){
                // Reloads the day currently selected in the calendar so a new entry for it
                // appears; other result codes leave the list unchanged.
                Calendar calendar=binding.calendarView.getSelectedCalendar();
                DecimalFormat format=new DecimalFormat("00");
                showList(calendar.getYear()+"-"+format.format(calendar.getMonth())+"-"+format.format(calendar.getDay()),calendar.getYear(),calendar.getMonth(),calendar.getDay());
            }
        }
    });

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_two;
    }

    @Override
    public void onResume() {
        super.onResume();
        CoreManager.getInstance().onPageResume(getActivity(), PageKey.TAB_TWO);
    }
}
