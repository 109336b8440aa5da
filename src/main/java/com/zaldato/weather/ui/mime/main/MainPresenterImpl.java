/*
 * Performs the main screen's network requests through the base presenter's request helper and
 * reports the results to MainView. Each response arrives as a generic Object. It becomes a typed
 * value when Gson serializes it back to JSON and then parses that JSON into the target type.
 * loadOssUrl is a two-step chain: the data field of the first response is used as the URL that
 * loadTravelJson then fetches and parses into TravelEntity objects.
 */
package com.zaldato.weather.ui.mime.main;

import com.blankj.utilcode.util.StringUtils;
import com.zaldato.weather.entitys.BaiDuKeyEntity;
import com.zaldato.weather.entitys.TravelEntity;
import com.zaldato.weather.entitys.VtbBaseRespone;
import com.google.gson.reflect.TypeToken;
import com.viterbi.common.base.BasePresenterImpl;
import com.viterbi.common.exception.ApiException;
import com.viterbi.common.net.RequestCallback;
import com.viterbi.common.utils.ToastUtil;

import java.util.List;

public class MainPresenterImpl extends BasePresenterImpl<MainView> implements MainPresenter {

    public MainPresenterImpl(MainView view) {
        super(view);
    }

    @Override
    public void queryBaiduKey(String types) {
        mView.showLoadingDialog();

        // The requested type goes into the query string as given; queryBaiduKeySuccess later
        // filters the returned entries by the same type.
        String weatherUrl = "http://resource.example/app/list?types=" + types;
        request(mApiService.getData(weatherUrl), new RequestCallback() {
            @Override
            public void onSuccess(Object o) {
                VtbBaseRespone vtbBaseRespone = mGson.fromJson(mGson.toJson(o), VtbBaseRespone.class);
                // Only a response code of 10000 with a parsable data list reaches the view. Any
                // other code, or a null list, falls through to the toast.
                if (vtbBaseRespone.getCode() == 10000) {
                    List<BaiDuKeyEntity> dataList = mGson.fromJson(
                            mGson.toJson(vtbBaseRespone.getData()),
                            new TypeToken<List<BaiDuKeyEntity>>() {}.getType()
                    );
                    if (dataList != null) {
                        mView.queryBaiduKeySuccess(dataList);
                        return;
                    }
                }
                ToastUtil.show( "百度账号信息查询失败");
            }

            @Override
            public void onFailure(ApiException response) {
                super.onFailure(response);
            }
        });
    }

    @Override
    public void loadOssUrl() {

        String ossQueryUrl = "http://resource.example/data/getOssUrlByDataId?dataId=GZVGHOVU1006166638367879168";
        request(mApiService.getData(ossQueryUrl), new RequestCallback() {

            @Override
            public void onSuccess(Object o) {
                VtbBaseRespone vtbBaseRespone = mGson.fromJson(mGson.toJson(o), VtbBaseRespone.class);
                if (vtbBaseRespone.getCode() == 10000) {
                    // The data field is expected to hold a URL string, and its toString value is
                    // fetched as the second request.
                    loadTravelJson(vtbBaseRespone.getData().toString());
                } else {
                    // The server's message is shown when present; otherwise a fixed fallback text
                    // is shown.
                    ToastUtil.show(StringUtils.isEmpty(vtbBaseRespone.getMsg()) ? "数据请求失败,请重新打开app" : vtbBaseRespone.getMsg());
                }
            }

            @Override
            public void onFailure(ApiException response) {
                super.onFailure(response);
            }
        });
    }

    public void loadTravelJson(String url) {
        request(mApiService.getData(url), new RequestCallback() {
            @Override
            public void onSuccess(Object o) {
                List<TravelEntity> list = mGson.fromJson(mGson.toJson(o), new TypeToken<List<TravelEntity>>() {
                }.getType());
                // A null or empty list is not passed to the view and produces no message.
                if (list != null && list.size() > 0) {
                    mView.queryJsonSuccess(list);
                }
            }

            @Override
            public void onFailure(ApiException response) {
                super.onFailure(response);
            }
        });
    }
}
