/*
 * Gets the loaded cards through showData; load states come through LoadStateListener.
 */
package com.welrero.mvp.view;

import com.welrero.base.LoadStateListener;
import com.welrero.base.MvpView;
import com.welrero.mvp.model.DoubleCardBean;

/**
 * Card list screen.
 */
public interface DoubleCardView extends MvpView, LoadStateListener {

    void showData(DoubleCardBean bean);
}
