/*
 * Loads the user's daily tasks and turns the server's specific no-tasks error into an empty list.
 */
package com.welrero.mvp.presenter;

import com.welrero.base.ApiSubscriber;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.model.MyDailyTaskBean;
import com.welrero.mvp.view.MyDailyTaskView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;

public class MyDailyTaskPresenter extends BasePresenter<MyDailyTaskView> {

    public MyDailyTaskPresenter(MyDailyTaskView view) {
        super(view);
    }

    public void initData() {
        if (!baseView.isLoadingMore()) {
            baseView.onLoadStart();
        }
        Map<String, String> map = getMap();
        Flowable<List<MyDailyTaskBean>> flowable = api.getMyDailyTasks(map);
        ApiSubscriber<List<MyDailyTaskBean>> subscriber = new ApiSubscriber<List<MyDailyTaskBean>>(baseView) {
            @Override
            public void onSuccess(List<MyDailyTaskBean> data) {
                baseView.showData(data);
                baseView.onLoadSuccess();
            }

            @Override
            public void onError(String msg) {
                // The server reports "no daily tasks in progress" as an error. Only this exact
                // text shows an empty list and ends loading as success. Any other message,
                // including a differently worded one, reports failure.
                if (msg.equals("暂无进行中的每日任务")) {
                    baseView.showData(new ArrayList<>());
                    baseView.onLoadSuccess();
                } else {
                    baseView.onLoadFailure();
                }
            }
        };
        addDisposable(flowable, subscriber);
    }
}
