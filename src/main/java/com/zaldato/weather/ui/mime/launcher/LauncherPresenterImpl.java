/*
 * Presenter for the launch screen whose startLoading loads nothing and tells the view to go to the
 * main screen at once.
 */
package com.zaldato.weather.ui.mime.launcher;

import com.viterbi.common.base.BasePresenterImpl;

public class LauncherPresenterImpl extends BasePresenterImpl<LauncherView> implements LauncherPresenter {

    public LauncherPresenterImpl(LauncherView view) {
        super(view);
    }

    @Override
    public void startLoading() {
        mView.toMain();
    }
}
