// Stand-in for the app maker's base library, which can't be had here.
package com.viterbi.common.baseUi.baseAdapter;

import android.view.View;

public interface BaseOnClickListener {
    void baseOnClick(View view, int position, Object data);
}
