/*
 * Loads invite income figures and hands each field to its own view setter. The load-state
 * callbacks are skipped during load-more for start and success. Any error reports failure.
 */
package com.welrero.mvp.presenter;

import com.welrero.base.ApiSubscriber;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.model.InviteIncomeBean;
import com.welrero.mvp.view.InviteView;

public class InvitePresenter extends BasePresenter<InviteView> {

    public InvitePresenter(InviteView view) {
        super(view);
    }

    public void initData(){
        if (!baseView.isLoadingMore()){
            baseView.onLoadStart();
        }
        addDisposable(api.getInviteIncome(getMap()), new ApiSubscriber<InviteIncomeBean>(baseView) {
            @Override
            public void onSuccess(InviteIncomeBean bean) {
                // All six setters read from the same bean and run before the success state is
                // signalled.
                baseView.setInviteUserTotal(bean.user_total);
                baseView.setInviteIncomeTotalMoney(bean.amount);
                baseView.setInviteIncomePendingMoney(bean.wait_amount);
                baseView.setInviteCode(bean.invite_code);
                baseView.setShareDrCode(bean.dirname);
                baseView.setIsInviteMan(bean.invite_man);
                if (!baseView.isLoadingMore()){
                    baseView.onLoadSuccess();
                }
            }

            @Override
            public void onError(String msg) {
                // Every error, including an empty response, goes to onLoadFailure without a
                // load-more check.
                baseView.onLoadFailure();
            }
        });
    }





}
