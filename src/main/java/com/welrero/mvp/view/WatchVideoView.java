package com.welrero.mvp.view;

import com.welrero.base.MvpView;

/**
 * Reward videos report here: the reward was earned, or the ad's download was clicked (with the
 * click count).
 */
public interface WatchVideoView extends MvpView {

    void watchVideoSuccess();

    void downloadSuccess(int count);

    /**
     * Only the daily task screen listens for the start.
     */
    default void onVideoWatchStart() {
    }
}
