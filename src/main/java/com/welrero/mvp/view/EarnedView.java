package com.welrero.mvp.view;

import com.welrero.base.LoadStateListener;
import com.welrero.base.MvpView;
import com.welrero.mvp.model.EarnedBean;

import java.util.List;

/**
 * Earnings list screen. total is the number of records on the server.
 */
public interface EarnedView extends MvpView, LoadStateListener {

    void setData(List<EarnedBean.Data> data, int total);
}
