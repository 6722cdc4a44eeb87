/*
 * Callback contract for scratch withdrawal, which shows its data and receives the apply result as
 * a Boolean.
 */
package com.welrero.mvp.view;

import com.welrero.base.LoadStateListener;
import com.welrero.base.MvpView;
import com.welrero.mvp.model.ScratchWithdrawBean;

public interface ScratchWithdrawView extends MvpView,LoadStateListener {
    void showData(ScratchWithdrawBean data);

    void applyScratchWithdrawResult(Boolean result);
}
