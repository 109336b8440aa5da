/*
 * View contract; toMain moves from the launch screen to the main screen.
 */
package com.zaldato.weather.ui.mime.launcher;

import com.viterbi.common.base.BaseView;

public interface LauncherView extends BaseView {
    void toMain();
}
