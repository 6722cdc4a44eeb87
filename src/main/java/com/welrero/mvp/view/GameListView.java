package com.welrero.mvp.view;

import com.welrero.base.LoadStateListener;
import com.welrero.base.MvpView;
import com.welrero.mvp.model.GameMenuBean;
import com.welrero.mvp.model.GameTaskBean;

import java.util.List;

/**
 * Game task list with its category menu.
 */
public interface GameListView extends MvpView, LoadStateListener {

    void setGameData(List<GameTaskBean> items);

    void setFaild(String msg);

    void showMenuData(List<GameMenuBean> menus);

    /**
     * Called by the menu adapter with the tapped category.
     */
    void showLinked(int position);

    void showToThirdTask();
}
