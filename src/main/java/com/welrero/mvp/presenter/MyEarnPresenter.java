/*
 * Loads one page of gold or money earnings records and passes the items and total count to the
 * view.
 */
package com.welrero.mvp.presenter;

import com.welrero.base.ApiSubscriber;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.model.EarnedBean;
import com.welrero.mvp.view.EarnedView;

import java.util.Map;

import io.reactivex.Flowable;

public class MyEarnPresenter extends BasePresenter<EarnedView> {

    public MyEarnPresenter(EarnedView view) {
        super(view);
    }

    public void initData(boolean isGold, int page) {
        if (!baseView.isLoadingMore()) {
            baseView.onLoadStart();
        }
        Map<String, String> map = getMap();
        // Pages hold 10 entries, and page is sent as given, so the caller decides whether
        // numbering starts at 0 or 1.
        map.put("pagesize", "10");
        map.put("page", String.valueOf(page));

        Flowable<EarnedBean> flowable;
        // isGold picks the endpoint; both return an EarnedBean, so one subscriber serves either.
        if (isGold) {
            flowable = api.getGoldEarnedList(map);
        } else {
            flowable = api.getMoneyEarnedList(map);
        }
        ApiSubscriber<EarnedBean> subscriber = new ApiSubscriber<EarnedBean>(baseView) {
            @Override
            public void onSuccess(EarnedBean data) {
                baseView.setData(data.data, data.total);
                if (!baseView.isLoadingMore())
                    baseView.onLoadSuccess();
            }

            @Override
            public void onError(String msg) {
                baseView.onLoadFailure();
            }
        };
        addDisposable(flowable, subscriber);
    }
}
