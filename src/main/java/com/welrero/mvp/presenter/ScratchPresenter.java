/*
 * Loads one scratch card by id and shows it. Failure puts the page into its failure state.
 */
package com.welrero.mvp.presenter;

import com.welrero.base.ApiSubscriber;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.model.ScratchBean;
import com.welrero.mvp.view.ScratchView;

import java.util.Map;

public class ScratchPresenter extends BasePresenter<ScratchView> {

    public ScratchPresenter(ScratchView baseView) {
        super(baseView);
    }

    public void initData(String id) {
        if (!baseView.isLoadingMore()) {
            baseView.onLoadStart();
        }
        Map<String, String> map = getMap();
        // The card is requested by the id key on top of the base parameters.
        map.put("id", id);
        addDisposable(api.getScratch(map), new ApiSubscriber<ScratchBean>(baseView) {
            @Override
            public void onError(String responseThrowable) {
                baseView.onLoadFailure();
            }

            @Override
            public void onSuccess(ScratchBean results) {
                // The load state ends before the data is shown, unlike NewUserTaskPresenter, which
                // shows first.
                baseView.onLoadSuccess();
                baseView.showData(results);
            }
        });
    }
}
