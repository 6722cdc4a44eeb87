/*
 * Drives a daily sign-in screen. Each public method sends one request through api, registers the
 * subscription with addDisposable, and reports the result to one or more NewSignView callbacks.
 * Request parameters start from getMap(), and a check_day or daily_id key is added where the
 * endpoint needs one. initFirstData asks isLoadingMore before showing and ending the full-page
 * load state, so a refresh or paging pass keeps its own indicator. Several methods leave onError
 * empty, so a failed request there reaches the view through no callback of this class.
 */
package com.welrero.mvp.presenter;

import com.welrero.base.ApiSubscriber;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.model.HomeAlertBean;
import com.welrero.mvp.model.HomeTaskBean;
import com.welrero.mvp.model.MyDailySignBean;
import com.welrero.mvp.model.MyDailySignDetailBean;
import com.welrero.mvp.model.NewSignRewardBean;
import com.welrero.mvp.view.NewSignView;

import java.util.Map;

public class NewSignPresenter extends BasePresenter<NewSignView> {

    public NewSignPresenter(NewSignView baseView) {
        super(baseView);
    }

    public void initData() {
        // Fetches the sign-in detail without calling onLoadStart first, so it does not put the
        // page back into its initial loading state; use it for refreshing after initFirstData has
        // shown the page.
        addDisposable(api.getDailySignDetail(getMap()), new ApiSubscriber<MyDailySignDetailBean>(baseView) {

            @Override
            public void onError(String responseThrowable) {
                // Any failure here switches the page to its failure state, even though this
                // request never started one.
                baseView.onLoadFailure();
            }

            @Override
            public void onSuccess(MyDailySignDetailBean bean) {
                baseView.isLoadingMore();
                baseView.showData(bean);
            }
        });
    }

    public void initFirstData() {
        // The start indicator is shown only when the view is not loading more, and onSuccess
        // checks the same condition, so onLoadStart and onLoadSuccess stay paired.
        if (!baseView.isLoadingMore()) {
            baseView.onLoadStart();
        }
        addDisposable(api.getDailySign(getMap()), new ApiSubscriber<MyDailySignBean>(baseView) {
            @Override
            public void onError(String responseThrowable) {
                baseView.onLoadFailure();
            }

            @Override
            public void onSuccess(MyDailySignBean myDailySignBean) {
                if (!baseView.isLoadingMore()) {
                    baseView.onLoadSuccess();
                }
                // Data is handed to the view after the load state has ended.
                baseView.showFirstData(myDailySignBean);
            }
        });
    }

    public void startSign(String checkDay) {
        Map<String, String> map = getMap();
        // The day being signed travels as check_day on top of the base parameters.
        map.put("check_day", checkDay);
        addDisposable(api.startSign(map), new ApiSubscriber<Integer>(baseView, true) {
            @Override
            public void onError(String responseThrowable) {
                // Failure and success both call startSign, so the view gets the same callback
                // either way and cannot learn the outcome from it alone.
                baseView.startSign();
            }

            @Override
            public void onSuccess(Integer integer) {
                baseView.startSign();
            }
        });


    }

    /**
     * Requests the reward for one check day; getRewardSuccess fires only on success, and a failure
     * is silent.
     */
    public void getReward(String check_day) {
        Map<String, String> map = getMap();
        map.put("check_day", check_day);
        addDisposable(api.getNewSignReward(map), new ApiSubscriber<NewSignRewardBean>(baseView) {
            @Override
            public void onError(String responseThrowable) {

            }

            @Override
            public void onSuccess(NewSignRewardBean newSignRewardBean) {
                baseView.getRewardSuccess(newSignRewardBean);
            }
        });


    }


    public void getSignTask(boolean showDialog) {
        // showDialog is passed unchanged as ApiSubscriber's second argument, where the other
        // methods pass true or nothing.
        addDisposable(api.getSignTask(getMap()), new ApiSubscriber<HomeTaskBean>(baseView, showDialog) {
            @Override
            public void onError(String responseThrowable) {

            }

            @Override
            public void onSuccess(HomeTaskBean homeTaskBean) {
                // Only a successful response reaches the view; errors are dropped.
                baseView.showTaskDetail(homeTaskBean);
            }
        });
    }

    public void alertHomeTask() {
        addDisposable(api.getHomeAlert(getMap()), new ApiSubscriber<HomeAlertBean>(baseView) {
            @Override
            public void onError(String responseThrowable) {
            }

            @Override
            public void onSuccess(HomeAlertBean homeAlertBean) {
                baseView.showAlertSuccess(homeAlertBean);
            }
        });
    }

    public void robDailyTaskList(String daily_id){

        Map<String,String> map = getMap();
        // daily_id names the task being claimed; success is reported through
        // getDailyTaskListSuccess with no payload, and the Boolean result is not read.
        map.put("daily_id", daily_id);
        addDisposable(api.robDailyTaskList(map), new ApiSubscriber<Boolean>(baseView, true) {
            @Override
            public void onError(String responseThrowable) {

            }

            @Override
            public void onSuccess(Boolean result) {

                baseView.getDailyTaskListSuccess();
            }
        });
    }

    public void startDailyTask(String daily_id){
        Map<String,String> map = getMap();
        // Same daily_id parameter as robDailyTaskList; only success reaches the view, via
        // startTaskSuccess.
        map.put("daily_id", daily_id);
        addDisposable(api.startDailyTask(map), new ApiSubscriber<Boolean>(baseView,true) {
            @Override
            public void onError(String responseThrowable) {

            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                baseView.startTaskSuccess();
            }
        });

    }
}
