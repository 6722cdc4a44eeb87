/*
 * Runs the WeChat login screen: three buttons open the service agreement page, the official
 * contact dialog, or a WeChat authorization request. The authorization result comes back as bus
 * event 1001 carrying a code string, which is passed to the LoginPresenter, and a successful login
 * arrives in showLoginSuccess. That method fills the shared UserInfo, then enters the main page or
 * continues to mobile binding when the account has no bound mobile.
 */
package com.welrero.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.welrero.R;
import com.welrero.application.AppConfig;
import com.welrero.base.BasePresenter;
import com.welrero.base.BaseActivity;
import com.welrero.mvp.model.EventBusBaseBean;
import com.welrero.mvp.model.LoginBean;
import com.welrero.mvp.model.UserInfo;
import com.welrero.mvp.presenter.LoginPresenter;
import com.welrero.mvp.view.LoginView;
import com.welrero.utils.AppLog;
import com.welrero.utils.DialogUtils;
import com.welrero.utils.ToastUtils;

public class WXLoginActivity extends BaseActivity implements LoginView {
    private IWXAPI wxApi;

    public static void start(Context context) {
        MobclickAgent.onEvent(context, "WXLoginActivity");
        context.startActivity(new Intent(context, WXLoginActivity.class));
    }

    @OnClick({R.id.btn_xy, R.id.btn_login, R.id.btn_kefu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                sendWxLoginRequest();
                break;
            case R.id.btn_kefu:
                DialogUtils.showContactOfficialDialog(this);
                break;
            case R.id.btn_xy:
                WebviewActivity.start(this, "服务协议", "file:////android_asset/xieyi.html", "normaltype");
                break;
        }
    }

    private void sendWxLoginRequest() {
        // The API object is created on the first login tap and reused afterwards.
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(this, AppConfig.wxAppId, true);
        }
        if (!wxApi.isWXAppInstalled()) {
            ToastUtils.show("您还没有安装微信");
        } else {
            SendAuth.Req req = new SendAuth.Req();
            // snsapi_userinfo asks WeChat for access to the user's profile, and state is returned
            // unchanged with the response.
            req.scope = "snsapi_userinfo";
            req.state = "wechat_cs_fun_play";
            AppLog.logInfo("onReq:------>start2");
            wxApi.sendReq(req);
        }

    }

    @Override
    protected void onBusEvent(EventBusBaseBean event) {
        // Only code 1001 is handled; its data is taken to be the authorization code, as a String.
        if (event.getCode() == 1001) {
            String code = (String) event.getData();
            ((LoginPresenter) presenter).getWXToken(code);
        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    protected LoginPresenter newLoginPresenter() {
        // Sets presenter itself as well as returning it, so the field holds this LoginPresenter
        // whatever the caller does with the returned value.
        this.presenter = new LoginPresenter(this);
        return (LoginPresenter) this.presenter;
    }

    @Override
    protected BasePresenter createPresenter() {
        return newLoginPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wxlogin;
    }

    @Override
    public void showLoginSuccess(LoginBean d, final String nickname, final String headimg, final String account) {
        UserInfo.getUserInfo(account).setAccount(account);

        UserInfo.getUserInfo().setUsername(d.username);
        UserInfo.getUserInfo().setToken(d.token);
        UserInfo.getUserInfo().setNickname(nickname);
        UserInfo.getUserInfo().setHeadimg(headimg);
        UserInfo.getUserInfo().setId(d.m_id);
        UserInfo.getUserInfo().setIs_invite_man(d.is_invite_man);
        // Only when is_bind_mobile is "1" is the user id set, the profile saved and this screen
        // closed; otherwise BindMobileActivity receives the account and this screen stays open.
        if (d.is_bind_mobile.equals("1")) {
            UserInfo.getUserInfo().setUser_id(account);
            UserInfo.saveUserInfo();
            MainActivity.startAtPage(this, 0);
            finish();
        } else {
            BindMobileActivity.start(this, account);
        }

    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected void initData() {

    }


}
