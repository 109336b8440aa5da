// Written by hand: no data-binding compiler runs here. The base screens call bind(View).
package com.zaldato.weather.databinding;

import android.view.View;
import android.widget.RadioButton;
import androidx.viewpager2.widget.ViewPager2;

import time.travel.ltxxi.R;

/**
 * Exposes the main screen's pager and four bottom radio buttons, found once by id from the root
 * passed to bind. No root is kept, since there is no listener wiring that needs a later lookup.
 */
public class ActivityMainBinding {
    /**
     * A ViewPager2, which takes its pages from a RecyclerView.Adapter such as a
     * FragmentStateAdapter.
     */
    public final ViewPager2 mainPage;
    public final RadioButton rbOne;
    public final RadioButton rbTwo;
    public final RadioButton rbThree;
    public final RadioButton rbMy;

    private ActivityMainBinding(View root) {
        mainPage = root.findViewById(R.id.main_page);
        rbOne = root.findViewById(R.id.rb_one);
        rbTwo = root.findViewById(R.id.rb_two);
        rbThree = root.findViewById(R.id.rb_three);
        rbMy = root.findViewById(R.id.rb_my);
    }

    public static ActivityMainBinding bind(View root) {
        return new ActivityMainBinding(root);
    }
}
