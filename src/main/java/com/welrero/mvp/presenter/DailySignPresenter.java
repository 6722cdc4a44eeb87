/*
 * Runs the daily check-in screen. initData loads the sign-in info and spreads its fields over
 * several view setters. doDailySign performs the check-in and hands back either the result bean or
 * the server's failure message. Each call clears its own indicator on both outcomes: the blocking
 * loader for doDailySign and the load state for initData.
 */
package com.welrero.mvp.presenter;

import com.welrero.base.ApiSubscriber;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.model.DailySignBean;
import com.welrero.mvp.model.DailySignResultBean;
import com.welrero.mvp.view.DailySignView;

public class DailySignPresenter extends BasePresenter<DailySignView> {

    public DailySignPresenter(DailySignView baseView) {
        super(baseView);
    }

    /**
     * Unlike most actions in these presenters, a failure passes the error message to the view
     * instead of dropping it.
     */
    public void doDailySign() {
        baseView.showLoading();
        addDisposable(api.doDailySign(getMap()),new ApiSubscriber<DailySignResultBean>(baseView) {

            @Override
            public void onError(String message) {
                baseView.showSignFaild(message);
                baseView.hideLoading();
            }

            @Override
            public void onSuccess(DailySignResultBean bean) {
                baseView.showSignSuccessData(bean);
                baseView.hideLoading();
            }
        });
    }

    public void initData() {
        if (!baseView.isLoadingMore()) {
            baseView.onLoadStart();
        }
        addDisposable(api.getDailySignInfo(getMap()),new ApiSubscriber<DailySignBean>(baseView) {

            @Override
            public void onError(String message) {
                baseView.onLoadFailure();
            }

            @Override
            public void onSuccess(DailySignBean bean) {
                baseView.setAdImage(bean.adv_red_pack_img);
                baseView.setBalance(bean.amount);
                // clock_day is passed twice: to setClockDay together with clock_in_day, and on its
                // own to setIsClock.
                baseView.setClockDay(bean.clock_in_day,bean.clock_day);
                baseView.setIsClock(bean.clock_day);
                if (!baseView.isLoadingMore()) {
                    baseView.onLoadSuccess();
                }
            }
        });
    }
}
