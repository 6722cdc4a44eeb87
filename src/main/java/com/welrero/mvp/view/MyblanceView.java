/*
 * setData hands over the whole balance bean at once; load states come through LoadStateListener.
 */
package com.welrero.mvp.view;

import com.welrero.base.LoadStateListener;
import com.welrero.base.MvpView;
import com.welrero.mvp.model.MyBalanceBean;

/**
 * Balance screen.
 */
public interface MyblanceView extends MvpView, LoadStateListener {

    void setData(MyBalanceBean bean);
}
