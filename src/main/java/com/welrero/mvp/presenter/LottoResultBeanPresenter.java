/*
 * Loads one lotto result by id and reports it through the view's load-state callbacks.
 */
package com.welrero.mvp.presenter;

import com.welrero.base.ApiSubscriber;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.model.LottoResultBean;
import com.welrero.mvp.view.LottoResultView;

import java.util.Map;

import io.reactivex.Flowable;

public class LottoResultBeanPresenter extends BasePresenter<LottoResultView> {

    public LottoResultBeanPresenter(LottoResultView view) {
        super(view);
    }

    public void initData(String id) {
        // onLoadStart is skipped while more is loading, yet onLoadSuccess or onLoadFailure always
        // follows, so the view must accept an end without a matching start.
        if(!baseView.isLoadingMore()){
            baseView.onLoadStart();
        }
        Map<String, String> map = getMap();
        map.put("id", id);
        Flowable<LottoResultBean> flowable = api.getLottoResult(map);
        ApiSubscriber<LottoResultBean> subscriber = new ApiSubscriber<LottoResultBean>(baseView) {
            @Override
            public void onSuccess(LottoResultBean data) {
                baseView.onLoadSuccess();
                baseView.showData(data);
            }

            @Override
            public void onError(String msg) {
                baseView.onLoadFailure();
            }
        };
        addDisposable(flowable, subscriber);
    }
}
