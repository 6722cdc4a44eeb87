/*
 * Callback contract for the secret book screen, which receives the loaded book list in one bean.
 */
package com.welrero.mvp.view;

import com.welrero.base.LoadStateListener;
import com.welrero.base.MvpView;
import com.welrero.mvp.model.SecretBookListBean;

public interface SecretBookView extends MvpView, LoadStateListener {
    void getDataSuccess(SecretBookListBean items);
}
