/*
 * The task list arrives in one showData call, with no count for paging; load states come through
 * LoadStateListener.
 */
package com.welrero.mvp.view;

import com.welrero.base.LoadStateListener;
import com.welrero.base.MvpView;
import com.welrero.mvp.model.MyDailyTaskBean;

import java.util.List;

/**
 * The user's daily tasks.
 */
public interface MyDailyTaskView extends MvpView, LoadStateListener {

    void showData(List<MyDailyTaskBean> items);
}
