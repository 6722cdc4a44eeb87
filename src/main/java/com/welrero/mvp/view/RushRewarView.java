/*
 * resultSuccess hands over the whole rewards list at once; load states come through
 * LoadStateListener.
 */
package com.welrero.mvp.view;

import com.welrero.base.LoadStateListener;
import com.welrero.base.MvpView;
import com.welrero.mvp.model.RushRewardBean;

import java.util.List;

/**
 * Top rewards list.
 */
public interface RushRewarView extends MvpView, LoadStateListener {

    void resultSuccess(List<RushRewardBean> items);
}
