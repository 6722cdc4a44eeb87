package com.welrero.mvp.model;

/**
 * Invite summary. dirname is the image shared with the invite code.
 */
public class InviteIncomeBean {

    public String user_total;
    public String amount;
    public String wait_amount;
    public String invite_code;
    public String dirname;
    public String invite_man;
}
