/*
 * Loads the money ranking for a given day as a list, optionally with a loading overlay.
 */
package com.welrero.mvp.presenter;

import com.welrero.base.ApiSubscriber;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.model.MoneyRankBean;
import com.welrero.mvp.view.MoneyRankView;

import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;

public class MoneyRankPresenter extends BasePresenter<MoneyRankView> {

    public MoneyRankPresenter(MoneyRankView view) {
        super(view);
    }

    /**
     * isLoading only decides whether showLoading18 opens; hideLoading3 runs on every outcome
     * either way.
     */
    public void initData(String day, boolean isLoading) {
        if (!baseView.isLoadingMore()) {
            baseView.onLoadStart();
        }
        if(isLoading){
            baseView.showLoading18();
        }
        Map<String, String> map = getMap();
        map.put("day", day);
        Flowable<List<MoneyRankBean>> flowable = api.getMoneyRank(map);
        ApiSubscriber<List<MoneyRankBean>> subscriber = new ApiSubscriber<List<MoneyRankBean>>(baseView) {
            @Override
            public void onSuccess(List<MoneyRankBean> data) {
                baseView.showData(data);
                baseView.hideLoading3();
                // onLoadSuccess is skipped while loading more, but onLoadFailure below is not, so
                // a failed load-more still reports failure.
                if(!baseView.isLoadingMore()){
                    baseView.onLoadSuccess();
                }
            }

            @Override
            public void onError(String msg) {
                baseView.onLoadFailure();
                baseView.hideLoading3();
            }
        };
        addDisposable(flowable, subscriber);
    }

}
