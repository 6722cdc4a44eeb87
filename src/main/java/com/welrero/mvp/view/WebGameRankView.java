/*
 * showData brings the rank; getRankRewardSuccess passes the claim result as a plain Object, so its
 * type is not fixed here.
 */
package com.welrero.mvp.view;

import com.welrero.base.LoadStateListener;
import com.welrero.base.MvpView;
import com.welrero.mvp.model.WebGameRankBean;

/**
 * H5 game rank and its reward.
 */
public interface WebGameRankView extends MvpView, LoadStateListener {

    void showData(WebGameRankBean bean);

    void getRankRewardSuccess(Object result);
}
