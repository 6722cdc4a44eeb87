/*
 * One callback, showSuccess, with no payload and no load-state methods.
 */
package com.welrero.mvp.view;

import com.welrero.base.MvpView;

/**
 * Profile edit.
 */
public interface UserInfoUpdateView extends MvpView {

    void showSuccess();
}
