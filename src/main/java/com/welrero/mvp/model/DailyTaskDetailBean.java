package com.welrero.mvp.model;

import java.util.List;

/**
 * One daily ad with its days. status is one of 未接受, 已接受, 可领取, 已完成.
 */
public class DailyTaskDetailBean {

    public AdBean ad;
    public String total_price;
    public List<DailyItem> daily;

    public static class AdBean {
        public String app_name;
        public String sub_name;
        public String app_image;
    }

    public static class DailyItem {
        public String daily_id;
        public String begin_at;
        public String price;
        public String status;
        public String is_batch_got;
    }
}
