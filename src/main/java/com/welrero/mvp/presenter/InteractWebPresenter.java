/*
 * Reports the start (robLink) and finish (finishLink) of an interactive link task for an ad id.
 * Both requests are sent with type "2". Neither shows a loading indicator, but both hide it on
 * every outcome. finishLink calls getInteractResult whether or not the server accepted the report.
 */
package com.welrero.mvp.presenter;

import com.welrero.base.ApiSubscriber;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.view.InteractWebView;

import java.util.Map;

public class InteractWebPresenter extends BasePresenter<InteractWebView> {

    public InteractWebPresenter(InteractWebView view) {
        super(view);
    }

    public void robLink(String id){
        Map<String,String> map = getMap();
        map.put("ad_id",id);
        // The type is always "2" here and the id goes under "ad_id". The same map keys are used by
        // both methods.
        map.put("type","2");
        addDisposable(api.robLink(map), new ApiSubscriber<Boolean>(baseView) {
            @Override
            public void onSuccess(Boolean bean) {
                baseView.hideLoading();
            }

            @Override
            public void onError(String msg) {
                baseView.hideLoading();
            }
        });
    }

    public void finishLink(String id){
        Map<String,String> map = getMap();
        map.put("ad_id",id);
        map.put("type","2");
        addDisposable(api.finishLink(map), new ApiSubscriber<Boolean>(baseView) {
            @Override
            public void onSuccess(Boolean bean) {
                baseView.hideLoading();
                baseView.getInteractResult();
            }

            @Override
            public void onError(String msg) {
                // Failure is handled the same as success, so the view moves on to its result step
                // either way.
                baseView.hideLoading();
                baseView.getInteractResult();
            }
        });
    }





}
