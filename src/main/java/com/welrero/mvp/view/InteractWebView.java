package com.welrero.mvp.view;

import com.welrero.base.MvpView;

/**
 * Interactive link page. getInteractResult runs whatever the finish call answers.
 */
public interface InteractWebView extends MvpView {

    void getInteractResult();
}
