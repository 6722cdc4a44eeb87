package com.welrero.mvp.view;

import com.welrero.base.LoadStateListener;
import com.welrero.base.MvpView;
import com.welrero.mvp.model.GetLottoCodeBean;
import com.welrero.mvp.model.InteractiveListBean;
import com.welrero.mvp.model.LottoBean;

/**
 * Lotto screen: the draw, a new code and the interactive links.
 */
public interface LottoView extends MvpView, LoadStateListener {

    void getCodeResult(GetLottoCodeBean bean);

    void showData(LottoBean bean);

    void interactiveResult(InteractiveListBean bean);
}
