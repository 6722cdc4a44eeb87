/*
 * Loads the limited-task screen data, the withdrawal binding info and the limited reward claim.
 * Each request reports to its own view callback. initData treats every error as a successful load
 * with null data, so showData must accept null.
 */
package com.welrero.mvp.presenter;

import com.welrero.base.ApiSubscriber;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.model.LimitedRewardBean;
import com.welrero.mvp.model.LimitedTaskBean;
import com.welrero.mvp.model.WithdrawBean;
import com.welrero.mvp.view.LimitedTaskView;

public class LimitedTaskPresenter extends BasePresenter<LimitedTaskView> {

    public LimitedTaskPresenter(LimitedTaskView view) {
        super(view);
    }

    public void initData(){
        if (!baseView.isLoadingMore()){
            baseView.onLoadStart();
        }
        addDisposable(api.getLimitedTask(getMap()), new ApiSubscriber<LimitedTaskBean>(baseView) {
            @Override
            public void onSuccess(LimitedTaskBean bean) {
                // showData runs before onLoadSuccess, and neither call is guarded by the load-more
                // check.
                baseView.showData(bean);
                baseView.onLoadSuccess();
            }

            @Override
            public void onError(String msg) {
                // Every error is shown as success with null data; the view never receives
                // onLoadFailure from this method.
                baseView.onLoadSuccess();
                baseView.showData(null);

            }
        });
    }

    public void initBindWXData(){
        addDisposable(api.getWithdrawInfo(getMap()), new ApiSubscriber<WithdrawBean>(baseView) {
            @Override
            public void onSuccess(WithdrawBean bean) {
                // The whole withdrawal bean goes to setBindData. Errors are ignored, so no
                // callback fires on failure.
                baseView.setBindData(bean);
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    public void getReward(){
        addDisposable(api.getLimitedReward(getMap()), new ApiSubscriber<LimitedRewardBean>(baseView,true) {
            @Override
            public void onSuccess(LimitedRewardBean bean) {
                // Only the amount field reaches the view; errors produce no callback.
                baseView.showRewardSuccess(bean.amount);
            }

            @Override
            public void onError(String msg) {

            }
        });
    }
}
