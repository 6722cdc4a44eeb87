/*
 * Sends the user's sex and birthday to the server behind a loading indicator, which is hidden on
 * both success and error; only success also calls showSuccess.
 */
package com.welrero.mvp.presenter;

import com.welrero.base.ApiSubscriber;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.view.UserInfoUpdateView;

import java.util.Map;

public class UpdateUserinfoPresenter extends BasePresenter<UserInfoUpdateView> {
    public UpdateUserinfoPresenter(UserInfoUpdateView updateUserinfoView) {
        super(updateUserinfoView);
    }

    /**
     * Both values are sent as given, under the keys sex and birthday, with no check for empty
     * input.
     */
    public void update(String sex, String birth) {

        baseView.showLoading18();
        Map<String, String> map = getMap();
        map.put("sex", sex);
        map.put("birthday", birth);
        addDisposable(api.updateUserInfo(map), new ApiSubscriber<Boolean>(baseView) {
            @Override
            public void onError(String message) {
                baseView.hideLoading3();
            }

            @Override
            public void onSuccess(Boolean bean) {
                // The indicator is hidden before showSuccess runs.
                baseView.hideLoading3();
                baseView.showSuccess();
            }
        });
    }
}
