package com.welrero.mvp.view;

import com.welrero.base.LoadStateListener;
import com.welrero.base.MvpView;
import com.welrero.mvp.model.FindBean;
import com.welrero.mvp.model.HomeAlertBean;

/**
 * Find tab. checkResult tells whether a tapped item may be opened.
 */
public interface FindView extends MvpView, LoadStateListener {

    void showData(FindBean bean);

    void checkResult(HomeAlertBean bean);

    void getDailyTaskListSuccess();

    void startTaskSuccess();
}
