/*
 * Reports an app install and a task submission to the server, each keyed by daily_id. Each method
 * calls one view callback on success and ignores failure, so the view hears only about successes.
 */
package com.welrero.mvp.presenter;

import com.welrero.base.ApiSubscriber;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.view.OpenAppView;

import java.util.Map;

public class OpenAppPresenter extends BasePresenter<OpenAppView>{

    public OpenAppPresenter(OpenAppView baseView) {
        super(baseView);
    }

    public void appInstallbyDailyId(String dailyId){
        Map<String,String> map = getMap();
        map.put("daily_id", dailyId);
        // No second ApiSubscriber argument is given here, unlike submitTaskByDailyId, which passes
        // true.
        addDisposable(api.appInstallByDailyId(map), new ApiSubscriber<Boolean>(baseView) {
            @Override
            public void onError(String responseThrowable) {

            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                baseView.downloadSuccess();
            }
        });

    }

    public void submitTaskByDailyId(String dailyId){

        Map<String,String> map = getMap();
        map.put("daily_id", dailyId);
        addDisposable(api.submitTaskByDailyId(map), new ApiSubscriber<Boolean>(baseView,true) {
            @Override
            public void onError(String responseThrowable) {

            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                // Success is signalled without the Boolean payload.
                baseView.showTaskSuccess();
            }
        });


    }
}
