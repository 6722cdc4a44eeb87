/*
 * Loads the daily task page with the same getDailySign request and MyDailySignBean that
 * MyDailySignPresenter.initData uses, and claims a task reward by ext_id. Reward failures pass
 * their message to getRewardFaild, while load failures only call onLoadFailure.
 */
package com.welrero.mvp.presenter;

import com.welrero.base.ApiSubscriber;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.model.GetRewardBean;
import com.welrero.mvp.model.MyDailySignBean;
import com.welrero.mvp.view.NewDailyTaskView;

import java.util.Map;

import io.reactivex.Flowable;

public class NewDailyTaskPresenter extends BasePresenter<NewDailyTaskView> {

    public NewDailyTaskPresenter(NewDailyTaskView view) {
        super(view);
    }

    //领奖
    public void getReward(String ext_id) {
        Map<String, String> map = getMap();
        map.put("ext_id", ext_id);
        Flowable<GetRewardBean> flowable = api.getTaskReward(map);
        // Built with a fixed true second argument, as in the other reward and task-start calls of
        // this package.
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
                // onLoadSuccess is skipped during load-more, but showData runs in both cases.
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
}
