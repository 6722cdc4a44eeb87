/*
 * Public mutable fields with no logic; every count is text, so it must be parsed before being
 * compared with a list's size.
 */
package com.welrero.mvp.model;

import java.util.List;

/**
 * Sign-in detail: the tasks of today and how many are done. Counts are held as text.
 */
public class MyDailySignDetailBean {

    public String type;
    public String first_ad_finish_count;
    /**
     * Entries of first_ad_list carry status and daily_id, which second_ad_list entries lack.
     */
    public List<FirstAdListBean> first_ad_list;
    public String second_ad_finish_count;
    public List<SecondAdListBean> second_ad_list;
    public String need_video;
    public String interactive_finish_count;
    public String today_finish_check_task;
    public String today_finish_cpl_check_task;
    /**
     * CouponsBean is neither nested nor imported here, so it resolves to a type in this package.
     */
    public List<CouponsBean> coupons;

    public static class FirstAdListBean {
        public String id;
        public String daily_id;
        public String app_name;
        public String app_image;
        public String status;
    }

    public static class SecondAdListBean {
        public String id;
        public String app_name;
        public String app_image;
    }
}
