/*
 * Settings tab fragment: shows a switch tied to the personalized setting that CoreManager stores,
 * and routes taps on its rows to the privacy, agreement, about and feedback screens. initView
 * reads the stored setting before it attaches the switch listener. bindEvent sends every bound
 * click to onClickCallback, which picks a destination by view id. onResume reports the page to
 * CoreManager under the TAB_MY key.
 */
package com.zaldato.weather.ui.mime.main.fra;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.zaldato.weather.common.App;
import com.zaldato.weather.databinding.FraMainMyBinding;
import com.viterbi.basecore.CoreManager;
import com.viterbi.basecore.PageKey;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.util.PrivacySettingDialog;

import time.travel.ltxxi.R;

public class MyMainFragment extends BaseFragment<FraMainMyBinding, BasePresenter> {

    public static MyMainFragment newInstance() {
        return new MyMainFragment();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        // The switch state is set before the listener is attached, so restoring the saved value
        // does not write it back through setPersonalizedOn.
        boolean isOpen = CoreManager.getInstance().isPersonalizedOn(getActivity());
        binding.stGxh.setChecked(isOpen);
        binding.stGxh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle is saved at once; there is no separate save step.
                CoreManager.getInstance().setPersonalizedOn(getActivity(), isChecked);
            }
        });
        // With this row hidden, the ll_yinsi_setting case in onClickCallback runs only if the row
        // is made visible again.
        binding.llYinsiSetting.setVisibility(View.GONE);
    }


    @Override
    public void onClickCallback(View view) {
        // Ids not listed here fall through the switch and do nothing.
        switch (view.getId()) {
            case R.id.ll_mine_yinsi:
                Intent intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                // "type" carries the enum constant's name, so renaming a Type constant
                // changes what the receiving screen gets.
                intent.putExtra("type", UserPrivacyOrAgreementActivity.Type.privacy.name());
                intent.putExtra("replayCompanyName", "示例工作室");
                intent.putExtra("replayAppName", "源社区Lite攻略");
                // Only the privacy intent carries the channel name and privacy URL from App; the
                // agreement intent below sends just the type and the two names.
                intent.putExtra("channelType", App.channelName);
                intent.putExtra("app_privacy", App.privacyUrl);
                startActivity(intent);
                break;
            case R.id.ll_mine_tiaokuan:
                Intent intent2 = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                intent2.putExtra("type", UserPrivacyOrAgreementActivity.Type.agreement.name());
                intent2.putExtra("replayCompanyName", "示例工作室");
                intent2.putExtra("replayAppName", "源社区Lite攻略");
                startActivity(intent2);
                break;
            case R.id.ll_mine_about_us:
                skipAct(AboutActivity.class);
                break;
            case R.id.ll_yinsi_setting:
                new PrivacySettingDialog(getActivity()).show();
                break;
            case R.id.ll_mine_message:
                skipAct(FeedbackActivity.class);
                break;
        }
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_my;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, not only on first display, so coming back from any screen
        // opened here reports the page again.
        CoreManager.getInstance().onPageResume(getActivity(), PageKey.TAB_MY);
    }
}
