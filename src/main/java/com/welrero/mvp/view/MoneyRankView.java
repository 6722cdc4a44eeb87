/*
 * Callback contract for the money ranking screen, which only receives the list of rank entries.
 */
package com.welrero.mvp.view;

import com.welrero.base.LoadStateListener;
import com.welrero.base.MvpView;
import com.welrero.mvp.model.MoneyRankBean;

import java.util.List;

public interface MoneyRankView extends MvpView, LoadStateListener {
    void showData(List<MoneyRankBean> items);
}
