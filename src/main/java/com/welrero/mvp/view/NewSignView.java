/*
 * Callback contract for the new sign screen, combining the members of both daily sign contracts.
 * showFirstData takes a MyDailySignBean and showData takes a MyDailySignDetailBean, and a reward
 * success carries a NewSignRewardBean.
 */
package com.welrero.mvp.view;

import com.welrero.base.LoadStateListener;
import com.welrero.base.MvpView;
import com.welrero.mvp.model.HomeAlertBean;
import com.welrero.mvp.model.HomeTaskBean;
import com.welrero.mvp.model.MyDailySignBean;
import com.welrero.mvp.model.MyDailySignDetailBean;
import com.welrero.mvp.model.NewSignRewardBean;

public interface NewSignView extends MvpView, LoadStateListener {
    void showFirstData(MyDailySignBean data);

    void showData(MyDailySignDetailBean data);

    void startTaskSuccess();

    void showAlertSuccess(HomeAlertBean bean);

    void getDailyTaskListSuccess();

    void showTaskDetail(HomeTaskBean bean);

    void getRewardSuccess(NewSignRewardBean bean);

    void startSign();

}
