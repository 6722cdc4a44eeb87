/*
 * Callback contract for the scratch screen, which only receives a ScratchBean to show.
 */
package com.welrero.mvp.view;

import com.welrero.base.LoadStateListener;
import com.welrero.base.MvpView;
import com.welrero.mvp.model.ScratchBean;

public interface ScratchView extends MvpView, LoadStateListener {
    void showData(ScratchBean data);
}
