/*
 * Presenter contract for the main screen: a typed key lookup and a two-step data load.
 */
package com.zaldato.weather.ui.mime.main;

import com.viterbi.common.base.BasePresenter;

public interface MainPresenter extends BasePresenter {

    void queryBaiduKey(String types);

    void loadOssUrl();
}
