/*
 * Asks the server for app update information. The UpdateBean goes to initUpdateData, and an error
 * message goes to updateError, so the view can tell the two outcomes apart.
 */
package com.welrero.mvp.presenter;

import com.welrero.base.ApiSubscriber;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.model.UpdateBean;
import com.welrero.mvp.view.UpdateView;

public class UpdatePresenter extends BasePresenter<UpdateView> {
    public UpdatePresenter(UpdateView updateView) {
        super(updateView);
    }

    public void update() {
        addDisposable(api.checkUpdate(getMap()), new ApiSubscriber<UpdateBean>(baseView) {
            @Override
            public void onError(String message) {
                baseView.updateError(message);
            }

            @Override
            public void onSuccess(UpdateBean updateBean) {
                baseView.initUpdateData(updateBean);
            }
        });
    }
}
