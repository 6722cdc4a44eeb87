/*
 * Loads the rush-reward list in one request. It sets the page load state and clears a second
 * loading display on both outcomes, though this class never shows that display itself.
 */
package com.welrero.mvp.presenter;

import com.welrero.base.ApiSubscriber;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.model.RushRewardBean;
import com.welrero.mvp.view.RushRewarView;

import java.util.List;

public class RushRewarPresenter extends BasePresenter<RushRewarView> {

    public RushRewarPresenter(RushRewarView baseView) {
        super(baseView);
    }

    public void initData() {
        if (!baseView.isLoadingMore()) {
            baseView.onLoadStart();
        }
        addDisposable(api.getRushRewards(getMap()), new ApiSubscriber<List<RushRewardBean>>(baseView) {
            @Override
            public void onError(String responseThrowable) {
                // hideLoading3 runs on failure as well as on success, so the loading display
                // started elsewhere never stays on screen.
                baseView.onLoadFailure();
                baseView.hideLoading3();
            }

            @Override
            public void onSuccess(List<RushRewardBean> rushRewardBeans) {
                // onLoadSuccess runs unconditionally, even when onLoadStart was skipped because
                // the view was loading more.
                baseView.onLoadSuccess();

                baseView.resultSuccess(rushRewardBeans);
                baseView.hideLoading3();
            }
        });
    }


}
