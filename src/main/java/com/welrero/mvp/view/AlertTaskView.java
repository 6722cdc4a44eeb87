package com.welrero.mvp.view;

import com.welrero.base.MvpView;
import com.welrero.mvp.model.HomeAlertDailyTaskBean;
import com.welrero.mvp.model.HomeTaskBean;

/**
 * The home task dialog. It shows a tab's task or the daily bundle and hears back on claims, starts
 * and cancels.
 */
public interface AlertTaskView extends MvpView {

    void getDailyTaskSuccess();

    void showDailyTaskList(HomeAlertDailyTaskBean bean);

    void getDailyTaskListSuccess();

    /**
     * type is the tab the task was asked for.
     */
    void showTaskDetail(HomeTaskBean bean, String type);

    void startTaskSuccess();

    void showCancelSuccess();
}
