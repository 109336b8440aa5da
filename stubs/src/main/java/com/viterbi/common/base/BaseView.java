// Stand-in for the app maker's base library, which can't be had here.
package com.viterbi.common.base;

public interface BaseView {
    void showLoadingDialog();

    void hideLoading();
}
