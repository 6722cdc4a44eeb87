/*
 * Loads the running tasks and passes them to the view. onLoadStart and onLoadSuccess are called
 * only when the view reports it is not loading more, so a paging load keeps its own indicator.
 * onLoadFailure is called on every error, whether or not a load-more is in progress.
 */
package com.welrero.mvp.presenter;

import com.welrero.base.ApiSubscriber;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.model.NewRunningTaskBean;
import com.welrero.mvp.view.AllRuningTaskView;

import java.util.List;

public class AllRuningTaskPresenter extends BasePresenter<AllRuningTaskView> {

    public AllRuningTaskPresenter(AllRuningTaskView baseView) {
        super(baseView);
    }

    public void initData() {
        if (!baseView.isLoadingMore()) {
            baseView.onLoadStart();
        }
        addDisposable(api.getRunningTasks(getMap()),new ApiSubscriber<List<NewRunningTaskBean>>(baseView) {

            @Override
            public void onError(String message) {
                baseView.onLoadFailure();
            }

            @Override
            public void onSuccess(List<NewRunningTaskBean> bean) {
                baseView.runningTaskSuccess(bean);
                if (!baseView.isLoadingMore()) {
                    baseView.onLoadSuccess();
                }
            }
        });
    }
}
