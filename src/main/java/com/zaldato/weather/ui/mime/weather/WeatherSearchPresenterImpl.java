/*
 * Builds the current-weather request from a city code and a key and sends it through the shared
 * API service. It hands the temperature and condition back to the view. A loading dialog is shown
 * before the request. An answer code other than "200" only gives a failure toast.
 */
package com.zaldato.weather.ui.mime.weather;

import com.google.gson.JsonObject;
import com.viterbi.common.base.BasePresenterImpl;
import com.viterbi.common.net.RequestCallback;
import com.viterbi.common.utils.ToastUtil;

public class WeatherSearchPresenterImpl extends BasePresenterImpl<WeatherSearchView> {

    public WeatherSearchPresenterImpl(WeatherSearchView view) {
        super(view);
    }

    /**
     * Fetches the current weather of a city code with the weather service's key.
     */
    public void queryWeatherNow(String location, String key) {
        mView.showLoadingDialog();

        // location and key go into the query string as they are, without URL encoding.
        String nowUrl = "https://devapi.qweather.com/v7/weather/now?location=" + location + "&key=" + key;
        request(mApiService.getData(nowUrl), new RequestCallback() {
            @Override
            public void onSuccess(Object o) {
                // The callback receives a generic object, so it is turned back into a JSON tree in
                // order to read fields by name.
                JsonObject response = mGson.toJsonTree(o).getAsJsonObject();
                // The weather service answers code "200" with the weather under "now".
                if ("200".equals(response.get("code").getAsString())) {
                    JsonObject now = response.getAsJsonObject("now");
                    // Both values are passed on as strings, for example temp "10" and text "晴".
                    mView.queryWeatherNowSuccess(now.get("temp").getAsString(), now.get("text").getAsString());
                    return;
                }
                ToastUtil.show("天气查询失败");
            }
        });
    }
}
