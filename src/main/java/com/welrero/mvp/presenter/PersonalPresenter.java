/*
 * Reads the current user's invite information and binds an inviter by invite code. Both methods
 * pass the response bean straight to a view callback on success and do nothing on failure.
 */
package com.welrero.mvp.presenter;

import com.welrero.base.ApiSubscriber;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.model.BindInviterBean;
import com.welrero.mvp.model.UserInviteBean;
import com.welrero.mvp.view.PersonalView;

import java.util.Map;

public class PersonalPresenter extends BasePresenter<PersonalView> {

    public PersonalPresenter(PersonalView baseView) {
        super(baseView);
    }

    public void query() {
        Map<String, String> map = getMap();
        // The base parameters are sent unchanged; no query-specific key is added.
        addDisposable(api.getUserInvite(map), new ApiSubscriber<UserInviteBean>(baseView) {
            @Override
            public void onError(String responseThrowable) {

            }

            @Override
            public void onSuccess(UserInviteBean results) {
                baseView.getInviteCode(results);
            }
        });
    }

    public void bind(String invite_code) {

        Map<String, String> map = getMap();
        // The code is sent as invite_code, and the server's BindInviterBean goes to the view as
        // is.
        map.put("invite_code", invite_code);
        addDisposable(api.bindInviter(map), new ApiSubscriber<BindInviterBean>(baseView) {
            @Override
            public void onError(String responseThrowable) {

            }

            @Override
            public void onSuccess(BindInviterBean results) {
                baseView.bindInviter(results);
            }
        });
    }
}
