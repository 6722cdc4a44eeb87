/*
 * Holds withdrawal-page data as public string fields, a news list of strings and two CouponsBean
 * values. CouponsBean resolves from this same package, since no import names it.
 */
package com.welrero.mvp.model;

import java.util.List;

public class WithdrawBean {

    public String full_name;
    public String total_num;
    public String need_num;
    public String alipay_account;
    public String balance;
    public String is_bind_wechat;
    public String rem_two;
    public String invite_man;
    public String mobile;
    public String is_newcomer;
    public String need_rem_num;
    public String alipay_name;
    public String is_finished_new;


    public String one_times;
    public List<String> news;

    public CouponsBean withdraw_20;
    public CouponsBean withdraw_50;

}
