/*
 * Callback contract for the personal screen, which receives the invite code data and the
 * bind-inviter result and has no load-state callbacks.
 */
package com.welrero.mvp.view;

import com.welrero.base.MvpView;
import com.welrero.mvp.model.BindInviterBean;
import com.welrero.mvp.model.UserInviteBean;

public interface PersonalView extends MvpView {

    void getInviteCode(UserInviteBean data);

    void bindInviter(BindInviterBean data);
}
