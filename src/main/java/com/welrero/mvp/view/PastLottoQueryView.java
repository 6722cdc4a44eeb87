package com.welrero.mvp.view;

import com.welrero.base.LoadStateListener;
import com.welrero.base.MvpView;
import com.welrero.mvp.model.PastLottoQueryBean;

/**
 * Past draws. showData gets null when the page could not be loaded.
 */
public interface PastLottoQueryView extends MvpView, LoadStateListener {

    void showData(PastLottoQueryBean bean);
}
