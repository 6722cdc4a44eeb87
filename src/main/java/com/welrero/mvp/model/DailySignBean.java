/*
 * A plain holder of four public text fields, with no behaviour.
 */
package com.welrero.mvp.model;

/**
 * Old clock-in summary.
 */
public class DailySignBean {

    public String adv_red_pack_img;
    public String amount;
    public String clock_in_day;
    public String clock_day;
}
