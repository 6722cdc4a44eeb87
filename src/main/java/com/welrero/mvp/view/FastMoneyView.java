/*
 * Callback contract for the fast-money task list: it shows the list and is told when a task
 * starts, when a check returns a HomeAlertBean, and when the daily list is fetched.
 */
package com.welrero.mvp.view;

import com.welrero.base.LoadStateListener;
import com.welrero.base.MvpView;
import com.welrero.mvp.model.FastMoneyBean;
import com.welrero.mvp.model.HomeAlertBean;

import java.util.List;

public interface FastMoneyView extends MvpView, LoadStateListener {
    void showData(List<FastMoneyBean> items);

    void startTaskSuccess();

    void checkTaskSuccess(HomeAlertBean bean);

    void getDailyTaskListSuccess();
}
