/*
 * Callbacks a presenter invokes on the bundle screen, one per answer: the bundle, reward,
 * download, start and task success.
 */
package com.welrero.mvp.view;

import com.welrero.base.LoadStateListener;
import com.welrero.base.MvpView;
import com.welrero.mvp.model.DailyTaskBean;

/**
 * Daily task bundle screen.
 */
public interface DailyTaskView extends MvpView, LoadStateListener {

    void showData(DailyTaskBean bean);

    void GetRewardSuccess();

    void showDownloadSuccess();

    void startTaskSuccess();

    void showTaskSuccess();
}
