// Stand-in for the app maker's base library, which can't be had here.
package com.viterbi.common.net;

import com.viterbi.common.exception.ApiException;
import com.viterbi.common.utils.ToastUtil;

public abstract class RequestCallback {
    public abstract void onSuccess(Object o);

    public void onFailure(ApiException response) {
        ToastUtil.show(response.getMessage());
    }
}
