/*
 * Presenter for the withdrawal screen that sends withdrawal-related API requests and reports the
 * results to a WithDrawView. Each public method builds its request parameters from getMap(), adds
 * its own fields, and registers the request with addDisposable. An ApiSubscriber then calls back
 * onSuccess or onError, which update the view. The withdraw and verification-code requests bracket
 * the call with showLoading and hideLoading. The initial load uses the load-state callbacks
 * instead, unless the view reports it is already loading more. Withdrawals can go to Alipay or to
 * WeChat, and both report failures through the same WithdarwFaild callback.
 */
package com.welrero.mvp.presenter;

import com.welrero.base.ApiSubscriber;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.model.ClickWithdrawOneBean;
import com.welrero.mvp.model.WithdrawBean;
import com.welrero.mvp.view.WithDrawView;

import java.util.Map;

public class WithdrawPresenter extends BasePresenter<WithDrawView> {

    public WithdrawPresenter(WithDrawView baseView) {
        super(baseView);
    }


    /**
     * Loads the withdrawal info into the view. onLoadStart and onLoadSuccess fire only when
     * isLoadingMore is false, so a load-more refresh updates data without the full-screen load
     * states. onLoadFailure fires on error either way.
     */
    public void initData() {
        if (!baseView.isLoadingMore()) {
            baseView.onLoadStart();
        }
        addDisposable(api.getWithdrawInfo(getMap()), new ApiSubscriber<WithdrawBean>(baseView) {
            @Override
            public void onSuccess(WithdrawBean withdrawBean) {
                baseView.setData(withdrawBean);
                if (!baseView.isLoadingMore()) {
                    baseView.onLoadSuccess();
                }
            }

            @Override
            public void onError(String errorCode) {
                baseView.onLoadFailure();
            }
        });
    }

    /**
     * Requests a verification code for the given mobile, tagging the request with type "withdraw".
     * On success the view is told the code was sent before the spinner is hidden. On error only
     * the spinner is hidden and no message callback is made.
     */
    public void getVerifyCode(String mobile) {
        baseView.showLoading();
        Map<String, String> maps = getMap();
        maps.put("mobile", mobile);
        maps.put("type", "withdraw");
        addDisposable(api.getVerifyCode(maps), new ApiSubscriber<Boolean>(baseView) {

            @Override
            public void onError(String errorCode) {
                baseView.hideLoading();
            }

            @Override
            public void onSuccess(Boolean s) {
                baseView.showCodeSuccess();
                baseView.hideLoading();
            }
        });
    }


    /**
     * Submits an Alipay withdrawal. The balance argument is sent under the key "amount" and
     * nickname under "username". On either outcome the spinner is hidden first, and the server
     * error code goes to WithdarwFaild.
     */
    public void withDrawToAlipay(String balance, String alipay_name, String nickname, String alipay_account, String code) {
        baseView.showLoading();
        Map<String, String> maps = getMap();
        maps.put("amount", balance);
        maps.put("alipay_name", alipay_name);
        maps.put("username", nickname);
        maps.put("code", code);
        maps.put("alipay_account", alipay_account);
        addDisposable(api.withdrawToAlipay(maps), new ApiSubscriber<Boolean>(baseView) {

            @Override
            public void onSuccess(Boolean s) {
                baseView.hideLoading();
                baseView.WithdrawAlipaySuccess();

            }

            @Override
            public void onError(String errorCode) {
                baseView.hideLoading();
                baseView.WithdarwFaild(errorCode);
            }
        });
    }

    /**
     * WeChat counterpart of withDrawToAlipay. wechat_name is sent as "pay_name" and no account
     * field is added; success reports through WithdrawWxSuccess.
     */
    public void withDrawToWX(String balance, String wechat_name, String nickname, String code) {
        baseView.showLoading();
        Map<String, String> maps = getMap();
        maps.put("amount", balance);
        maps.put("pay_name", wechat_name);
        maps.put("username", nickname);
        maps.put("code", code);
        addDisposable(api.withdrawToWx(maps), new ApiSubscriber<Boolean>(baseView) {

            @Override
            public void onSuccess(Boolean s) {
                baseView.hideLoading();
                baseView.WithdrawWxSuccess();

            }

            @Override
            public void onError(String errorCode) {
                baseView.hideLoading();
                baseView.WithdarwFaild(errorCode);
            }
        });
    }

    /**
     * Fetches the one-click withdrawal result without any loading indicator. An error produces no
     * view callback at all.
     */
    public void ClickWithdrawOne() {
        addDisposable(api.clickWithdrawOne(getMap()), new ApiSubscriber<ClickWithdrawOneBean>(baseView) {
            @Override
            public void onSuccess(ClickWithdrawOneBean clickWithdrawOneBean) {
                baseView.ClickOneResultSuccess(clickWithdrawOneBean);
            }

            @Override
            public void onError(String errorCode) {
            }
        });
    }
}
