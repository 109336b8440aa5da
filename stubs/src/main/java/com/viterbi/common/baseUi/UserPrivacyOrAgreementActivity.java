// Stand-in for the app maker's base library, which can't be had here.
package com.viterbi.common.baseUi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/** Shows the privacy policy or the user agreement, filled in from the intent extras. */
public class UserPrivacyOrAgreementActivity extends Activity {

    public enum Type { privacy, agreement }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String company = intent.getStringExtra("replayCompanyName");
        String app = intent.getStringExtra("replayAppName");
        String text;
        if (Type.agreement.name().equals(intent.getStringExtra("type"))) {
            setTitle("用户协议");
            text = String.format("欢迎使用%s提供的《%s》。请合法使用本应用；其中的信息仅供参考。", company, app);
        } else {
            setTitle("隐私政策");
            text = String.format("%s重视您的个人信息。《%s》只在提供服务所需的范围内使用您的信息，不向第三方出售。\n\n发布渠道：%s\n隐私政策地址：%s",
                    company, app, intent.getStringExtra("channelType"), intent.getStringExtra("app_privacy"));
        }
        TextView textView = new TextView(this);
        textView.setPadding(40, 40, 40, 40);
        textView.setText(text);
        setContentView(textView);
    }
}
