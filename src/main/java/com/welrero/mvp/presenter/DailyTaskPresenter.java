/*
 * Drives the daily task list and the actions on its entries. initData loads a DailyTaskBean into
 * the view. startDailyTask, appInstallbyDailyId and submitTaskByDailyId each post one daily id,
 * and getReward posts a joined id string; each calls a view success method when the server accepts
 * the request. All four actions have empty error handlers, so the view hears only of success.
 */
package com.welrero.mvp.presenter;

import com.welrero.base.ApiSubscriber;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.model.DailyTaskBean;
import com.welrero.mvp.view.DailyTaskView;

import java.util.Map;

public class DailyTaskPresenter extends BasePresenter<DailyTaskView> {

    public DailyTaskPresenter(DailyTaskView baseView) {
        super(baseView);
    }

    /**
     * Claims rewards for several tasks in one request. daily_ids is sent unchanged, so the caller
     * builds the combined string.
     */
    public void getReward(String daily_ids) {
        Map<String, String> map = getMap();
        map.put("daily_ids",daily_ids);
        addDisposable(api.getDailyTaskReward(map),new ApiSubscriber<Boolean>(baseView,true) {
            @Override
            public void onError(String message) {
            }

            @Override
            public void onSuccess(Boolean bean) {
                baseView.GetRewardSuccess();
            }
        });
    }

    /**
     * Reports an app install for the task. Unlike the other actions in this class, its
     * ApiSubscriber is built without the true flag.
     */
    public void appInstallbyDailyId(String daily_id) {
        Map<String,String> map = getMap();
        map.put("daily_id",daily_id);
        addDisposable(api.appInstallByDailyId(map),new ApiSubscriber<Boolean>(baseView) {

            @Override
            public void onError(String message) {
            }

            @Override
            public void onSuccess(Boolean bean) {
                baseView.showDownloadSuccess();
            }
        });
    }

    public void initData() {
        if (!baseView.isLoadingMore()) {
            baseView.onLoadStart();
        }
        addDisposable(api.getDailyTaskInfo(getMap()),new ApiSubscriber<DailyTaskBean>(baseView) {

            @Override
            public void onError(String message) {
                baseView.onLoadFailure();
            }

            @Override
            public void onSuccess(DailyTaskBean bean) {
                baseView.showData(bean);
                // onLoadSuccess is unconditional here, while onLoadStart is skipped during a
                // load-more.
                baseView.onLoadSuccess();
            }
        });
    }

    public void startDailyTask(String daily_id) {
        Map<String, String> map = getMap();
        map.put("daily_id",daily_id);
        addDisposable(api.startDailyTask(map),new ApiSubscriber<Boolean>(baseView,true) {

            @Override
            public void onError(String message) {
            }

            @Override
            public void onSuccess(Boolean bean) {
                baseView.startTaskSuccess();
            }
        });
    }

    /**
     * Submits the finished task. Only acceptance reaches the view, through showTaskSuccess.
     */
    public void submitTaskByDailyId(String daily_id) {
        Map<String, String> map = getMap();
        map.put("daily_id",daily_id);
        addDisposable(api.submitTaskByDailyId(map),new ApiSubscriber<Boolean>(baseView,true) {

            @Override
            public void onError(String message) {
            }

            @Override
            public void onSuccess(Boolean bean) {
                baseView.showTaskSuccess();
            }
        });
    }
}
