// Stand-in for the app maker's base library, which can't be had here.
package com.viterbi.common.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

/** The first-start consent dialog; it can only be closed with its two buttons. */
public class PermissionsDialog extends AlertDialog {

    public interface Listener {
        void showPrivacy();

        void showAgreement();

        void onDisagree();

        void onAgree();
    }

    private static final String PRIVACY = "《隐私政策》";
    private static final String AGREEMENT = "《用户协议》";

    public PermissionsDialog(Context context, final Listener listener) {
        super(context);
        setTitle("温馨提示");
        String text = "请您阅读" + PRIVACY + "和" + AGREEMENT + "，点击“同意”即表示您已阅读并同意。";
        SpannableString message = new SpannableString(text);
        addLink(message, text, PRIVACY, listener::showPrivacy);
        addLink(message, text, AGREEMENT, listener::showAgreement);
        setMessage(message);
        setButton(BUTTON_POSITIVE, "同意", (dialog, which) -> {
            dismiss();
            listener.onAgree();
        });
        setButton(BUTTON_NEGATIVE, "不同意", (dialog, which) -> {
            dismiss();
            listener.onDisagree();
        });
        setCancelable(false);
    }

    private static void addLink(SpannableString message, String text, String link, final Runnable action) {
        int start = text.indexOf(link);
        message.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                action.run();
            }
        }, start, start + link.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The links only react to taps with a link movement method.
        ((TextView) findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
    }
}
