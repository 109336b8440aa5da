/*
 * Callbacks the main presenter uses to hand parsed key entries and travel entries back to the
 * screen.
 */
package com.zaldato.weather.ui.mime.main;

import com.zaldato.weather.entitys.BaiDuKeyEntity;
import com.zaldato.weather.entitys.TravelEntity;
import com.viterbi.common.base.BaseView;

import java.util.List;

public interface MainView extends BaseView {
    void queryBaiduKeySuccess(List<BaiDuKeyEntity> dataList);

    void queryJsonSuccess(List<TravelEntity> dataList);
}
