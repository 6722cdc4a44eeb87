/*
 * Holds one record made of 59 String fields, one int field and two lists, held with plain
 * accessors. Values pass through unchanged: there is no parsing, no defaulting and no cross-field
 * check, so every String stays null until set and category_id stays 0. Two nested types fill the
 * lists, AdDailyBean for ad_daily and AdImageBean for ad_image, and AdImageBean points back to a
 * record through its ad_id text. Getters return the stored references, so list changes made by a
 * caller show up in the bean.
 */
package com.welrero.mvp.model;

import java.util.List;

public class NewUserTaskAdBean {

    /**
     * Both platform URLs are kept side by side as plain text; nothing here picks one by platform.
     */
    private String android_url;
    private String ios_url;
    /**
     * Counters such as lock_count, need_count, day_lock_count, day_need_count and finish_count are
     * all Strings; comparing "9" with "10" as text puts "10" first, so any ordering must parse
     * them.
     */
    private String lock_count;
    /**
     * Text, so matching it with an AdImageBean's ad_id needs String equals, not ==.
     */
    private String id;
    private String name;
    private String remark;
    /**
     * The only int scalar in the class, so it reads 0 when never set, while its neighbor
     * hot_category_id stays null.
     */
    private int category_id;
    private String hot_category_id;
    private String title;
    private String sub_name;
    /**
     * A second sub_name held separately; no fallback from one to the other happens here.
     */
    private String sub_name_2;
    private String need_count;
    /**
     * price, seller_price, first_price, first_price_2, all_price and advance_charge are
     * independent Strings; no sum or relation among them is computed or kept.
     */
    private String price;
    private String seller_price;
    private String first_price;
    private String first_price_2;
    /**
     * start_at and end_at are not compared, so an end before the start is kept as given.
     */
    private String start_at;
    private String end_at;
    private String advance_charge;
    /**
     * created_at, updated_at, deleted_at and last_lock_at stay as text; any date handling is up to
     * callers.
     */
    private String created_at;
    private String updated_at;
    private String deleted_at;
    private String app_image;
    private String app_name;
    private String small_program_image;
    /**
     * Fields such as is_wechat, is_tel, is_new and is_rem are text, not booleans, so a test must
     * compare with the exact String the data carries.
     */
    private String is_wechat;
    private String is_tel;
    private String android_package;
    /**
     * Held as one String; splitting it into separate ids, if needed, is left to callers.
     */
    private String member_group_ids;
    private String question_type;
    /**
     * A single String like member_group_ids; it and limit_area_type are not read together here.
     */
    private String limit_areas;
    private String limit_area_type;
    /**
     * limit_start_time, limit_end_time and limit_time_type are stored apart and never checked
     * against each other or the clock here.
     */
    private String limit_end_time;
    private String limit_start_time;
    private String limit_time_type;
    private String screen_type;
    private String market_id;
    /**
     * market_id, seller_id and operate_id are text; comparing them with == tests references rather
     * than content.
     */
    private String seller_id;
    private String is_new;
    /**
     * A single String here, unlike the List<String> tag in NewRunningTaskBean.DataBean, so the two
     * cannot be used interchangeably.
     */
    private String tag;
    /**
     * play_expire_time and install_expire_time are kept as text; no conversion happens here.
     */
    private String play_expire_time;
    private String install_expire_time;
    private String is_rem;
    /**
     * rem_rate, point and degree are text; any numeric use needs parsing first.
     */
    private String rem_rate;
    private String point;
    private String degree;
    private String finish_count;
    private String all_price;
    private String day_lock_count;
    private String last_lock_at;
    private String day_need_count;
    private String tag_type;
    private String verify_username;
    private String no_invite;
    /**
     * Text and null until set, so status checks compare Strings and must allow for null.
     */
    private String status;
    private String md_type;
    private String operate_id;
    private String position;
    /**
     * h5_url and small_program_id sit beside the platform URLs with no rule here for which one is
     * used.
     */
    private String h5_url;
    private String small_program_id;

