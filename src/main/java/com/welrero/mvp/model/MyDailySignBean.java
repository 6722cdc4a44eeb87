/*
 * Holds sign-in state as public fields with no accessors, so callers read and write them directly.
 * DayListBean describes one day and ExtListBean one extra entry; the top level and each day each
 * carry their own coupons list. Almost every value is a String; only remain_time and
 * interval_video are ints, and these read 0 when never assigned.
 */
package com.welrero.mvp.model;

import java.util.List;

public class MyDailySignBean {

    public String now_day;
    public String now_day_reward;
    public String is_check;
    public String yesterday_price;
    public String is_new;
    public String is_get_new_ad;
    public String yesterday_success;
    /**
     * Null until assigned; each element's coupons list is a separate field from the top-level
     * coupons.
     */
    public List<DayListBean> day_list;
    public List<String> special_day;
    public List<ExtListBean> ext_list;
    public List<CouponsBean> coupons;

    public static class DayListBean {

        public String day;
        public String price;
        public String is_reward;
        public String is_special;
        public List<CouponsBean> coupons;
    }

    public static class ExtListBean {

        public String id;
        public String get_reward;
        public String finish_count;
        public String price;
        public String video_count;
        public String today_count;
        public String today_reward;
        public String today_finish_check_task;
        public String today_finish_cpl_check_task;
        public String today_finish_video_count;
        public String status;
        /**
         * An int, so it reads 0 rather than null when never assigned, unlike the String fields
         * around it.
         */
        public int remain_time;
        public String today_interval_video_count;
        public String price_type;
        public int interval_video;

        /**
         * Prints id through status only; remain_time, today_interval_video_count, price_type and
         * interval_video are not in the text.
         */
        @Override
        public String toString() {
            return "ExtListBean{" +
                    "id='" + id + '\'' +
                    ", get_reward='" + get_reward + '\'' +
                    ", finish_count='" + finish_count + '\'' +
                    ", price='" + price + '\'' +
                    ", video_count='" + video_count + '\'' +
                    ", today_count='" + today_count + '\'' +
                    ", today_reward='" + today_reward + '\'' +
                    ", today_finish_check_task='" + today_finish_check_task + '\'' +
                    ", today_finish_cpl_check_task='" + today_finish_cpl_check_task + '\'' +
                    ", today_finish_video_count='" + today_finish_video_count + '\'' +
                    ", status='" + status + '\'' +
                    '}';
        }
    }
}
