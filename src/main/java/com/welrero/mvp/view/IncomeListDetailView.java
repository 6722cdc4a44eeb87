package com.welrero.mvp.view;

import com.welrero.base.LoadStateListener;
import com.welrero.base.MvpView;
import com.welrero.mvp.model.IncomeListBean;

import java.util.List;

/**
 * Income and withdraw records. getType is the event filter sent with each request.
 */
public interface IncomeListDetailView extends MvpView, LoadStateListener {

    void setData(List<IncomeListBean.list> items, int total);

    String getType();
}
