// Stand-in for the app maker's base library, which can't be had here.
package com.viterbi.common.base;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A screen whose layout sits under a plain title bar with a back image that closes the screen.
 */
public abstract class WrapperBaseActivity<VB, P extends BasePresenter> extends BaseActivity<VB, P> {
    private LinearLayout toolBar;
    private ImageView imageViewLeft;
    private TextView titleView;

    @Override
    protected View wrapContent(View content) {
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        imageViewLeft = new ImageView(this);
        imageViewLeft.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageViewLeft.setOnClickListener(v -> finish());
        titleView = new TextView(this);
        titleView.setTextSize(18);
        toolBar = new LinearLayout(this);
        toolBar.setGravity(Gravity.CENTER_VERTICAL);
        toolBar.addView(imageViewLeft, size, size);
        toolBar.addView(titleView);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.addView(toolBar, LinearLayout.LayoutParams.MATCH_PARENT, size);
        page.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        return page;
    }

    protected void initToolBar(String title) {
        titleView.setText(title);
    }

    protected void setTitleResId(String title) {
        titleView.setText(title);
    }

    protected void setToolBarBg(Drawable background) {
        toolBar.setBackground(background);
    }

    protected ImageView getImageViewLeft() {
        return imageViewLeft;
    }
}
