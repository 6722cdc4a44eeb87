package com.welrero.mvp.view;

import com.welrero.base.LoadStateListener;
import com.welrero.base.MvpView;
import com.welrero.mvp.model.ScreenshotTaskBean;

import java.util.List;

/**
 * The user's screenshot tasks. count is the total on the server.
 */
public interface ScreenshotListView extends MvpView, LoadStateListener {

    void setData(List<ScreenshotTaskBean> items, int count);
}
