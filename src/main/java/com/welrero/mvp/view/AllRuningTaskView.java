/*
 * Callback contract for the running-task screen: it receives the running-task list and can be told
 * to switch to a given fragment.
 */
package com.welrero.mvp.view;

import com.welrero.base.BaseFragment;
import com.welrero.base.LoadStateListener;
import com.welrero.base.MvpView;
import com.welrero.mvp.model.NewRunningTaskBean;

import java.util.List;

public interface AllRuningTaskView extends MvpView, LoadStateListener {
    void runningTaskSuccess(List<NewRunningTaskBean> items);

    void selectFragment(BaseFragment fragment);
}
