package com.welrero.mvp.model;

import java.util.List;

/**
 * Scratch card lobby. time is the wait in seconds until new cards, used when banner_list is empty.
 */
public class LuckyScratchBean {

    private String my_coins;
    private String remain_times;
    private String announcement;
    private List<BannerListBean> banner_list;
    private long time;

    public String getMy_coins() {
        return my_coins;
    }

    public String getRemain_times() {
        return remain_times;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public List<BannerListBean> getBanner_list() {
        return banner_list;
    }

    public long getTime() {
        return time;
    }

    /**
     * One card on offer.
     */
    public static class BannerListBean {

        private String id;
        private String banner;

        public String getId() {
            return id;
        }

        public String getBanner() {
            return banner;
        }
    }
}
