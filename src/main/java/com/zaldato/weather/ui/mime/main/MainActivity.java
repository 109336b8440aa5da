/*
 * Main screen with four tabbed pages, a one-time seed of the city table and a fetch of a stored
 * weather key. initView creates the presenter and requests the key when none is stored. It then
 * wires a non-swipeable ViewPager2 to four radio buttons kept in the same order as the fragments,
 * and seeds the city table from a bundled CSV when the table is empty. Checking a button moves the
 * pager, and a page change checks the matching button with its listener detached, so the two never
 * loop. queryBaiduKeySuccess stores the fetched key, so later launches skip the request.
 */
package com.zaldato.weather.ui.mime.main;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.StringUtils;
import com.zaldato.weather.dao.DatabaseManager;
import com.zaldato.weather.databinding.ActivityMainBinding;
import com.zaldato.weather.entitys.BaiDuKeyEntity;
import com.zaldato.weather.entitys.TravelEntity;
import com.zaldato.weather.entitys.WeatherCityEntity;
import com.zaldato.weather.ui.mime.main.fra.MyMainFragment;
import com.zaldato.weather.ui.mime.main.fra.OneMainFragment;
import com.zaldato.weather.ui.mime.main.fra.ThreeMainFragment;
import com.zaldato.weather.ui.mime.main.fra.TwoMainFragment;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.baseUi.baseAdapter.MainPager2Adapter;
import com.viterbi.common.utils.SharedPreferencesUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import time.travel.ltxxi.R;

public class MainActivity extends BaseActivity<ActivityMainBinding, MainPresenter> implements MainView {

    /**
     * This list is indexed in parallel with mFragmentList: pager position i maps to
     * radiobuttons.get(i), so both lists must stay in the same order.
     */
    List<RadioButton> radiobuttons = new ArrayList<>();
    List<Fragment> mFragmentList = new ArrayList<>();
    private OneMainFragment oneFra;
    private TwoMainFragment twoFra;
    private ThreeMainFragment threeFra;
    private MyMainFragment myFra;

