/*
 * Holds two string fields, can_band and parent_invite_code, with no logic.
 */
package com.welrero.mvp.model;

public class UserInviteBean {

    public String can_band;
    public String parent_invite_code;
}
