package com.welrero.mvp.view;

import com.welrero.base.LoadStateListener;
import com.welrero.base.MvpView;
import com.welrero.mvp.model.GameRankBean;

/**
 * Game rank. showData gets null when the rank could not be loaded.
 */
public interface GameRankView extends MvpView, LoadStateListener {

    void showData(GameRankBean bean);
}
