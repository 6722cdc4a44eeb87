package com.welrero.mvp.model;

/**
 * The signed-in user. is_bind_mobile is "1" once a phone number is bound.
 */
public class LoginBean {

    public String username;
    public String token;
    public String m_id;
    public String is_invite_man;
    public String is_bind_mobile;
}
