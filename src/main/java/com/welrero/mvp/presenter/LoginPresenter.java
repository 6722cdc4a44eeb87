/*
 * Runs a three-step login in which each step starts the next from its onSuccess callback.
 * getWXToken trades an authorization code for an access token and openid through wxlogin_api,
 * getWXUserInfo uses those to fetch the profile, and doLogin sends unionid, nickname, avatar URL
 * and openid to the app's own api. Callers normally invoke only getWXToken. The loading indicator
 * opens once in getWXToken and is closed by hideLoading3 either when the app login ends or when
 * any step fails, so a failure anywhere stops the chain before the view's success callback.
 */
package com.welrero.mvp.presenter;

import com.welrero.application.AppConfig;
import com.welrero.base.ApiSubscriber;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.model.LoginBean;
import com.welrero.mvp.model.WXLoginTokenBean;
import com.welrero.mvp.model.WXLoginUserInfoBean;
import com.welrero.mvp.view.LoginView;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Flowable;

public class LoginPresenter extends BasePresenter<LoginView> {

    public LoginPresenter(LoginView view) {
        super(view);
    }

    //用微信信息登录
    public void doLogin(String union_id, String nick_name, String head_img, String open_id) {
        // Starts from getMap() and adds the profile fields, with type fixed to "1".
        Map<String, String> map = getMap();
        map.put("union_id", union_id);
        map.put("nick_name", nick_name);
        map.put("headimg", head_img);
        map.put("openid", open_id);
        map.put("type", "1");

        Flowable<LoginBean> flowable = api.login(map);
        ApiSubscriber<LoginBean> subscriber = new ApiSubscriber<LoginBean>(baseView) {
            @Override
            public void onSuccess(LoginBean data) {
                baseView.hideLoading3();
                // The nickname, avatar and unionid this method received are passed back next to
                // the server's LoginBean, so the view has them without reading the profile again.
                baseView.showLoginSuccess(data, nick_name, head_img, union_id);
            }

            @Override
            public void onError(String msg) {
                // doLogin shows no indicator itself; when reached through the chain, this hide
                // closes the one getWXToken opened.
                baseView.hideLoading3();
            }
        };
        addDisposable(flowable, subscriber);
    }

    public void getWXToken(String code) {
        baseView.showLoading18();
        // A plain HashMap is used instead of getMap(), so whatever getMap() adds is not sent to
        // wxlogin_api; the four entries form an OAuth 2.0 authorization_code exchange.
        HashMap<String, String> map = new HashMap<>();
        map.put("grant_type", "authorization_code");
        map.put("appid", AppConfig.wxAppId);
        map.put("secret", AppConfig.wxAppSecret);
        map.put("code", code);

        Flowable<WXLoginTokenBean> flowable = wxlogin_api.getAccessToken(map);
        ApiSubscriber<WXLoginTokenBean> subscriber = new ApiSubscriber<WXLoginTokenBean>(baseView) {

            @Override
            public void onSuccess(WXLoginTokenBean data) {
                // The indicator stays open here; it closes only at the end of doLogin or on a
                // later error.
                getWXUserInfo(data.access_token, data.openid);
            }

            @Override
            public void onError(String msg) {
                baseView.hideLoading3();
            }
        };
        addDisposable(flowable, subscriber);
    }

    public void getWXUserInfo(String access_token, String open_id) {
        // Only the token and openid from the previous step are sent.
        HashMap<String, String> map = new HashMap<>();
        map.put("access_token", access_token);
        map.put("openid", open_id);

        Flowable<WXLoginUserInfoBean> flowable = wxlogin_api.getUserInfo(map);
        ApiSubscriber<WXLoginUserInfoBean> subscriber = new ApiSubscriber<WXLoginUserInfoBean>(baseView) {

            @Override
            public void onSuccess(WXLoginUserInfoBean data) {
                // open_id is this method's parameter from the token response, not a field of the
                // profile response.
                doLogin(data.unionid, data.nickname, data.headimgurl, open_id);

            }

            @Override
            public void onError(String msg) {
                baseView.hideLoading3();
            }
        };
        addDisposable(flowable, subscriber);
    }
}
