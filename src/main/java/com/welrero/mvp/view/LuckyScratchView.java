/*
 * Callback contract for the lucky scratch screen: it shows its data and receives a
 * LuckyScratchRewardBean on both a normal and a doubled reward.
 */
package com.welrero.mvp.view;

import com.welrero.base.LoadStateListener;
import com.welrero.base.MvpView;
import com.welrero.mvp.model.LuckyScratchBean;
import com.welrero.mvp.model.LuckyScratchRewardBean;

public interface LuckyScratchView extends MvpView, LoadStateListener {
    void showData(LuckyScratchBean data);

    void rewardSuccess(LuckyScratchRewardBean bean);


    void rewardDoubleSuccess(LuckyScratchRewardBean bean);
}
