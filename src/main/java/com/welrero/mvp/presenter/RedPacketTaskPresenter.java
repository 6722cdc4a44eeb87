/*
 * Backs a red-packet task screen. It loads a guide list, fetches the home alert and an ad task,
 * and can claim, cancel or collect the reward for an ad task, plus claim or start a daily task.
 * Each call builds parameters from getMap(), registers through addDisposable and notifies the view
 * only on success. The exception is initData, which also reports failure. robTask keeps id and
 * gameType in final locals so its success callback can hand them back, telling the view which task
 * was claimed.
 */
package com.welrero.mvp.presenter;

import com.welrero.base.ApiSubscriber;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.model.AdTaskBean;
import com.welrero.mvp.model.HomeAlertBean;
import com.welrero.mvp.model.NewGetRewardBean;
import com.welrero.mvp.model.NewGuideBean;
import com.welrero.mvp.view.RedPacketTaskView;

import java.util.List;
import java.util.Map;

public class RedPacketTaskPresenter extends BasePresenter<RedPacketTaskView> {

    public RedPacketTaskPresenter(RedPacketTaskView baseView) {
        super(baseView);
    }

    public void initData() {
        if (!baseView.isLoadingMore()) {
            // onLoadStart depends on isLoadingMore, but onLoadSuccess below always runs after
            // showData.
            baseView.onLoadStart();
        }
        addDisposable(api.getNewGuideList(getMap()), new ApiSubscriber<List<NewGuideBean>>(baseView) {
            @Override
            public void onError(String responseThrowable) {
                // Only the guide-list load has a visible failure state; the other methods here
                // ignore errors.
                baseView.onLoadFailure();
            }

            @Override
            public void onSuccess(List<NewGuideBean> results) {
                // The list goes to the view before the load state ends.
                baseView.showData(results);
                baseView.onLoadSuccess();
            }
        });
    }

    public void alertHomeTask() {
        addDisposable(api.getHomeAlert(getMap()), new ApiSubscriber<HomeAlertBean>(baseView) {
            @Override
            public void onError(String responseThrowable) {
            }

            @Override
            public void onSuccess(HomeAlertBean homeAlertBean) {
                baseView.showAlertSuccess(homeAlertBean);
            }
        });
    }


    public void getTask() {
        // Success passes the AdTaskBean to showAlertTask; a failure leaves the view unchanged.
        addDisposable(api.getAdTask(getMap()), new ApiSubscriber<AdTaskBean>(baseView, true) {

            @Override
            public void onError(String responseThrowable) {

            }

            @Override
            public void onSuccess(AdTaskBean adTaskBean) {
                baseView.showAlertTask(adTaskBean);
            }
        });
    }

    /**
     * step is sent with ad_id. gameType is never sent to the server; it only travels back through
     * showRobTaskSuccess.
     */
    public void robTask(final String id, String step, final String gameType) {

        Map<String, String> map = getMap();
        map.put("ad_id", id);
        map.put("step", step);
        addDisposable(api.robTask(map), new ApiSubscriber<Boolean>(baseView, true) {
            @Override
            public void onError(String responseThrowable) {

            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                // id and gameType are the values captured when the request was made, not anything
                // read from the response.
                baseView.showRobTaskSuccess(id, gameType);
            }
        });
    }

    public void cancelTask(String ad_id) {
        Map<String, String> map = getMap();
        map.put("ad_id", ad_id);
        // The view gets showCancelTaskSuccess with no data, and only on success.
        addDisposable(api.cancelTask(map), new ApiSubscriber<Boolean>(baseView, true) {
            @Override
            public void onError(String responseThrowable) {

            }

            @Override
            public void onSuccess(Boolean aBoolean) {

                baseView.showCancelTaskSuccess();
            }
        });
    }

    public void getReward(String id) {

        Map<String, String> map = getMap();
        // The reward request uses the key id rather than ad_id, unlike robTask and cancelTask.
        map.put("id", id);
        addDisposable(api.getNewTaskReward(map), new ApiSubscriber<NewGetRewardBean>(baseView, true) {
            @Override
            public void onError(String responseThrowable) {
            }

            @Override
            public void onSuccess(NewGetRewardBean newGetTasksRewardBean) {
                // The reward bean from the server is forwarded unchanged.
                baseView.showRewardSuccess(newGetTasksRewardBean);
            }
        });
    }


    public void robDailyTaskList(String daily_id){

       Map<String,String> map= getMap();
        map.put("daily_id", daily_id);
        // Claims a daily task by daily_id; success calls getDailyTaskListSuccess, and the Boolean
        // result is not read.
        addDisposable(api.robDailyTaskList(map), new ApiSubscriber<Boolean>(baseView, true) {
                    @Override
                    public void onError(String responseThrowable) {

                    }

                    @Override
                    public void onSuccess(Boolean result) {

                        baseView.getDailyTaskListSuccess();
                    }
                });
    }

    public void startDailyTask(String daily_id){
        Map<String,String> map = getMap();
        map.put("daily_id", daily_id);
        // Starts a claimed daily task; only success reaches the view.
        addDisposable(api.startDailyTask(map), new ApiSubscriber<Boolean>(baseView,true) {
            @Override
            public void onError(String responseThrowable) {

            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                baseView.startTaskSuccess();
            }
        });

    }
}
