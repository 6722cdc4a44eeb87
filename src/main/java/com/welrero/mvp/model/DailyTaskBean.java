package com.welrero.mvp.model;

import android.text.TextUtils;
import java.util.List;

/**
 * Today's daily task bundle. expired_time is a count of seconds held as text.
 */
public class DailyTaskBean {

    public List<Task> daily;
    public String over_count;
    public String total;
    public String expired_time;
    public String all_price;
    public String video;
    public String video_price;

    /**
     * One app of the bundle. play_time is in minutes.
     */
    public static class Task {
        public String daily_id;
        public String app_image;
        public String app_name;
        public String price;
        public String play_time;
        public String status;
        public String user_start_at;
        public String android_url;
        public String android_package;
        public String h5_url;

        public boolean isApkUrl() {
            return !TextUtils.isEmpty(android_url);
        }

        public boolean isH5Url() {
            return !TextUtils.isEmpty(h5_url);
        }
    }
}
