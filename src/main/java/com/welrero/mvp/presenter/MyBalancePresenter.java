/*
 * Fetches the balance summary and hands it to the view's setData.
 */
package com.welrero.mvp.presenter;

import com.welrero.base.ApiSubscriber;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.model.MyBalanceBean;
import com.welrero.mvp.view.MyblanceView;

import java.util.Map;

import io.reactivex.Flowable;

public class MyBalancePresenter extends BasePresenter<MyblanceView> {

    public MyBalancePresenter(MyblanceView view) {
        super(view);
    }

    public void initData() {
        if (!baseView.isLoadingMore()) {
            baseView.onLoadStart();
        }
        Map<String, String> map = getMap();
        Flowable<MyBalanceBean> flowable = api.getMyBalance(map);
        ApiSubscriber<MyBalanceBean> subscriber = new ApiSubscriber<MyBalanceBean>(baseView) {
            @Override
            public void onSuccess(MyBalanceBean data) {
                baseView.setData(data);
                // This guard matches the one on onLoadStart, so a load-more gets neither. An error
                // calls onLoadFailure in both cases.
                if(!baseView.isLoadingMore())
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
