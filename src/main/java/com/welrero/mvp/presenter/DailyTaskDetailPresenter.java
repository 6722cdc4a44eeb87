/*
 * Backs the detail page of one daily task. initData loads the detail by ad id. The two actions
 * grab the screenshot task or start the task by daily id, and each reports only success to the
 * view. Errors in the actions are silent, so the page stays as it was.
 */
package com.welrero.mvp.presenter;

import com.welrero.base.ApiSubscriber;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.model.DailyTaskDetailBean;
import com.welrero.mvp.view.DailyTaskDetailView;

import java.util.Map;

public class DailyTaskDetailPresenter extends BasePresenter<DailyTaskDetailView> {

    public DailyTaskDetailPresenter(DailyTaskDetailView baseView) {
        super(baseView);
    }

    public void robScreenshotTaskbyDailyId(String daily_id) {
        Map<String,String> map = getMap();
        map.put("daily_id",daily_id);

        addDisposable(api.robScreenshotTaskByDailyId(map),new ApiSubscriber<Boolean>(baseView,true) {

            @Override
            public void onError(String message) {
            }

            @Override
            public void onSuccess(Boolean bean) {
                baseView.showRobSuccess();
            }
        });
    }

    /**
     * The detail is looked up by ad_id, while both actions key on daily_id, so the page needs both
     * ids.
     */
    public void initData(String ad_id) {
        if (!baseView.isLoadingMore()) {
            baseView.onLoadStart();
        }
        Map<String,String> map = getMap();
        map.put("ad_id",ad_id);
        addDisposable(api.getDailyTaskDetail(map),new ApiSubscriber<DailyTaskDetailBean>(baseView) {

            @Override
            public void onError(String message) {
                baseView.onLoadFailure();
            }

            @Override
            public void onSuccess(DailyTaskDetailBean bean) {
                baseView.showData(bean);
                // onLoadSuccess is called even during a load-more, unlike onLoadStart above, which
                // is guarded.
                baseView.onLoadSuccess();

            }
        });
    }

    public void startDailyTask(String daily_id) {
        Map<String,String> map = getMap();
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

}
