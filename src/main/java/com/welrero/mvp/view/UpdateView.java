package com.welrero.mvp.view;

import com.welrero.base.MvpView;
import com.welrero.mvp.model.UpdateBean;

/**
 * Update check: the config, or the failure message.
 */
public interface UpdateView extends MvpView {

    void initUpdateData(UpdateBean bean);

    void updateError(String msg);
}
