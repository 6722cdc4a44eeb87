/*
 * Holds one recommended item as a flat set of fields, mostly strings, with a getter and setter for
 * each private field. No method parses, checks or combines values, so counts, prices, times and
 * flags come back exactly as set, or null when never set. Two fields step outside that pattern:
 * daily_id is public with no accessors, and category_id is the only int. The no_invite field is
 * declared near the end, after its accessors, which Java permits.
 */
package com.welrero.mvp.model;

import java.util.List;

public class RecommendBean {

    /**
     * Names such as price, need_count or end_at suggest numbers and times, yet all are stored as
     * strings, so any arithmetic, ordering or date handling must parse at the call site.
     */
    private String advance_charge;
    /**
     * android_package and android_url are stored separately, and nothing here checks that either
     * one is present.
     */
    private String android_package;
    private String android_url;
    private String app_image;
    private String app_name;
    /**
     * The only primitive field: when never set it reads 0 rather than null, so a real 0 and a
     * missing value look the same.
     */
    private int category_id;
    /**
     * Timestamps such as created_at, deleted_at, updated_at and last_lock_at are kept as text in
     * whatever format was set.
     */
    private String created_at;
    private String day_lock_count;
    /**
     * Together with day_lock_count, lock_count, need_count and finish_count, these are text;
     * comparing them as text misorders values, since "12" sorts before "9".
     */
    private String day_need_count;
    private String degree;
    private String deleted_at;
    private String end_at;
    private String finish_count;
    /**
     * first_price and first_price_2 are separate fields with separate accessors; setting one never
     * changes the other.
     */
    private String first_price;
    private String id;
    private String install_expire_time;
    private String ios_url;
    private String is_new;
    /**
     * Flag-like fields such as is_new, is_rem, is_tel and is_wechat stay raw strings; unlike
     * ScreenshotDetailBean, this class offers no helper that turns them into booleans.
     */
    private String is_rem;
    private String is_tel;
    private String is_wechat;
    private String last_lock_at;
    private String limit_area_type;
    /**
     * The limit_* fields are kept unparsed; how areas and start and end times are read is left to
     * the caller.
     */
    private String limit_areas;
    private String limit_end_time;
    private String limit_start_time;
    private String limit_time_type;
    /**
     * lock_count and day_lock_count are separate fields, and nothing here keeps them consistent
     * with each other or with need_count.
     */
    private String lock_count;
    private String market_id;
    private String member_group_ids;
    private String name;
    private String need_count;
    private String operate_id;
    private String play_expire_time;
    private String point;
    private String position;
    private String price;
    private String question_type;
    private String rem_rate;
    /**
     * small_program_id and small_program_image are independent, so one can be set without the
     * other.
     */
    private String small_program_id;
    private String small_program_image;
    private String start_at;
    private String status;
    private String updated_at;
    /**
     * The element type is unknown, so each element must be cast on use; the getter returns the
     * same list object the setter stored.
     */
    private List<?> ad_image;
    private String first_price_2;
    private String seller_id;
    private String seller_price;
    private String sub_name_2;
    /**
     * h5_url and verify_username have accessors further down the class, beside those for
     * no_invite.
     */
    private String h5_url;
    private String screen_type;
    private String remark;
    private String verify_username;
    private String md_type;
    private String tag_type;
    /**
     * Public and without accessors, so it is read and written directly.
     */
    public String daily_id;
    private String title;
    private String sub_name;
    /**
     * tag and tag_type are independent fields, and neither one's accessors touch the other.
     */
    private String tag;

    /**
     * A string, while category_id is an int, so comparing the two needs a conversion first.
     */
    private String hot_category_id;

    /**
     * Each getter returns its field as stored, null included; none supplies a default or a copy.
     */
    public List<?> getAd_image() {
        return ad_image;
    }

    public String getAdvance_charge() {
        return advance_charge;
    }

