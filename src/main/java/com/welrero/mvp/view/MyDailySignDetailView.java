/*
 * Callback contract for the daily sign detail screen. It shows the detail data, task start,
 * alerts, the daily task list result and task details, and is told when a reward is obtained.
 */
package com.welrero.mvp.view;

import com.welrero.base.LoadStateListener;
import com.welrero.base.MvpView;
import com.welrero.mvp.model.HomeAlertBean;
import com.welrero.mvp.model.HomeTaskBean;
import com.welrero.mvp.model.MyDailySignDetailBean;

public interface MyDailySignDetailView extends MvpView, LoadStateListener {
    void showData(MyDailySignDetailBean data);

    void startTaskSuccess();

    void showAlertSuccess(HomeAlertBean bean);

    void getDailyTaskListSuccess();

    void showTaskDetail(HomeTaskBean bean);

    void getRewardSuccess();
}
