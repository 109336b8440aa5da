/*
 * Callback by which the weather presenter hands the current temperature and condition to the
 * screen.
 */
package com.zaldato.weather.ui.mime.weather;

import com.viterbi.common.base.BaseView;

public interface WeatherSearchView extends BaseView {
    void queryWeatherNowSuccess(String temp, String text);
}