    public String getAndroid_package() {
        return android_package;
    }

    public String getAndroid_url() {
        return android_url;
    }

    public String getApp_image() {
        return app_image;
    }

    public String getApp_name() {
        return app_name;
    }

    /**
     * Returns 0 when never set.
     */
    public int getCategory_id() {
        return category_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getDay_lock_count() {
        return day_lock_count;
    }

    public String getDay_need_count() {
        return day_need_count;
    }

    public String getDegree() {
        return degree;
    }

    public String getDeleted_at() {
        return deleted_at;
    }

    public String getEnd_at() {
        return end_at;
    }

    public String getFinish_count() {
        return finish_count;
    }

    public String getFirst_price() {
        return first_price;
    }

    public String getFirst_price_2() {
        return first_price_2;
    }

    public String getHot_category_id() {
        return hot_category_id;
    }

    /**
     * id is a string, so equality checks need equals rather than ==.
     */
    public String getId() {
        return id;
    }

    public String getInstall_expire_time() {
        return install_expire_time;
    }

    public String getIos_url() {
        return ios_url;
    }

    public String getIs_new() {
        return is_new;
    }

    public String getIs_rem() {
        return is_rem;
    }

    public String getIs_tel() {
        return is_tel;
    }

    public String getIs_wechat() {
        return is_wechat;
    }

    public String getLast_lock_at() {
        return last_lock_at;
    }

    public String getLimit_area_type() {
        return limit_area_type;
    }

    public String getLimit_areas() {
        return limit_areas;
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

    public String getLock_count() {
        return lock_count;
    }

    public String getMarket_id() {
        return market_id;
    }

    public String getMember_group_ids() {
        return member_group_ids;
    }

    public String getName() {
        return name;
    }

    public String getNeed_count() {
        return need_count;
    }

    public String getOperate_id() {
        return operate_id;
    }

    public String getPlay_expire_time() {
        return play_expire_time;
    }

    public String getPoint() {
        return point;
    }

    public String getPosition() {
        return position;
    }

    public String getPrice() {
        return price;
    }

    public String getQuestion_type() {
        return question_type;
    }

    public String getRem_rate() {
        return rem_rate;
    }

    public String getRemark() {
        return remark;
    }

    public String getScreen_type() {
        return screen_type;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public String getSeller_price() {
        return seller_price;
    }

    public String getSmall_program_id() {
        return small_program_id;
    }

    public String getSmall_program_image() {
        return small_program_image;
    }

    public String getStart_at() {
        return start_at;
    }

    public String getStatus() {
        return status;
    }

    public String getSub_name() {
        return sub_name;
    }

    public String getSub_name_2() {
        return sub_name_2;
    }

    public String getTag() {
        return tag;
    }

    /**
     * title, name, app_name, sub_name and sub_name_2 are all separate text fields; no getter falls
     * back to another when its own field is null.
     */
    public String getTitle() {
        return title;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    /**
     * Setters assign without checks, so null, empty or malformed text is accepted and later
     * returned unchanged.
     */
    public void setAd_image(List<?> ad_image) {
        this.ad_image = ad_image;
    }

    public void setAdvance_charge(String advance_charge) {
        this.advance_charge = advance_charge;
    }

    public void setAndroid_package(String android_package) {
        this.android_package = android_package;
    }

    public void setAndroid_url(String android_url) {
        this.android_url = android_url;
    }

    public void setApp_image(String app_image) {
        this.app_image = app_image;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    /**
     * Takes an int, so a caller holding text must parse it first and decide how to handle a
     * NumberFormatException.
     */
    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDay_lock_count(String day_lock_count) {
        this.day_lock_count = day_lock_count;
    }

    public void setDay_need_count(String day_need_count) {
        this.day_need_count = day_need_count;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public void setDeleted_at(String deleted_at) {
        this.deleted_at = deleted_at;
    }

    public void setEnd_at(String end_at) {
        this.end_at = end_at;
    }

    public void setFinish_count(String finish_count) {
        this.finish_count = finish_count;
    }

    public void setFirst_price(String first_price) {
        this.first_price = first_price;
    }

    public void setFirst_price_2(String first_price_2) {
        this.first_price_2 = first_price_2;
    }

    public void setHot_category_id(String hot_category_id) {
        this.hot_category_id = hot_category_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInstall_expire_time(String install_expire_time) {
        this.install_expire_time = install_expire_time;
    }

    public void setIos_url(String ios_url) {
        this.ios_url = ios_url;
    }

    public void setIs_new(String is_new) {
        this.is_new = is_new;
    }

    public void setIs_rem(String is_rem) {
        this.is_rem = is_rem;
    }

    public void setIs_tel(String is_tel) {
        this.is_tel = is_tel;
    }

    public void setIs_wechat(String is_wechat) {
        this.is_wechat = is_wechat;
    }

    public void setLast_lock_at(String last_lock_at) {
        this.last_lock_at = last_lock_at;
    }

    public void setLimit_area_type(String limit_area_type) {
        this.limit_area_type = limit_area_type;
    }

    public void setLimit_areas(String limit_areas) {
        this.limit_areas = limit_areas;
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

    public void setLock_count(String lock_count) {
        this.lock_count = lock_count;
    }

    public void setMarket_id(String market_id) {
        this.market_id = market_id;
    }

    public void setMember_group_ids(String member_group_ids) {
        this.member_group_ids = member_group_ids;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNeed_count(String need_count) {
        this.need_count = need_count;
    }

    public void setOperate_id(String operate_id) {
        this.operate_id = operate_id;
    }

    public void setPlay_expire_time(String play_expire_time) {
        this.play_expire_time = play_expire_time;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setQuestion_type(String question_type) {
        this.question_type = question_type;
    }

    public void setRem_rate(String rem_rate) {
        this.rem_rate = rem_rate;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setScreen_type(String screen_type) {
        this.screen_type = screen_type;
    }

    /**
     * The parameter is spelled sellar_id, but the assignment targets seller_id, so getSeller_id
     * sees the value.
     */
    public void setSeller_id(String sellar_id) {
        this.seller_id = sellar_id;
    }

    public void setSeller_price(String seller_price) {
        this.seller_price = seller_price;
    }

    public void setSmall_program_id(String small_program_id) {
        this.small_program_id = small_program_id;
    }

    public void setSmall_program_image(String small_program_image) {
        this.small_program_image = small_program_image;
    }

    public void setStart_at(String start_at) {
        this.start_at = start_at;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSub_name(String sub_name) {
        this.sub_name = sub_name;
    }

    public void setSub_name_2(String sub_name_2) {
        this.sub_name_2 = sub_name_2;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    /**
     * Same plain pattern as the accessors above, just placed after the setters.
     */
    public String getH5_url() {
        return h5_url;
    }

    public void setH5_url(String h5_url) {
        this.h5_url = h5_url;
    }

    public String getVerify_username() {
        return verify_username;
    }

    public void setVerify_username(String verify_username) {
        this.verify_username = verify_username;
    }

    /**
     * Reads no_invite, whose declaration comes a few lines below; the order of field declarations
     * does not matter to methods in Java.
     */
    public String getNo_invite() {
        return no_invite;
    }

    public void setNo_invite(String no_invite) {
        this.no_invite = no_invite;
    }

    /**
     * Declared after its accessors, it still starts as null like every other reference field.
     */
    private String no_invite;

    /**
     * md_type and tag_type follow the same get and set pattern and are never derived from other
     * fields.
     */
    public String getMd_type() {
        return md_type;
    }

    public void setMd_type(String md_type) {
        this.md_type = md_type;
    }

    public String getTag_type() {
        return tag_type;
    }

    public void setTag_type(String tag_type) {
        this.tag_type = tag_type;
    }
}
