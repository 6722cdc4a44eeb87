package com.welrero.mvp.view;

import com.welrero.base.LoadStateListener;
import com.welrero.base.MvpView;
import com.welrero.mvp.model.LimitedTaskBean;
import com.welrero.mvp.model.WithdrawBean;

/**
 * Limited-time welfare. showData gets null when the list could not be loaded.
 */
public interface LimitedTaskView extends MvpView, LoadStateListener {

    void showData(LimitedTaskBean bean);

    void setBindData(WithdrawBean bean);

    void showRewardSuccess(String amount);
}
