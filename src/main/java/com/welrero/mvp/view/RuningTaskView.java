/*
 * setData gets mixed rows; each RuningTaskBean's item type picks the layout a multi-type adapter
 * uses.
 */
package com.welrero.mvp.view;

import com.welrero.base.LoadStateListener;
import com.welrero.base.MvpView;
import com.welrero.mvp.model.RuningTaskBean;

import java.util.List;

/**
 * All running tasks in one list.
 */
public interface RuningTaskView extends MvpView, LoadStateListener {

    void setData(List<RuningTaskBean> items);
}
