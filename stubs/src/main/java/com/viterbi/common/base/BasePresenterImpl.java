// Stand-in for the app maker's base library, which can't be had here.
package com.viterbi.common.base;

import com.google.gson.Gson;
import com.viterbi.common.exception.ApiException;
import com.viterbi.common.net.ApiService;
import com.viterbi.common.net.RequestCallback;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class BasePresenterImpl<V extends BaseView> implements BasePresenter {
    protected V mView;
    protected Gson mGson = new Gson();
    protected ApiService mApiService = ApiService.INSTANCE;

    public BasePresenterImpl(V view) {
        mView = view;
    }

    /**
     * Runs the call on the io scheduler and answers on the main thread; the view's loading state
     * ends either way.
     */
    protected void request(Observable<Object> observable, RequestCallback callback) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(mView::hideLoading)
                .subscribe(callback::onSuccess, e -> callback.onFailure(new ApiException(e)));
    }
}
