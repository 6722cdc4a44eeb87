package com.welrero.mvp.model;

/**
 * Balance with income and withdrawn totals.
 */
public class MyBalanceBean {

    public String balance;
    public String income_amount;
    public String recr_amount;
}
