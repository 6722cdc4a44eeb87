/*
 * Callback contract with the same data and reward callbacks as MyDailySignView but no startSign
 * member.
 */
package com.welrero.mvp.view;

import com.welrero.base.LoadStateListener;
import com.welrero.base.MvpView;
import com.welrero.mvp.model.GetRewardBean;
import com.welrero.mvp.model.MyDailySignBean;

public interface NewDailyTaskView extends MvpView, LoadStateListener {
    void showData(MyDailySignBean data);

    void getRewardSuccess(GetRewardBean bean);

    void getRewardFaild(String code);

}
