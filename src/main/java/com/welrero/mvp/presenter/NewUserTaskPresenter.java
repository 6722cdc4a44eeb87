/*
 * Loads a task bean for a new user and handles the actions around it: an alert check, collecting
 * the task reward, and claiming or starting a daily task by daily_id. Only initData reports
 * failure, by moving the page to its failure state. Every other method calls exactly one view
 * callback on success and stays silent on error.
 */
package com.welrero.mvp.presenter;

import com.welrero.base.ApiSubscriber;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.model.HomeAlertBean;
import com.welrero.mvp.model.NewUserTaskBean;
import com.welrero.mvp.view.NewUserTaskView;

import java.util.Map;

public class NewUserTaskPresenter extends BasePresenter<NewUserTaskView>{

    public NewUserTaskPresenter(NewUserTaskView baseView) {
        super(baseView);
    }

    public void initData() {// 请求 新手任务
        // onLoadStart is skipped while loading more, but onSuccess calls onLoadSuccess in every
        // case, so a loading-more pass still receives a success with no matching start.
        if (!baseView.isLoadingMore()) {
            baseView.onLoadStart();
        }
        addDisposable(api.getNewUserTask(getMap()), new ApiSubscriber<NewUserTaskBean>(baseView) {
            @Override
            public void onError(String responseThrowable) {
                baseView.onLoadFailure();
            }

            @Override
            public void onSuccess(NewUserTaskBean newUserTaskBean) {
                baseView.showData(newUserTaskBean);
                baseView.onLoadSuccess();
            }
        });
    }

    public void checkTask(){
        // Sends the same getHomeAlert request as the alert methods of the sign and red-packet
        // presenters, but passes the bean to checkTaskSuccess.
        addDisposable(api.getHomeAlert(getMap()), new ApiSubscriber<HomeAlertBean>(baseView) {

            @Override
            public void onError(String responseThrowable) {

            }

            @Override
            public void onSuccess(HomeAlertBean homeAlertBean) {
                baseView.checkTaskSuccess(homeAlertBean);
            }
        });
    }

    public void getTaskReward(){
        addDisposable(api.getNewUserTaskReward(getMap()), new ApiSubscriber<Boolean>(baseView, true) {
            @Override
            public void onError(String responseThrowable) {

            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                // The server's Boolean is forwarded as is, so the view decides what a false result
                // means.
                baseView.rewardSuccess(aBoolean);
            }
        });
    }


    public void robDailyTaskList(final String daily_id) {

    Map<String, String> map = getMap();
    // Posts daily_id; only success is reported, through getDailyTaskListSuccess.
    map.put("daily_id",daily_id);
        addDisposable(api.robDailyTaskList(
                map), new ApiSubscriber<Boolean>(baseView, true) {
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
        // Starts the claimed daily task; the view hears only about success.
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
