// Stand-in for the app maker's ad and splash service, which can't be had here.
package com.viterbi.basecore;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

/** Shows no ads; only keeps the personalized-content switch. */
public class CoreManager {

    public interface OnActionListener {
        void onAction();
    }

    private static final String FILE_NAME = "vtb_core";
    private static final String KEY_PERSONALIZED = "personalized_on";
    private static final CoreManager INSTANCE = new CoreManager();

    public static CoreManager getInstance() {
        return INSTANCE;
    }

    public boolean isPersonalizedOn(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getBoolean(KEY_PERSONALIZED, true);
    }

    public void setPersonalizedOn(Context context, boolean on) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putBoolean(KEY_PERSONALIZED, on).apply();
    }

    public void showBeforeAction(Activity activity, OnActionListener listener) {
        listener.onAction();
    }

    public void showInContainer(Activity activity, ViewGroup container) {
    }

    public void showForActivity(Activity activity) {
    }

    public void onPageResume(Activity activity, PageKey key) {
    }
}
