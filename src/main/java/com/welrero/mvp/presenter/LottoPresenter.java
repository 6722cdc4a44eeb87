/*
 * Serves a lotto screen with three independent requests to api, keyed by ac_id or a fixed type.
 * getCode fetches a code, initData loads the page data, and initInteractiveList loads a list with
 * type "2". getCode and initData drive the view's loading indicators on both outcomes.
 * initInteractiveList reports only success and drops errors.
 */
package com.welrero.mvp.presenter;

import com.welrero.base.ApiSubscriber;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.model.GetLottoCodeBean;
import com.welrero.mvp.model.InteractiveListBean;
import com.welrero.mvp.model.LottoBean;
import com.welrero.mvp.view.LottoView;

import java.util.Map;

import io.reactivex.Flowable;

public class LottoPresenter extends BasePresenter<LottoView> {

    public LottoPresenter(LottoView view) {
        super(view);
    }

    public void getCode(String ac_id) {
        // The indicator opened here is closed by hideLoading3 on both success and error.
        baseView.showLoading18();
        Map<String, String> map = getMap();
        map.put("ac_id", ac_id);
        Flowable<GetLottoCodeBean> flowable = api.getLottoCode(map);
        ApiSubscriber<GetLottoCodeBean> subscriber = new ApiSubscriber<GetLottoCodeBean>(baseView) {
            @Override
            public void onSuccess(GetLottoCodeBean data) {
                baseView.hideLoading3();
                baseView.getCodeResult(data);
            }

            @Override
            public void onError(String msg) {
                baseView.hideLoading3();
            }
        };
        addDisposable(flowable, subscriber);
    }

    public void initData(String ac_id) {
        // A first load goes through onLoadStart, while a load during isLoadingMore opens
        // showLoading18 instead. Both outcomes then call an onLoad* method and hideLoading3,
        // whichever branch ran.
        if (!baseView.isLoadingMore()) {
            baseView.onLoadStart();
        } else {
            baseView.showLoading18();
        }
        Map<String, String> map = getMap();
        map.put("ac_id", ac_id);
        Flowable<LottoBean> flowable = api.getLottoData(map);
        ApiSubscriber<LottoBean> subscriber = new ApiSubscriber<LottoBean>(baseView) {
            @Override
            public void onSuccess(LottoBean data) {
                baseView.onLoadSuccess();
                baseView.hideLoading3();
                baseView.showData(data);
            }

            @Override
            public void onError(String msg) {
                baseView.onLoadFailure();
                baseView.hideLoading3();
            }
        };
        addDisposable(flowable, subscriber);
    }

    public void initInteractiveList() {
        Map<String, String> map = getMap();
        // type is fixed to "2"; the empty onError means the view gets no callback when this fails.
        map.put("type", "2");
        Flowable<InteractiveListBean> flowable = api.getInteractiveList(map);
        ApiSubscriber<InteractiveListBean> subscriber = new ApiSubscriber<InteractiveListBean>(baseView) {
            @Override
            public void onSuccess(InteractiveListBean data) {
                baseView.interactiveResult(data);
            }

            @Override
            public void onError(String msg) {

            }
        };
        addDisposable(flowable, subscriber);
    }
}
