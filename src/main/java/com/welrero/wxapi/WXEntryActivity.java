/*
 * WeChat starts this screen. onCreate and onNewIntent both pass the intent to a newly created API
 * object, which calls back onReq or onResp. Every path ends in finish, including an intent the API
 * does not handle.
 */
package com.welrero.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.welrero.application.AppConfig;
import com.welrero.mvp.model.EventBusBaseBean;
import com.welrero.utils.EventBusUtils;

/**
 * Receives WeChat's answers. A granted sign-in posts event 1001 with the auth code, which
 * WXLoginActivity exchanges for a token; any other answer just closes this screen.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent keeps getIntent current when this instance is reused.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        if (!WXAPIFactory.createWXAPI(this, AppConfig.wxAppId, false).handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only a sign-in answer with ERR_OK carries a usable code. Share answers and failed or
        // cancelled sign-ins post nothing.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBusUtils.post(new EventBusBaseBean(1001, ((SendAuth.Resp) resp).code));
        }
        finish();
    }
}
