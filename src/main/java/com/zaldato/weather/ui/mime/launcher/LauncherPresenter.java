/*
 * Presenter contract for the launch screen; startLoading begins work after consent.
 */
package com.zaldato.weather.ui.mime.launcher;

import com.viterbi.common.base.BasePresenter;

public interface LauncherPresenter extends BasePresenter {
    void startLoading();
}
