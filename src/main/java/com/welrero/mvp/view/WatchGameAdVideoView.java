package com.welrero.mvp.view;

import com.welrero.base.MvpView;

/**
 * Ads shown inside a game page report here.
 */
public interface WatchGameAdVideoView extends MvpView {

    void watchVideoSuccess();

    void watchVideoFailure();

    void onDownloadFinished();
}
