/*
 * Callback contract for the new-user task screen. It shows the task data, task start and check
 * results, and the daily list result, and reports a reward through a boolean isCash flag.
 */
package com.welrero.mvp.view;

import com.welrero.base.LoadStateListener;
import com.welrero.base.MvpView;
import com.welrero.mvp.model.HomeAlertBean;
import com.welrero.mvp.model.NewUserTaskBean;

public interface NewUserTaskView extends MvpView, LoadStateListener {
    void showData(NewUserTaskBean items);

    void rewardSuccess(boolean isCash);

    void startTaskSuccess();

    void checkTaskSuccess(HomeAlertBean bean);

    void getDailyTaskListSuccess();

}
