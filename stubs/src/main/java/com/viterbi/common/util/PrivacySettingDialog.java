// Stand-in for the app maker's base library, which can't be had here.
package com.viterbi.common.util;

import android.app.Activity;
import android.app.AlertDialog;

public class PrivacySettingDialog {

    private final Activity activity;

    public PrivacySettingDialog(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        new AlertDialog.Builder(activity)
                .setTitle("隐私设置")
                .setMessage("本应用暂无可调整的隐私设置。")
                .setPositiveButton("确定", null)
                .show();
    }
}
