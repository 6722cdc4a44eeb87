/*
 * Binds a phone number to the account. getVerifyCode requests a code with type "bind", initData
 * loads the user tags, and bindMobilePhone submits the number, the code, an invite code and a tag
 * id. bindMobilePhone only sends what it is given, so the code and tag id come from whatever the
 * view collected after the other two calls. The blocking loader is shown before each bind or code
 * request and hidden on both outcomes.
 */
package com.welrero.mvp.presenter;

import com.welrero.base.ApiSubscriber;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.model.UserTagBean;
import com.welrero.mvp.view.BindPhoneView;

import java.util.List;
import java.util.Map;

public class BindMobilePresenter extends BasePresenter<BindPhoneView> {

    public BindMobilePresenter(BindPhoneView baseView) {
        super(baseView);
    }

    /**
     * The mobile number goes out under the username key here but under mobile in getVerifyCode. A
     * failed bind only hides the loader and gives no other callback.
     */
    public void bindMobilePhone(String mobile, String code, String inviteCode, String tagId) {
        baseView.showLoading();
        Map<String, String> map = getMap();
        map.put("username",mobile);
        map.put("code",code);
        map.put("invite_code",inviteCode);
        map.put("tag_id",tagId);

        addDisposable(api.bindMobile(map), new ApiSubscriber<Boolean>(baseView) {

            @Override
            public void onError(String message) {
                baseView.hideLoading();
            }

            @Override
            public void onSuccess(Boolean bean) {
                baseView.hideLoading();
                baseView.showBindSuccess();
            }
        });
    }

    public void getVerifyCode(String mobile) {
        baseView.showLoading();
        Map<String, String> map = getMap();
        map.put("mobile",mobile);
        map.put("type","bind");
        addDisposable(api.getVerifyCode(map), new ApiSubscriber<Boolean>(baseView) {

            @Override
            public void onError(String message) {
                baseView.hideLoading();
            }

            @Override
            public void onSuccess(Boolean bean) {
                // Here the success callback comes before hideLoading, the reverse of the order in
                // bindMobilePhone.
                baseView.showCodeSuccess();
                baseView.hideLoading();
            }
        });
    }

    /**
     * Uses the same load-state pattern as the other list loads: onLoadStart and onLoadSuccess are
     * skipped while the view is loading more, and any error ends in onLoadFailure.
     */
    public void initData() {
        if (!baseView.isLoadingMore()) {
            baseView.onLoadStart();
        }
        addDisposable(api.getUserTags(getMap()),new ApiSubscriber<List<UserTagBean>>(baseView) {

            @Override
            public void onError(String message) {
                baseView.onLoadFailure();
            }

            @Override
            public void onSuccess(List<UserTagBean> bean) {
                baseView.showData(bean);
                if (!baseView.isLoadingMore()) {
                    baseView.onLoadSuccess();
                }
            }
        });
    }
}
