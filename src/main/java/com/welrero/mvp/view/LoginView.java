package com.welrero.mvp.view;

import com.welrero.base.MvpView;
import com.welrero.mvp.model.LoginBean;

/**
 * WeChat sign-in. The nickname, head image and union id go along with the login answer.
 */
public interface LoginView extends MvpView {

    void showLoginSuccess(LoginBean bean, String nickname, String headimg, String account);
}
