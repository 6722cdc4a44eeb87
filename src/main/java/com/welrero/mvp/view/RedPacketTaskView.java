/*
 * Callback contract for the red-packet task screen. It covers the guide list, ad task alerts,
 * cancelling and grabbing tasks, reward results and the daily list result.
 */
package com.welrero.mvp.view;

import com.welrero.base.LoadStateListener;
import com.welrero.base.MvpView;
import com.welrero.mvp.model.AdTaskBean;
import com.welrero.mvp.model.HomeAlertBean;
import com.welrero.mvp.model.NewGetRewardBean;
import com.welrero.mvp.model.NewGuideBean;

import java.util.List;

public interface RedPacketTaskView extends MvpView, LoadStateListener {
    void showData(List<NewGuideBean> items);

    void startTaskSuccess();

    void showAlertTask(AdTaskBean bean);

    void showCancelTaskSuccess();

    /**
     * The grabbed task's aid and amount both arrive as Strings.
     */
    void showRobTaskSuccess(String aid, String amount);

    void showAlertSuccess(HomeAlertBean bean);

    void showRewardSuccess(NewGetRewardBean bean);

    void getDailyTaskListSuccess();
}
