package com.welrero.mvp.model;

/**
 * One day of invite results.
 */
public class InviteRecordBean {

    public String created_at;
    public String member_total;
    public String amount;
    public String avg;
}
