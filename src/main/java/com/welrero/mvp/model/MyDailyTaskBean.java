package com.welrero.mvp.model;

/**
 * A daily task of the user.
 */
public class MyDailyTaskBean {

    public String ad_id;
    public String app_name;
    public String app_image;
    public String day;
    public String price;
    public String status;
}
