/*
 * Callback contract for the screenshot ranking screen, which receives a single ScreenshotRankBean.
 */
package com.welrero.mvp.view;

import com.welrero.base.LoadStateListener;
import com.welrero.base.MvpView;
import com.welrero.mvp.model.ScreenshotRankBean;

public interface ScreenshotRankView extends MvpView, LoadStateListener {
    void showData(ScreenshotRankBean data);
}
