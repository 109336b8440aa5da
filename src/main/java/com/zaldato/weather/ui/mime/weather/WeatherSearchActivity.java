/*
 * Searches the local city table by name and, when a result row is tapped, asks the presenter for
 * that city's current weather. A search fills the list and the cities field in the same order, so
 * a tapped position indexes straight into cities. The tapped city is kept in chosenCity until the
 * presenter's success callback prints its region with the temperature and condition. No request is
 * sent unless a weather key is stored in preferences.
 */
package com.zaldato.weather.ui.mime.weather;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import com.blankj.utilcode.util.StringUtils;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.SharedPreferencesUtil;
import com.viterbi.common.utils.ToastUtil;
import com.zaldato.weather.dao.DatabaseManager;
import com.zaldato.weather.databinding.ActivityWeatherSearchBinding;
import com.zaldato.weather.entitys.WeatherCityEntity;

import java.util.ArrayList;
import java.util.List;

import time.travel.ltxxi.R;

/**
 * Finds a city of the imported city table and shows its current weather.
 */
public class WeatherSearchActivity extends WrapperBaseActivity<ActivityWeatherSearchBinding, WeatherSearchPresenterImpl> implements WeatherSearchView {
    /**
     * Results of the last search, in the same order as the list rows. It stays null until the
     * first search.
     */
    private List<WeatherCityEntity> cities;
    /**
     * Set on each row tap and read in queryWeatherNowSuccess, so the shown weather names the city
     * tapped last.
     */
    private WeatherCityEntity chosenCity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_weather_search);
    }

    @Override
    public void initView() {
        initToolBar("天气查询");
        getImageViewLeft().setImageResource(R.mipmap.aa_fh);
        createPresenter(new WeatherSearchPresenterImpl(this));
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        binding.listCity.setOnItemClickListener((parent, view, position, id) -> {
            // The key is the one MainActivity stored from the data service.
            String key = SharedPreferencesUtil.getString(mContext, "vtb_weather_type_hefeng", "");
            // Without a key, no request is made and chosenCity keeps its previous value.
            if (StringUtils.isEmpty(key)) {
                ToastUtil.show("天气服务暂不可用，请稍后再试");
                return;
            }
            // Rows exist only after a search has set the adapter, so cities is already filled when
            // a row can be tapped.
            chosenCity = cities.get(position);
            presenter.queryWeatherNow(chosenCity.code, key);
        });
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tv_search) {
            String name = binding.etSearch.getText().toString().trim();
            if (name.isEmpty()) {
                ToastUtil.show("请输入城市名称");
                return;
            }
            // The matching rules belong to queryByName. In HomeTabTest, "西安" gives exactly one
            // row.
            cities = DatabaseManager.getInstance(mContext).getWeatherCityDao().queryByName(name);
            List<String> names = new ArrayList<>();
            for (WeatherCityEntity city : cities) {
                names.add(city.region + "，" + city.city);
            }
            binding.listCity.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, names));
            // An empty result shows a not-found message under an empty list. Any result clears
            // weather text left from an earlier query.
            binding.tvWeather.setText(cities.isEmpty() ? "没有找到该城市" : "");
        }
    }

    @Override
    public void queryWeatherNowSuccess(String temp, String text) {
        // For example, region 西安, temp "10" and text "晴" give "西安  10℃  晴", with two spaces
        // between the parts.
        binding.tvWeather.setText(chosenCity.region + "  " + temp + "℃  " + text);
    }

    @Override
    public void hideLoading() {
        // Closes the loading dialog that queryWeatherNow opens before its request.
        hideLoadingDialog();
    }
}