    @Override
    public void initView() {
        createPresenter(new MainPresenterImpl(this));

        // An absent or empty stored value triggers a fetch. If the fetch returns no matching
        // entry, nothing is stored and the fetch repeats on the next initView.
        boolean keyMissing = StringUtils.isEmpty(SharedPreferencesUtil.getString(mContext, "vtb_weather_type_hefeng",""));
        if(keyMissing){
            presenter.queryBaiduKey("vtb_weather_type_hefeng");
        }

        oneFra = OneMainFragment.newInstance();
        twoFra = TwoMainFragment.newInstance();
        threeFra = ThreeMainFragment.newInstance();
        myFra = MyMainFragment.newInstance();
        mFragmentList.add(oneFra);
        mFragmentList.add(twoFra);
        mFragmentList.add(threeFra);
        mFragmentList.add(myFra);
        radiobuttons.add(binding.rbOne);
        radiobuttons.add(binding.rbTwo);
        radiobuttons.add(binding.rbThree);
        radiobuttons.add(binding.rbMy);

        MainPager2Adapter adapter = new MainPager2Adapter(this, mFragmentList);
        // With four pages, a limit of 3 keeps every other page alive next to the current one, so
        // all four fragments stay created while tabs switch.
        binding.mainPage.setOffscreenPageLimit(3);
        binding.mainPage.setAdapter(adapter);
        // Swiping is disabled, so pages change only through the radio buttons.
        binding.mainPage.setUserInputEnabled(false);
        //viewpager 滚动的回调
        binding.mainPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                RadioButton radioButton = radiobuttons.get(position);
                // The listener is removed before setChecked and restored after it, so selecting a
                // page does not call setCurrentItem again through onCheckedChanged.
                radioButton.setOnCheckedChangeListener(null);
                radioButton.setChecked(true);
                radioButton.setOnCheckedChangeListener(onCheckedChangeListener);
            }
        });
        //绑定RadioButton的事件
        binding.rbOne.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbTwo.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbThree.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbMy.setOnCheckedChangeListener(onCheckedChangeListener);

        // Seeding happens only while the table has no rows. If an earlier insert failed and left
        // the table empty, the next initView tries again.
        long dataSize = DatabaseManager.getInstance(mContext).getWeatherCityDao().getCount();
        if (dataSize == 0) {
            insertList();
        }
    }

    private void insertList() {
        // Reading and inserting run on an io scheduler thread. The single emitted item is observed
        // on the main thread, where the observer's callbacks do nothing with it.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<String> emitter) throws Throwable {
                try (InputStreamReader is = new InputStreamReader(mContext.getAssets().open("China-City-List-latest.csv"));
                     BufferedReader reader = new BufferedReader(is)) {
                    List<WeatherCityEntity> cityList = new ArrayList<>();
                    String line;
                    while ((line = reader.readLine()) != null) {
                        // Fields are taken by position: 0 to 9 map one to one, 10 is skipped, 11
                        // and 12 are longitude and latitude, and 13 is an optional postal code.
                        // String.split drops trailing empty fields, so a line whose last field is
                        // empty yields 13 items and gets an empty postal code.
                        String item[] = line.split(",");
                        WeatherCityEntity city = new WeatherCityEntity();
                        city.setCode(item[0]);
                        city.setRegion_pinyin(item[1]);
                        city.setRegion(item[2]);
                        city.setCountry_abbreviation(item[3]);
                        city.setCountry_en(item[4]);
                        city.setCountry(item[5]);
                        city.setCity_pinyin(item[6]);
                        city.setCity(item[7]);
                        city.setCity_pinyin_2(item[8]);
                        city.setCity_2(item[9]);
                        city.setLongitude(item[11]);
                        city.setLatitude(item[12]);
                        if (item.length > 13) {
                            city.setPostalCode(item[13]);
                        } else {
                            city.setPostalCode("");
                        }
                        cityList.add(city);
                    }
                    // All rows are collected first and inserted in one call. Any exception while
                    // reading or parsing, such as a line with fewer than 13 fields, skips the
                    // whole insert and is only printed.
                    DatabaseManager.getInstance(mContext).getWeatherCityDao().insert(cityList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This item is emitted whether or not the insert succeeded.
                emitter.onNext("");
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }
                    @Override
                    public void onNext(@NonNull String s) {
                    }
                    @Override
                    public void onError(@NonNull Throwable e) {

                    }
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * One listener is shared by all four buttons; the button id picks the page index, matching the
     * order of mFragmentList.
     */
    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Only the newly checked button moves the pager; the false callback for a button that
            // is being unchecked is ignored.
            if (isChecked) {
                switch (buttonView.getId()) {
                    case R.id.rb_one:
                        binding.mainPage.setCurrentItem(0);
                        break;
                    case R.id.rb_two:
                        binding.mainPage.setCurrentItem(1);
                        break;
                    case R.id.rb_three:
                        binding.mainPage.setCurrentItem(2);
                        break;
                    case R.id.rb_my:
                        binding.mainPage.setCurrentItem(3);
                        break;
                }
            }
        }
    };

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void onClickCallback(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_main);
    }

    @Override
    public void networkstateChange(boolean type) {
    }

    @Override
    public void queryBaiduKeySuccess(List<BaiDuKeyEntity> dataList) {
        // Every entry whose type matches is written under the same preference key, so with
        // duplicates the last one wins. An empty list leaves the stored value unchanged.
        for (int i = 0; i < dataList.size(); i++) {
            if("vtb_weather_type_hefeng".equals(dataList.get(i).getType())){
                SharedPreferencesUtil.putString(mContext,"vtb_weather_type_hefeng",dataList.get(i).getKey());
            }
        }
    }

    @Override
    public void queryJsonSuccess(List<TravelEntity> dataList) {

    }

    @Override
    public void bindEvent() {

    }
}
