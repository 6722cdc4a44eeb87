/*
 * Loads the withdrawal options for scratch rewards and submits a withdrawal using a cw_id and a
 * payment_id. Only the option load reports failure; a failed withdrawal request is silent.
 */
package com.welrero.mvp.presenter;

import com.welrero.base.ApiSubscriber;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.model.ScratchWithdrawBean;
import com.welrero.mvp.view.ScratchWithdrawView;

import java.util.Map;

public class ScratchWithdrawPresenter extends BasePresenter<ScratchWithdrawView>  {

    public ScratchWithdrawPresenter(ScratchWithdrawView baseView) {
        super(baseView);
    }

    public void applyScratchWithdraw(String cw_id, String payment_id) {
        Map<String, String> map = getMap();
        map.put("cw_id", cw_id);
        map.put("payment_id", payment_id);
        // This request never calls onLoadStart, yet onSuccess calls onLoadSuccess, so the view's
        // load state must tolerate a success without a matching start.
        addDisposable(api.applyScratchWithdraw(map), new ApiSubscriber<Boolean>(baseView) {
            @Override
            public void onError(String responseThrowable) {

            }

            @Override
            public void onSuccess(Boolean results) {
                baseView.onLoadSuccess();
                // The Boolean is passed through, so a false from the server still arrives here
                // rather than in onError.
                baseView.applyScratchWithdrawResult(results);
            }
        });
    }

    public void initData() {
        if (!baseView.isLoadingMore()) {
            // Skipped while loading more, but onLoadSuccess below runs in every case.
            baseView.onLoadStart();
        }
        addDisposable(api.getScratchWithdraw(getMap()), new ApiSubscriber<ScratchWithdrawBean>(baseView) {
            @Override
            public void onError(String responseThrowable) {
                baseView.onLoadFailure();
            }

            @Override
            public void onSuccess(ScratchWithdrawBean results) {
                baseView.onLoadSuccess();
                baseView.showData(results);
            }
        });
    }
}
