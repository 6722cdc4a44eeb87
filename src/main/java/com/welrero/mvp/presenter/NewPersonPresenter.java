/*
 * Serves the personal page. personData loads the user's info through the load-state callbacks,
 * while initData, checkTask, getRecommendTask and update each fetch a separate piece for their own
 * view callback. Once robDailyTaskList succeeds it chains into startDailyTask with the same id, so
 * startTaskSuccess marks the end of both steps. checkTask, initData and both task calls drop
 * errors, and update alone passes the error message to the view.
 */
package com.welrero.mvp.presenter;

import com.welrero.base.ApiSubscriber;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.model.HomeAlertBean;
import com.welrero.mvp.model.HomeBean;
import com.welrero.mvp.model.NewPersonBean;
import com.welrero.mvp.model.RecommendBean;
import com.welrero.mvp.model.UpdateBean;
import com.welrero.mvp.view.NewPersonView;

import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;

public class NewPersonPresenter extends BasePresenter<NewPersonView> {

    public NewPersonPresenter(NewPersonView view) {
        super(view);
    }

    //检查是否有待完成任务
    public void checkTask() {
        // Same getHomeAlert request as alertHomeTask in MyDailySignDetailPresenter, reported here
        // through checkTaskSuccess.
        Flowable<HomeAlertBean> flowable = api.getHomeAlert(getMap());
        ApiSubscriber<HomeAlertBean> subscriber = new ApiSubscriber<HomeAlertBean>(baseView) {
            @Override
            public void onSuccess(HomeAlertBean data) {
                baseView.checkTaskSuccess(data);
            }

            @Override
            public void onError(String msg) {
            }
        };
        addDisposable(flowable, subscriber);
    }

    //获取推荐任务
    public void getRecommendTask(boolean isLoading) {
        // isLoading only decides whether showLoading18 opens; hideLoading3 runs on both outcomes
        // regardless.
        if (isLoading) {
            baseView.showLoading18();
        }
        Flowable<List<RecommendBean>> flowable = api.getRecommendTasks(getMap());
        ApiSubscriber<List<RecommendBean>> subscriber = new ApiSubscriber<List<RecommendBean>>(baseView) {
            @Override
            public void onSuccess(List<RecommendBean> data) {
                baseView.showRecommendTask(data);
                baseView.hideLoading3();
            }

            @Override
            public void onError(String msg) {
                baseView.hideLoading3();
            }
        };
        addDisposable(flowable, subscriber);
    }

    public void initData() {
        // Uses getHomeData and touches no load state, so personData alone drives the start and end
        // callbacks.
        Flowable<HomeBean> flowable = api.getHomeData(getMap());
        ApiSubscriber<HomeBean> subscriber = new ApiSubscriber<HomeBean>(baseView) {
            @Override
            public void onSuccess(HomeBean data) {
                baseView.showData(data);
            }

            @Override
            public void onError(String msg) {
            }
        };
        addDisposable(flowable, subscriber);
    }

    //我的信息
    public void personData() {
        if (!baseView.isLoadingMore()) {
            baseView.onLoadStart();
        }
        Flowable<NewPersonBean> flowable = api.getPersonData(getMap());
        ApiSubscriber<NewPersonBean> subscriber = new ApiSubscriber<NewPersonBean>(baseView) {
            @Override
            public void onSuccess(NewPersonBean data) {
                baseView.showPersonData(data);
                // onLoadSuccess is skipped while loading more; onLoadFailure below is not.
                if (!baseView.isLoadingMore())
                    baseView.onLoadSuccess();
            }

            @Override
            public void onError(String msg) {
                baseView.onLoadFailure();
            }
        };
        addDisposable(flowable, subscriber);
    }

    public void robDailyTaskList(String daily_ids) {
        Map<String, String> map = getMap();
        // The daily_ids string is sent unchanged under the single key daily_id.
        map.put("daily_id", daily_ids);
        Flowable<Boolean> flowable = api.robScreenshotTaskByDailyId(map);
        ApiSubscriber<Boolean> subscriber = new ApiSubscriber<Boolean>(baseView, true) {
            @Override
            public void onSuccess(Boolean data) {
                // The same string goes on to startDailyTask. If the rob call fails, nothing
                // follows and the view is not told.
                startDailyTask(daily_ids);
            }

            @Override
            public void onError(String msg) {

            }
        };
        addDisposable(flowable, subscriber);
    }

    public void startDailyTask(String daily_id) {
        Map<String, String> map = getMap();
        map.put("daily_id", daily_id);

        // Called directly, this starts a task without the rob step.
        Flowable<Boolean> flowable = api.startDailyTask(map);
        ApiSubscriber<Boolean> subscriber = new ApiSubscriber<Boolean>(baseView, true) {
            @Override
            public void onSuccess(Boolean data) {
                baseView.startTaskSuccess();
            }

            @Override
            public void onError(String msg) {

            }
        };
        addDisposable(flowable, subscriber);
    }

    public void update() {
        Flowable<UpdateBean> flowable = api.checkUpdate(getMap());
        ApiSubscriber<UpdateBean> subscriber = new ApiSubscriber<UpdateBean>(baseView) {
            @Override
            public void onSuccess(UpdateBean data) {
                baseView.initUpdateData(data);
            }

            @Override
            public void onError(String msg) {
                // Passes the message through, so the view can show why the update check failed;
                // the other calls here give no such detail.
                baseView.updateError(msg);
            }
        };
        addDisposable(flowable, subscriber);

    }
}
