/*
 * The draw's result arrives whole in showData; loading and error states come through
 * LoadStateListener.
 */
package com.welrero.mvp.view;

import com.welrero.base.LoadStateListener;
import com.welrero.base.MvpView;
import com.welrero.mvp.model.LottoResultBean;

/**
 * Result of one draw.
 */
public interface LottoResultView extends MvpView, LoadStateListener {

    void showData(LottoResultBean bean);
}
