/*
 * Callback contract for the main screen: it receives the current version code as an int and the
 * running-task list.
 */
package com.welrero.mvp.view;

import com.welrero.base.LoadStateListener;
import com.welrero.base.MvpView;
import com.welrero.mvp.model.NewRunningTaskBean;

import java.util.List;

public interface MainView extends MvpView, LoadStateListener {
    void showData(int current_version_code);

    void runningTaskSuccess(List<NewRunningTaskBean> mRuningTask);
}
