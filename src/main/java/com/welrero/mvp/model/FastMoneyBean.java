/*
 * Response model for one list entry: app name and image, price, remaining count, tag texts,
 * category ids, and a list of ad_daily entries. Fields are private, with plain getters and
 * setters. Gson fills the fields directly, so the setters do not run during decoding and any logic
 * added to them is skipped there.
 */
package com.welrero.mvp.model;

import java.util.List;

public class FastMoneyBean {

    private String app_image;
    private String app_name;
    private String remain_count;
    private String price;
    private String hot_tag_name;
    private String hot_category_id;
    private String ext_tag_name;
    /**
     * The only int field: a missing key leaves 0, and a value Gson cannot read as an integer, such
     * as "abc", makes decoding fail, whereas hot_category_id stays a string.
     */
    private int category_id;
    private String tag;
    private String id;
    /**
     * Null when the key is absent, so check it before iterating.
     */
    private List<AdDailyBean> ad_daily;
    private List<String> tag_name;

    public String getApp_image() {
        return app_image;
    }

    public void setApp_image(String app_image) {
        this.app_image = app_image;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getRemain_count() {
        return remain_count;
    }

    public void setRemain_count(String remain_count) {
        this.remain_count = remain_count;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getHot_tag_name() {
        return hot_tag_name;
    }

    public void setHot_tag_name(String hot_tag_name) {
        this.hot_tag_name = hot_tag_name;
    }

    public String getHot_category_id() {
        return hot_category_id;
    }

    public void setHot_category_id(String hot_category_id) {
        this.hot_category_id = hot_category_id;
    }

    public String getExt_tag_name() {
        return ext_tag_name;
    }

    public void setExt_tag_name(String ext_tag_name) {
        this.ext_tag_name = ext_tag_name;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<AdDailyBean> getAd_daily() {
        return ad_daily;
    }

    public void setAd_daily(List<AdDailyBean> ad_daily) {
        this.ad_daily = ad_daily;
    }

    public List<String> getTag_name() {
        return tag_name;
    }

    public void setTag_name(List<String> tag_name) {
        this.tag_name = tag_name;
    }

    /**
     * Carries only an id; Gson ignores any other keys inside each ad_daily element.
     */
    public static class AdDailyBean {

        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
