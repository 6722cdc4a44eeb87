/*
 * Loads the main screen's single Integer value and the list of running tasks. initData never
 * reports failure: on error it shows 0 and still calls onLoadSuccess, so the screen always leaves
 * its loading state. initRunningTask passes the list straight to the view and drops errors.
 */
package com.welrero.mvp.presenter;

import com.welrero.base.ApiSubscriber;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.model.NewRunningTaskBean;
import com.welrero.mvp.view.MainView;

import java.util.List;

import io.reactivex.Flowable;

public class MainPresenter extends BasePresenter<MainView> {

    public MainPresenter(MainView view) {
        super(view);
    }

    public void initData() {
        if (!baseView.isLoadingMore()) {
            baseView.onLoadStart();
        }
        Flowable<Integer> flowable = api.getMainData(getMap());
        ApiSubscriber<Integer> subscriber = new ApiSubscriber<Integer>(baseView) {
            @Override
            public void onSuccess(Integer data) {
                baseView.showData(data);
                baseView.onLoadSuccess();
            }

            @Override
            public void onError(String msg) {
                // Example: a network error leads to showData(0) then onLoadSuccess, which the view
                // cannot tell apart from a server answer of 0.
                baseView.showData(0);
                baseView.onLoadSuccess();
            }
        };
        addDisposable(flowable, subscriber);
    }

    public void initRunningTask() {
        Flowable<List<NewRunningTaskBean>> flowable = api.getRunningTasks(getMap());
        ApiSubscriber<List<NewRunningTaskBean>> subscriber = new ApiSubscriber<List<NewRunningTaskBean>>(baseView) {
            @Override
            public void onSuccess(List<NewRunningTaskBean> data) {
                baseView.runningTaskSuccess(data);
            }

            @Override
            public void onError(String msg) {

            }
        };
        addDisposable(flowable, subscriber);
    }
}
