/*
 * Callback contract for the new-user screen. It shows the personal data, recommended tasks and
 * home data, task start and check results, and update information. An update failure is reported
 * as an error message string.
 */
package com.welrero.mvp.view;

import com.welrero.base.LoadStateListener;
import com.welrero.base.MvpView;
import com.welrero.mvp.model.HomeAlertBean;
import com.welrero.mvp.model.HomeBean;
import com.welrero.mvp.model.NewPersonBean;
import com.welrero.mvp.model.RecommendBean;
import com.welrero.mvp.model.UpdateBean;

import java.util.List;

public interface NewPersonView extends MvpView, LoadStateListener {
    void showPersonData(NewPersonBean data);

    void showRecommendTask(List<RecommendBean> items);

    void showData(HomeBean bean);

    void startTaskSuccess();

    void checkTaskSuccess(HomeAlertBean bean);

    void initUpdateData(UpdateBean data);

    void updateError(String errMsg);

}
