/*
 * Drives the task actions of the home alert dialog. Each public method starts from the base
 * parameter map returned by getMap(), adds its own keys, and subscribes to one api call through
 * addDisposable. Results reach the AlertTaskView only through its callbacks. Most error paths add
 * nothing beyond what ApiSubscriber does itself. The methods share no state, so the view can call
 * them in any order for whichever tab or daily id it is showing.
 */
package com.welrero.mvp.presenter;

import com.welrero.base.ApiSubscriber;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.model.HomeAlertDailyTaskBean;
import com.welrero.mvp.model.HomeTaskBean;
import com.welrero.mvp.view.AlertTaskView;
import com.welrero.utils.HomeDialogUtil;
import com.welrero.utils.ToastUtils;

import java.util.Map;

public class AlertTaskPresenter extends BasePresenter<AlertTaskView> {

    public AlertTaskPresenter(AlertTaskView baseView) {
        super(baseView);
    }

    /**
     * Grabs a screenshot task by its daily id. Both outcomes call getDailyTaskSuccess, so the view
     * refreshes the same way whether the grab worked or the server refused it.
     */
    public void robScreenshotTaskbyDailyId(String daily_id) {
        Map<String,String> map = getMap();
        map.put("daily_id",daily_id);

        addDisposable(api.robScreenshotTaskByDailyId(map),new ApiSubscriber<Boolean>(baseView,true) {

            @Override
            public void onError(String message) {
                baseView.getDailyTaskSuccess();
            }

            @Override
            public void onSuccess(Boolean bean) {
                baseView.getDailyTaskSuccess();
            }
        });
    }

    /**
     * Sends only the base parameters. A failure gives no callback, so the view keeps whatever list
     * it already had.
     */
    public void getDailyTaskList() {
        addDisposable(api.getDailyTaskList(getMap()),new ApiSubscriber<HomeAlertDailyTaskBean>(baseView) {

            @Override
            public void onError(String message) {
            }

            @Override
            public void onSuccess(HomeAlertDailyTaskBean bean) {
                baseView.showDailyTaskList(bean);
            }
        });
    }

    /**
     * daily_ids carries several ids in one string, sent exactly as the caller joined them. Only
     * success reaches the view.
     */
    public void robDailyTaskList(String daily_ids) {
        Map<String,String> map = getMap();
        map.put("daily_ids",daily_ids);

        addDisposable(api.robDailyTaskList(map),new ApiSubscriber<Boolean>(baseView,true) {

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
     * Picks the endpoint by testing type against the HomeDialogUtil tab constants in order, and
     * the first match wins. For example, a type equal to tabGame calls getGameTasks, and any
     * unmatched value falls through to getDefaultTasks. type must be non-null because equals is
     * called on it. The same type is passed back to showTaskDetail with the bean.
     */
    public void showTaskDetail(String type) {
        addDisposable(type.equals(HomeDialogUtil.tabHighReward) ?api.getHighRewardTasks(getMap())
                :type.equals(HomeDialogUtil.tabGame) ?api.getGameTasks(getMap())
                    :type.equals(HomeDialogUtil.tabEasy) ?api.getEasyTasks(getMap())
                        :type.equals(HomeDialogUtil.tabDaily) ?api.getDailyTasks(getMap())
                            :type.equals(HomeDialogUtil.tabRandomSignIn) ?api.getSignTask(getMap())
                                :api.getDefaultTasks(getMap()),new ApiSubscriber<HomeTaskBean>(baseView,true) {
            @Override
            public void onError(String message) {
                // The server's no-task-of-this-type message is matched by substring but handled as
                // a no-op. The view receives no callback for any error here.
                if (message.contains("暂无该类型任务")) {
                    //没有更多任务了
                }
            }

            @Override
            public void onSuccess(HomeTaskBean bean) {
                baseView.showTaskDetail(bean,type);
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
     * Unlike the other actions in this class, a failed cancel shows the server message as a short
     * toast.
     */
    public void cancelScreenshotTaskbyDailyId(String dailyId) {
        Map<String, String> map = getMap();
        map.put("daily_id",dailyId);

        addDisposable(api.cancelScreenshotTaskByDailyId(map), new ApiSubscriber<Boolean>(baseView, true) {

            @Override
            public void onError(String message) {
                ToastUtils.showShort(message);
            }

            @Override
            public void onSuccess(Boolean bean) {
                baseView.showCancelSuccess();
            }
        });
    }

    /**
     * Cancels by task id rather than daily id and sends the cancel type and reason as given.
     * Success reuses showCancelSuccess, the same callback as cancelScreenshotTaskbyDailyId.
     */
    public void cancelScreenshotTask(String id, String cancel_type, String cancel_reason) {
        Map<String, String> map = getMap();
        map.put("id",id);
        map.put("cancel_type",cancel_type);
        map.put("cancel_reason",cancel_reason);
        addDisposable(api.cancelScreenshotTask(map),new ApiSubscriber<Boolean>(baseView,true) {

            @Override
            public void onError(String message) {
            }

            @Override
            public void onSuccess(Boolean submitBean) {
                baseView.showCancelSuccess();
            }
        });
    }

}
