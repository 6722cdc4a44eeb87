package com.welrero.mvp.view;

import com.welrero.base.LoadStateListener;
import com.welrero.base.MvpView;
import com.welrero.mvp.model.InteractiveListBean;

import java.util.List;

/**
 * New-user link task. progress is the number of links finished.
 */
public interface NewTaskView extends MvpView, LoadStateListener {

    void showData(List<InteractiveListBean.LinksBean> links, int progress);

    void showBrowseSuccess();

    void showLinkSuccess();
}
