/*
 * Feeds the quick-earn list for one category and lets the user act on its entries. initData loads
 * the list, startDailyTask and robDailyTaskList act on one daily id, and checkTask fetches the
 * home alert state. The calls are independent and share no state. The action calls and checkTask
 * ignore errors, so the view is told only of results.
 */
package com.welrero.mvp.presenter;

import com.welrero.base.ApiSubscriber;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.model.FastMoneyBean;
import com.welrero.mvp.model.HomeAlertBean;
import com.welrero.mvp.view.FastMoneyView;

import java.util.List;
import java.util.Map;

public class FastMoneyPresenter extends BasePresenter<FastMoneyView> {


    public FastMoneyPresenter(FastMoneyView baseView) {
        super(baseView);
    }

    /**
     * isShowProgress adds the blocking loader on top of the load state. hideLoading is then called
     * on both outcomes, even when no loader was shown.
     */
    public void initData(String category_id, boolean isShowProgress) {
        if (!baseView.isLoadingMore()) {
            baseView.onLoadStart();
        }
        if (isShowProgress) {
            baseView.showLoading();
        }
        Map<String,String> map = getMap();
        map.put("category_id",category_id);
        addDisposable(api.getFastMoneyList(map),new ApiSubscriber<List<FastMoneyBean>>(baseView) {

            @Override
            public void onError(String message) {
                baseView.onLoadFailure();
                baseView.hideLoading();
            }

            @Override
            public void onSuccess(List<FastMoneyBean> bean) {
                baseView.showData(bean);
                if (!baseView.isLoadingMore()) {
                    baseView.onLoadSuccess();
                }
                baseView.hideLoading();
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

    /**
     * Grabs a single screenshot task through robScreenshotTaskByDailyId with daily_id, not the
     * multi-id robDailyTaskList endpoint. Success is reported as getDailyTaskListSuccess.
     */
    public void robDailyTaskList(String daily_id) {
        Map<String,String> map = getMap();
        map.put("daily_id",daily_id);

        addDisposable(api.robScreenshotTaskByDailyId(map),new ApiSubscriber<Boolean>(baseView,true) {

            @Override
            public void onError(String message) {
            }

            @Override
            public void onSuccess(Boolean bean) {
                baseView.getDailyTaskListSuccess();
            }
        });
    }

    /**
     * 检测任务
     */
    public void checkTask() {
        // The home alert bean is passed on unchanged, and a failed check gives no callback.
        addDisposable(api.getHomeAlert(getMap()),new ApiSubscriber<HomeAlertBean>(baseView) {

            @Override
            public void onError(String message) {
            }

            @Override
            public void onSuccess(HomeAlertBean bean) {
                baseView.checkTaskSuccess(bean);
            }
        });
    }
}
