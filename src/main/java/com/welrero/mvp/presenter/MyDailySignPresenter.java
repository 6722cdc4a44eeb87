/*
 * Loads the daily sign-in page and performs two actions on it: getReward claims a task reward by
 * ext_id, and startSign signs in for a given check_day. getReward is the only call here that
 * forwards an error message, through getRewardFaild. startSign calls the view's startSign on
 * success and failure alike, so the view learns that the attempt ended but not whether it worked.
 */
package com.welrero.mvp.presenter;

import com.welrero.base.ApiSubscriber;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.model.GetRewardBean;
import com.welrero.mvp.model.MyDailySignBean;
import com.welrero.mvp.view.MyDailySignView;

import java.util.Map;

import io.reactivex.Flowable;

public class MyDailySignPresenter extends BasePresenter<MyDailySignView> {

    public MyDailySignPresenter(MyDailySignView view) {
        super(view);
    }

    //领奖
    public void getReward(String ext_id) {
        Map<String, String> map = getMap();
        map.put("ext_id", ext_id);
        Flowable<GetRewardBean> flowable = api.getTaskReward(map);
        ApiSubscriber<GetRewardBean> subscriber = new ApiSubscriber<GetRewardBean>(baseView, true) {
            @Override
            public void onSuccess(GetRewardBean data) {
                baseView.getRewardSuccess(data);
            }

            @Override
            public void onError(String msg) {
                baseView.getRewardFaild(msg);
            }
        };
        addDisposable(flowable, subscriber);
    }

    public void initData() {
        if (!baseView.isLoadingMore()) {
            baseView.onLoadStart();
        }
        Map<String, String> map = getMap();
        Flowable<MyDailySignBean> flowable = api.getDailySign(map);
        ApiSubscriber<MyDailySignBean> subscriber = new ApiSubscriber<MyDailySignBean>(baseView) {
            @Override
            public void onSuccess(MyDailySignBean data) {
                // Only a fresh load calls onLoadSuccess; showData runs either way.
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

    public void startSign(String check_day) {
        Map<String, String> map = getMap();
        map.put("check_day", check_day);
        Flowable<Integer> flowable = api.startSign(map);
        // The Integer result is ignored on success too.
        ApiSubscriber<Integer> subscriber = new ApiSubscriber<Integer>(baseView, true) {
            @Override
            public void onSuccess(Integer data) {
                baseView.startSign();
            }

            @Override
            public void onError(String msg) {
                baseView.startSign();
            }
        };
        addDisposable(flowable, subscriber);
    }

}
