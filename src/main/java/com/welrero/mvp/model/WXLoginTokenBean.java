package com.welrero.mvp.model;

/**
 * WeChat access token.
 */
public class WXLoginTokenBean {

    public String access_token;
    public String openid;
}
