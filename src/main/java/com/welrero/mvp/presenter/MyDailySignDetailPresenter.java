/*
 * Serves the daily sign-in detail screen with one load call and several action calls, each sending
 * getMap() plus at most one id. initData loads the detail through the load-state callbacks, and
 * alertHomeTask and getSignTask fetch extra panels. getReward and getVideoReward both end in
 * getRewardSuccess; robDailyTaskList and startDailyTask report through getDailyTaskListSuccess and
 * startTaskSuccess. Apart from initData every method drops errors, so the view only learns of
 * success. No method calls another, so the order of robbing and starting a task is left to the
 * view.
 */
package com.welrero.mvp.presenter;

import com.welrero.base.ApiSubscriber;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.model.HomeAlertBean;
import com.welrero.mvp.model.HomeTaskBean;
import com.welrero.mvp.model.MyDailySignDetailBean;
import com.welrero.mvp.model.NewSignRewardBean;
import com.welrero.mvp.view.MyDailySignDetailView;

import java.util.Map;

import io.reactivex.Flowable;

public class MyDailySignDetailPresenter extends BasePresenter<MyDailySignDetailView> {

    public MyDailySignDetailPresenter(MyDailySignDetailView view) {
        super(view);
    }

    public void alertHomeTask() {
        Flowable<HomeAlertBean> flowable = api.getHomeAlert(getMap());
        ApiSubscriber<HomeAlertBean> subscriber = new ApiSubscriber<HomeAlertBean>(baseView) {
            @Override
            public void onSuccess(HomeAlertBean data) {
                baseView.showAlertSuccess(data);
            }

            @Override
            public void onError(String msg) {
            }
        };
        addDisposable(flowable, subscriber);
    }

    public void getReward(String check_day) {
        Map<String, String> map = getMap();
        map.put("check_day", check_day);
        // v2/check/get_reward answers the reward (NewSignRewardBean), which a Boolean cannot read.
        Flowable<NewSignRewardBean> flowable = api.getNewSignReward(map);
        ApiSubscriber<NewSignRewardBean> subscriber = new ApiSubscriber<NewSignRewardBean>(baseView) {
            @Override
            public void onSuccess(NewSignRewardBean data) {
                // The returned NewSignRewardBean is not passed on; the view only learns that the
                // claim succeeded.
                baseView.getRewardSuccess();
            }

            @Override
            public void onError(String msg) {
            }
        };
        addDisposable(flowable, subscriber);
    }

    public void getSignTask(boolean isLoading) {
        Flowable<HomeTaskBean> flowable = api.getSignTask(getMap());
        // isLoading is forwarded as ApiSubscriber's second constructor argument, while the other
        // calls here use the one-argument form or a fixed true.
        ApiSubscriber<HomeTaskBean> subscriber = new ApiSubscriber<HomeTaskBean>(baseView, isLoading) {
            @Override
            public void onSuccess(HomeTaskBean data) {
                baseView.showTaskDetail(data);
            }

            @Override
            public void onError(String msg) {

            }
        };
        addDisposable(flowable, subscriber);
    }

    public void getVideoReward() {
        // The Boolean result is ignored, and success leads to the same getRewardSuccess as
        // getReward, so the view cannot tell which claim finished.
        Flowable<Boolean> flowable = api.getVideoReward(getMap());
        ApiSubscriber<Boolean> subscriber = new ApiSubscriber<Boolean>(baseView) {
            @Override
            public void onSuccess(Boolean data) {
                baseView.getRewardSuccess();
            }

            @Override
            public void onError(String msg) {
            }
        };
        addDisposable(flowable, subscriber);
    }

    public void initData() {
        if (!baseView.isLoadingMore()) {
            baseView.onLoadStart();
        }
        Map<String, String> map = getMap();
        Flowable<MyDailySignDetailBean> flowable = api.getDailySignDetail(map);
        ApiSubscriber<MyDailySignDetailBean> subscriber = new ApiSubscriber<MyDailySignDetailBean>(baseView) {
            @Override
            public void onSuccess(MyDailySignDetailBean data) {
                // onLoadSuccess runs before showData here and is skipped while loading more.
                if (!baseView.isLoadingMore())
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

    public void robDailyTaskList(String daily_id) {
        Map<String, String> map = getMap();
        map.put("daily_id", daily_id);
        // The Boolean payload is ignored, so even a false answer is treated as success.
        Flowable<Boolean> flowable = api.robScreenshotTaskByDailyId(map);
        ApiSubscriber<Boolean> subscriber = new ApiSubscriber<Boolean>(baseView, true) {
            @Override
            public void onSuccess(Boolean data) {
                baseView.getDailyTaskListSuccess();
            }

            @Override
            public void onError(String msg) {

            }
        };
        addDisposable(flowable, subscriber);
    }

    public void startDailyTask(String daily_id) {
        Map<String, String> map = getMap();
        map.put("daily_id", daily_id);

        Flowable<Boolean> flowable = api.startDailyTask(map);
        ApiSubscriber<Boolean> subscriber = new ApiSubscriber<Boolean>(baseView, true) {
            @Override
            public void onSuccess(Boolean data) {
                baseView.startTaskSuccess();
            }

            @Override
            public void onError(String msg) {

            }
        };
        addDisposable(flowable, subscriber);
    }
}
