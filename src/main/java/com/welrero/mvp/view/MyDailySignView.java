/*
 * Callback contract for the daily sign screen. It shows sign data, receives a reward bean on
 * success or an error code on failure, and is told to start signing.
 */
package com.welrero.mvp.view;

import com.welrero.base.LoadStateListener;
import com.welrero.base.MvpView;
import com.welrero.mvp.model.GetRewardBean;
import com.welrero.mvp.model.MyDailySignBean;

public interface MyDailySignView extends MvpView, LoadStateListener {
    void showData(MyDailySignBean data);

    void getRewardSuccess(GetRewardBean bean);

    void getRewardFaild(String code);

    void startSign();
}
