/*
 * Sends a feedback text and a contact email in one request and tells the view only when it
 * succeeds. Both values are sent as given, with no checks here.
 */
package com.welrero.mvp.presenter;

import com.welrero.base.ApiSubscriber;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.view.FeedbackView;

import java.util.Map;

public class FeedbackPresenter extends BasePresenter<FeedbackView> {


    public FeedbackPresenter(FeedbackView baseView) {
        super(baseView);
    }

    public void submit(String desc, String email) {
        Map<String,String> map = getMap();
        map.put("desc",desc);
        map.put("email",email);
        addDisposable(api.submitFeedback(map),new ApiSubscriber<Boolean>(baseView,true) {
            @Override
            public void onError(String message) {
            }

            @Override
            public void onSuccess(Boolean bean) {
                baseView.submitSuccess();
            }
        });
    }
}
