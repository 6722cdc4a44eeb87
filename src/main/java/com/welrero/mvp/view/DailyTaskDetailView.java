package com.welrero.mvp.view;

import com.welrero.base.LoadStateListener;
import com.welrero.base.MvpView;
import com.welrero.mvp.model.DailyTaskDetailBean;

/**
 * Daily ad detail screen. The day list calls showItemClick with the tapped day's status.
 */
public interface DailyTaskDetailView extends MvpView, LoadStateListener {

    void showData(DailyTaskDetailBean bean);

    void showRobSuccess();

    void startTaskSuccess();

    void showItemClick(String status, String dailyId, String canRob);
}
