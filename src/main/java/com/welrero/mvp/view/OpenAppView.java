package com.welrero.mvp.view;

import com.welrero.base.MvpView;

/**
 * Open-app task: download reported, task submitted.
 */
public interface OpenAppView extends MvpView {

    void downloadSuccess();

    void showTaskSuccess();
}
