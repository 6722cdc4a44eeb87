package com.welrero.mvp.model;

/**
 * Reward of the limited-time welfare.
 */
public class LimitedRewardBean {

    public String amount;
}
