package com.welrero.mvp.view;

import com.welrero.base.LoadStateListener;
import com.welrero.base.MvpView;
import com.welrero.mvp.model.DailySignResultBean;

/**
 * Old clock-in screen: summary fields one by one, then the clock-in result.
 */
public interface DailySignView extends MvpView, LoadStateListener {

    void showSignFaild(String msg);

    void showSignSuccessData(DailySignResultBean bean);

    void setAdImage(String url);

    void setBalance(String balance);

    void setClockDay(String clockInDay, String clockDay);

    void setIsClock(String isClock);
}
