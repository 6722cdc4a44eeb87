/*
 * The whole game list arrives in one showData call, without a count; load states come through
 * LoadStateListener.
 */
package com.welrero.mvp.view;

import com.welrero.base.LoadStateListener;
import com.welrero.base.MvpView;
import com.welrero.mvp.model.WebGameListBean;

import java.util.List;

/**
 * H5 game list.
 */
public interface WebGameListView extends MvpView, LoadStateListener {

    void showData(List<WebGameListBean> items);
}
