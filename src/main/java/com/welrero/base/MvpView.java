package com.welrero.base;

import com.welrero.net.ApiError;

/**
 * Base of every view interface. Presenters call these around requests that show the progress
 * dialog; showLoading18/hideLoading3 are the same dialog under the names some presenters use.
 */
public interface MvpView {

    default void showLoading() {
    }

    default void hideLoading() {
    }

    default void showLoading18() {
        showLoading();
    }

    default void hideLoading3() {
        hideLoading();
    }

    default void showError(ApiError error) {
    }
}
