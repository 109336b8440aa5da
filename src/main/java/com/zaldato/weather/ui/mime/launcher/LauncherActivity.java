/*
 * Launch screen that gates startup on privacy consent and then hands off to the main screen.
 * onCreate binds the layout, creates the presenter and checks a stored consent flag. With consent
 * stored it asks the presenter to start loading; otherwise a consent dialog appears, and its agree
 * path records consent and starts loading too. toMain prepares the splash manager, then shows the
 * splash in the container and opens MainActivity when the splash finishes.
 */
package com.zaldato.weather.ui.mime.launcher;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.zaldato.weather.common.App;
import com.zaldato.weather.databinding.ActivityLauncherBinding;
import com.zaldato.weather.ui.mime.main.MainActivity;
import com.viterbi.basecore.SplashManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.VTBApplication;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.SharedPreferencesUtil;
import com.viterbi.common.widget.dialog.PermissionsDialog;

import time.travel.ltxxi.R;

public class LauncherActivity extends BaseActivity<ActivityLauncherBinding, LauncherPresenter> implements LauncherView {

    @Override
    public void initView() {
    }

    @Override
    public void bindEvent() {
        // The masker view swallows touches by returning true while the splash manager asks for
        // touches to be blocked; returning false lets them through to the views below.
        binding.masker.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (SplashManager.getInstance().shouldBlockTouch())
                    return true;
                return false;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_launcher);
        createPresenter(new LauncherPresenterImpl(this));
        // The presenter must already exist here, because the consented path calls
        // presenter.startLoading at once.
        permissionsCheck();
    }

    private void permissionsCheck() {
        boolean hasPermissions =
                SharedPreferencesUtil.isAgreed(this);
        if (hasPermissions) {
            //权限都申请了
            presenter.startLoading();
        } else {
            showPermissionsDialog();
        }
    }

    private void showPermissionsDialog() {
        // The two link callbacks open the shared privacy or agreement page, passing the page type
        // by its enum name plus display extras. Only the privacy page also receives the channel
        // name and privacy URL from App.
        Dialog permissionsDialog = new PermissionsDialog(this, new PermissionsDialog.Listener() {
            @Override
            public void showPrivacy() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.Type.privacy.name());
                intent.putExtra("replayCompanyName", "Example Co.");
                intent.putExtra("replayAppName", "源社区Lite攻略");
                intent.putExtra("channelType", App.channelName);
                intent.putExtra("app_privacy", App.privacyUrl);
                startActivity(intent);
            }

            @Override
            public void showAgreement() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.Type.agreement.name());
                intent.putExtra("replayCompanyName", "Example Co.");
                intent.putExtra("replayAppName", "源社区Lite攻略");
                startActivity(intent);
            }

            @Override
            public void onDisagree() {
                // Rejection is handed to the application object, and loading is not started on
                // this path.
                VTBApplication.getInstance().onPrivacyRejected();
            }

            @Override
            public void onAgree() {
                //回调这里表示同意了权限和用户协议，故要存储一下
                VTBApplication.getInstance().onPrivacyAccepted();
                // Agreeing starts the same loading path as a stored consent and saves the flag, so
                // on the next launch permissionsCheck skips this dialog.
                presenter.startLoading();
                //存储是否勾选了同意安全协议的记录
                SharedPreferencesUtil.setAgreed(LauncherActivity.this, true);
            }
        });
        // Showing a dialog on an Android activity that is finishing can fail, so the dialog is
        // skipped in that case.
        if (!mContext.isFinishing()) {
            permissionsDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void onClickCallback(View v) {
    }

    @Override
    public void toMain() {
        // Preparation is asynchronous; start runs only from the completion callback, so the splash
        // is never shown before prepare reports that it is done.
        SplashManager.getInstance().prepare(this, App.channelName, new SplashManager.PrepareListener() {
            @Override
            public void onComplete() {
                start();
            }
        });
    }

    private void start() {
        // The splash is drawn into binding.container. When it ends, the main screen opens and
        // finish removes the launcher, so Back does not return to it.
        SplashManager.getInstance().showSplash(this, binding.container, new SplashManager.SplashListener() {
            @Override
            public void onFinish() {
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }
}
