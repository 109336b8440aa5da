// Stand-in for the app maker's ad and splash service, which can't be had here.
package com.viterbi.basecore;

import android.app.Activity;
import android.view.ViewGroup;

/** Shows no splash ad: preparing and showing finish at once. */
public class SplashManager {

    public interface PrepareListener {
        void onComplete();
    }

    public interface SplashListener {
        void onFinish();
    }

    private static final SplashManager INSTANCE = new SplashManager();

    public static SplashManager getInstance() {
        return INSTANCE;
    }

    public boolean shouldBlockTouch() {
        return false;
    }

    public void prepare(Activity activity, String channel, PrepareListener listener) {
        listener.onComplete();
    }

    public void showSplash(Activity activity, ViewGroup container, SplashListener listener) {
        listener.onFinish();
    }
}