    /**
     * Null until setAd_daily is called; each AdDailyBean holds only an id.
     */
    private List<AdDailyBean> ad_daily;
    /**
     * Null until setAd_image is called; getAd_image returns this list itself.
     */
    private List<AdImageBean> ad_image;

    public String getAndroid_url() {
        return android_url;
    }

    public String getIos_url() {
        return ios_url;
    }

    public String getLock_count() {
        return lock_count;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
    }

    public int getCategory_id() {
        return category_id;
    }

    public String getHot_category_id() {
        return hot_category_id;
    }

    public String getTitle() {
        return title;
    }

    public String getSub_name() {
        return sub_name;
    }

    public String getSub_name_2() {
        return sub_name_2;
    }

    public String getNeed_count() {
        return need_count;
    }

    public String getPrice() {
        return price;
    }

    public String getSeller_price() {
        return seller_price;
    }

    public String getFirst_price() {
        return first_price;
    }

    public String getFirst_price_2() {
        return first_price_2;
    }

    public String getStart_at() {
        return start_at;
    }

    public String getEnd_at() {
        return end_at;
    }

    public String getAdvance_charge() {
        return advance_charge;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public String getDeleted_at() {
        return deleted_at;
    }

    public String getApp_image() {
        return app_image;
    }

    public String getApp_name() {
        return app_name;
    }

    public String getSmall_program_image() {
        return small_program_image;
    }

    public String getIs_wechat() {
        return is_wechat;
    }

    public String getIs_tel() {
        return is_tel;
    }

    public String getAndroid_package() {
        return android_package;
    }

    public String getMember_group_ids() {
        return member_group_ids;
    }

    public String getQuestion_type() {
        return question_type;
    }

    public String getLimit_areas() {
        return limit_areas;
    }

    public String getLimit_area_type() {
        return limit_area_type;
    }

    public String getLimit_end_time() {
        return limit_end_time;
    }

    public String getLimit_start_time() {
        return limit_start_time;
    }

    public String getLimit_time_type() {
        return limit_time_type;
    }

    public String getScreen_type() {
        return screen_type;
    }

    public String getMarket_id() {
        return market_id;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public String getIs_new() {
        return is_new;
    }

    public String getTag() {
        return tag;
    }

    public String getPlay_expire_time() {
        return play_expire_time;
    }

    public String getInstall_expire_time() {
        return install_expire_time;
    }

    public String getIs_rem() {
        return is_rem;
    }

    public String getRem_rate() {
        return rem_rate;
    }

    public String getPoint() {
        return point;
    }

    public String getDegree() {
        return degree;
    }

    public String getFinish_count() {
        return finish_count;
    }

    public String getAll_price() {
        return all_price;
    }

    public String getDay_lock_count() {
        return day_lock_count;
    }

    public String getLast_lock_at() {
        return last_lock_at;
    }

    public String getDay_need_count() {
        return day_need_count;
    }

    public String getTag_type() {
        return tag_type;
    }

    public String getVerify_username() {
        return verify_username;
    }

    public String getNo_invite() {
        return no_invite;
    }

    public String getStatus() {
        return status;
    }

    public String getMd_type() {
        return md_type;
    }

    public String getOperate_id() {
        return operate_id;
    }

    public String getPosition() {
        return position;
    }

    public String getH5_url() {
        return h5_url;
    }

    public String getSmall_program_id() {
        return small_program_id;
    }

    /**
     * Returns the stored list, so adding or removing elements through it changes this bean.
     */
    public List<AdDailyBean> getAd_daily() {
        return ad_daily;
    }

    public List<AdImageBean> getAd_image() {
        return ad_image;
    }

    public void setAndroid_url(String android_url) {
        this.android_url = android_url;
    }

    public void setIos_url(String ios_url) {
        this.ios_url = ios_url;
    }

    public void setLock_count(String lock_count) {
        this.lock_count = lock_count;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public void setHot_category_id(String hot_category_id) {
        this.hot_category_id = hot_category_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSub_name(String sub_name) {
        this.sub_name = sub_name;
    }

    public void setSub_name_2(String sub_name_2) {
        this.sub_name_2 = sub_name_2;
    }

    public void setNeed_count(String need_count) {
        this.need_count = need_count;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSeller_price(String seller_price) {
        this.seller_price = seller_price;
    }

    public void setFirst_price(String first_price) {
        this.first_price = first_price;
    }

    public void setFirst_price_2(String first_price_2) {
        this.first_price_2 = first_price_2;
    }

    public void setStart_at(String start_at) {
        this.start_at = start_at;
    }

    public void setEnd_at(String end_at) {
        this.end_at = end_at;
    }

    public void setAdvance_charge(String advance_charge) {
        this.advance_charge = advance_charge;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setDeleted_at(String deleted_at) {
        this.deleted_at = deleted_at;
    }

    public void setApp_image(String app_image) {
        this.app_image = app_image;
    }

    public void setSmall_program_image(String small_program_image) {
        this.small_program_image = small_program_image;
    }

    public void setIs_wechat(String is_wechat) {
        this.is_wechat = is_wechat;
    }

    public void setIs_tel(String is_tel) {
        this.is_tel = is_tel;
    }

    public void setAndroid_package(String android_package) {
        this.android_package = android_package;
    }

    public void setMember_group_ids(String member_group_ids) {
        this.member_group_ids = member_group_ids;
    }

    public void setQuestion_type(String question_type) {
        this.question_type = question_type;
    }

    public void setLimit_areas(String limit_areas) {
        this.limit_areas = limit_areas;
    }

    public void setLimit_area_type(String limit_area_type) {
        this.limit_area_type = limit_area_type;
    }

    public void setLimit_end_time(String limit_end_time) {
        this.limit_end_time = limit_end_time;
    }

    public void setLimit_start_time(String limit_start_time) {
        this.limit_start_time = limit_start_time;
    }

    public void setLimit_time_type(String limit_time_type) {
        this.limit_time_type = limit_time_type;
    }

    public void setScreen_type(String screen_type) {
        this.screen_type = screen_type;
    }

    public void setMarket_id(String market_id) {
        this.market_id = market_id;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public void setIs_new(String is_new) {
        this.is_new = is_new;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setPlay_expire_time(String play_expire_time) {
        this.play_expire_time = play_expire_time;
    }

    public void setInstall_expire_time(String install_expire_time) {
        this.install_expire_time = install_expire_time;
    }

    public void setIs_rem(String is_rem) {
        this.is_rem = is_rem;
    }

    public void setRem_rate(String rem_rate) {
        this.rem_rate = rem_rate;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public void setFinish_count(String finish_count) {
        this.finish_count = finish_count;
    }

    public void setAll_price(String all_price) {
        this.all_price = all_price;
    }

    public void setDay_lock_count(String day_lock_count) {
        this.day_lock_count = day_lock_count;
    }

    public void setLast_lock_at(String last_lock_at) {
        this.last_lock_at = last_lock_at;
    }

    public void setDay_need_count(String day_need_count) {
        this.day_need_count = day_need_count;
    }

    public void setTag_type(String tag_type) {
        this.tag_type = tag_type;
    }

    public void setVerify_username(String verify_username) {
        this.verify_username = verify_username;
    }

    public void setNo_invite(String no_invite) {
        this.no_invite = no_invite;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setMd_type(String md_type) {
        this.md_type = md_type;
    }

    public void setOperate_id(String operate_id) {
        this.operate_id = operate_id;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setH5_url(String h5_url) {
        this.h5_url = h5_url;
    }

    public void setSmall_program_id(String small_program_id) {
        this.small_program_id = small_program_id;
    }

    public void setAd_daily(List<AdDailyBean> ad_daily) {
        this.ad_daily = ad_daily;
    }

    public void setAd_image(List<AdImageBean> ad_image) {
        this.ad_image = ad_image;
    }

    /**
     * Carries a single id String with a getter and a setter.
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

    /**
     * One image entry; its ad_id is text and is not checked against any outer id.
     */
    public static class AdImageBean {

        private String id;
        private String ad_id;
        /**
         * Kept exactly as received; no parsing or check is applied.
         */
        private String image;

        public String getAd_id() {
            return ad_id;
        }

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public void setAd_id(String ad_id) {
            this.ad_id = ad_id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }

}
