/*
 * Callback contract for scratch videos, reporting success or a close with an error message.
 */
package com.welrero.mvp.view;

import com.welrero.base.MvpView;

public interface WatchScratchVideoView extends MvpView {
    void watchScratchVideoSuccess();

    void videoClose(String errMsg);
}
