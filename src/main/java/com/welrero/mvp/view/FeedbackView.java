package com.welrero.mvp.view;

import com.welrero.base.MvpView;

/**
 * Feedback screen. The text and the e-mail are read from the view.
 */
public interface FeedbackView extends MvpView {

    void submitSuccess();

    String getContent();

    String getEmail();
}
