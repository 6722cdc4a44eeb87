/*
 * Results flow in through setData, showCodeSuccess and the per-channel success calls, with
 * failures as a message. The five getters supply the form's amount, name, account, mobile and code
 * as raw text.
 */
package com.welrero.mvp.view;

import com.welrero.base.LoadStateListener;
import com.welrero.base.MvpView;
import com.welrero.mvp.model.ClickWithdrawOneBean;
import com.welrero.mvp.model.WithdrawBean;

/**
 * Withdraw screen. The form fields are read from the view.
 */
public interface WithDrawView extends MvpView, LoadStateListener {

    void setData(WithdrawBean bean);

    void showCodeSuccess();

    void WithdrawAlipaySuccess();

    void WithdrawWxSuccess();

    void WithdarwFaild(String msg);

    void ClickOneResultSuccess(ClickWithdrawOneBean bean);

    String getAmount();

    String getName();

    String getAccount();

    String getMobile();

    String getCode();
}
