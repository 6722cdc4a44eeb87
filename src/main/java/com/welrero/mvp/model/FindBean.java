/*
 * Response model for a feed page with four summary strings (times, rewards, seconds, min_price).
 * It also holds a found_list of small records with id, seconds and min_price, and a list of
 * ListBean records with amount, event text, user and app details. All values are strings, so
 * numeric-looking fields must be parsed before arithmetic. FindAdBean wraps a single ListBean for
 * display, and toString on this class and on ListBean prints every field.
 */
package com.welrero.mvp.model;

import java.util.List;

public class FindBean {

    /**
     * Kept as text and null when the key is missing; Double.parseDouble throws on both null and
     * "".
     */
    private String times;
    private String rewards;
    private String seconds;
    private String min_price;
    /**
     * Null when the key is absent; each element keeps only id, seconds and min_price, and unknown
     * keys are dropped.
     */
    private List<FoundListBean> found_list;
    /**
     * Each element is a ListBean that FindAdBean can wrap as one row.
     */
    private List<ListBean> list;

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public String getRewards() {
        return rewards;
    }

    public void setRewards(String rewards) {
        this.rewards = rewards;
    }

    public String getSeconds() {
        return seconds;
    }

    public void setSeconds(String seconds) {
        this.seconds = seconds;
    }

    public String getMin_price() {
        return min_price;
    }

    public void setMin_price(String min_price) {
        this.min_price = min_price;
    }

    public List<FoundListBean> getFound_list() {
        return found_list;
    }

    public void setFound_list(List<FoundListBean> found_list) {
        this.found_list = found_list;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Strings are wrapped in single quotes and lists use their own toString. For example, times
     * "3" with every other field missing prints FindBean{times='3', rewards='null',
     * seconds='null', min_price='null', found_list=null, list=null}. A null string therefore shows
     * as 'null', the same as the text "null".
     */
    @Override
    public String toString() {
        return "FindBean{" +
                "times='" + times + '\'' +
                ", rewards='" + rewards + '\'' +
                ", seconds='" + seconds + '\'' +
                ", min_price='" + min_price + '\'' +
                ", found_list=" + found_list +
                ", list=" + list +
                '}';
    }

    /**
     * Has no toString, so inside FindBean.toString each element prints as its class name and hash.
     */
    public static class FoundListBean {

        private String id;
        private String seconds;
        private String min_price;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSeconds() {
            return seconds;
        }

        public void setSeconds(String seconds) {
            this.seconds = seconds;
        }

        public String getMin_price() {
            return min_price;
        }

        public void setMin_price(String min_price) {
            this.min_price = min_price;
        }
    }

    /**
     * One record per list entry, pairing amount, event and event_desc with nick_name, head_img,
     * app_image and app_title.
     */
    public static class ListBean {

        private String id;
        private String detail_no;
        private String m_id;
        /**
         * Kept as text, so the digits appear exactly as sent; for example "0.30" keeps its
         * trailing zero, which a double would drop.
         */
        private String amount;
        private String created_at;
        private String event;
        private String ad_id;
        private String type;
        private String event_desc;
        private String head_img;
        private String nick_name;
        private String app_image;
        private String app_title;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDetail_no() {
            return detail_no;
        }

        public void setDetail_no(String detail_no) {
            this.detail_no = detail_no;
        }

        public String getM_id() {
            return m_id;
        }

        public void setM_id(String m_id) {
            this.m_id = m_id;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getEvent() {
            return event;
        }

        public void setEvent(String event) {
            this.event = event;
        }

        public String getAd_id() {
            return ad_id;
        }

        public void setAd_id(String ad_id) {
            this.ad_id = ad_id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getEvent_desc() {
            return event_desc;
        }

        public void setEvent_desc(String event_desc) {
            this.event_desc = event_desc;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getApp_image() {
            return app_image;
        }

        public void setApp_image(String app_image) {
            this.app_image = app_image;
        }

        public String getApp_title() {
            return app_title;
        }

        public void setApp_title(String app_title) {
            this.app_title = app_title;
        }

        /**
         * Prints all thirteen fields in declaration order, each quoted; FindBean.toString shows
         * this for each list element.
         */
        @Override
        public String toString() {
            return "ListBean{" +
                    "id='" + id + '\'' +
                    ", detail_no='" + detail_no + '\'' +
                    ", m_id='" + m_id + '\'' +
                    ", amount='" + amount + '\'' +
                    ", created_at='" + created_at + '\'' +
                    ", event='" + event + '\'' +
                    ", ad_id='" + ad_id + '\'' +
                    ", type='" + type + '\'' +
                    ", event_desc='" + event_desc + '\'' +
                    ", head_img='" + head_img + '\'' +
                    ", nick_name='" + nick_name + '\'' +
                    ", app_image='" + app_image + '\'' +
                    ", app_title='" + app_title + '\'' +
                    '}';
        }
    }
}
