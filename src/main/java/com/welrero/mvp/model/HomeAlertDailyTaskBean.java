package com.welrero.mvp.model;

import java.util.List;

/**
 * The daily tab's bundle: is_get "0" means not claimed yet, price is the bundle bonus.
 */
public class HomeAlertDailyTaskBean {

    public String is_get;
    public String price;
    public List<Task> daily_ad;

    public static class Task {
        public String daily_id;
        public AdBean ad;
        public AdDailyBean ad_daily;
    }

    public static class AdBean {
        public String app_name;
        public String app_image;
    }

    public static class AdDailyBean {
        public String price;
    }
}
