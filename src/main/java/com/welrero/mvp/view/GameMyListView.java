/*
 * One data callback, setGameData, plus the load-state callbacks inherited from LoadStateListener.
 */
package com.welrero.mvp.view;

import com.welrero.base.LoadStateListener;
import com.welrero.base.MvpView;
import com.welrero.mvp.model.GameTaskBean;

import java.util.List;

/**
 * The user's running game tasks.
 */
public interface GameMyListView extends MvpView, LoadStateListener {

    void setGameData(List<GameTaskBean> items);
}
