/*
 * Three public text fields of the profile, with no logic or checks.
 */
package com.welrero.mvp.model;

/**
 * WeChat user profile.
 */
public class WXLoginUserInfoBean {

    public String unionid;
    public String nickname;
    public String headimgurl;
}
