/*
 * Holds a titled list of task entries, each a DataBean. The outer class keeps title and data
 * behind getters and setters; DataBean mixes two public fields, countdown and quickly, with
 * private fields that have accessors. getTime is the only method that computes a value: it turns
 * the countdown text into a long and falls back to 0. toString builds a one-line dump of a
 * DataBean's fields.
 */
package com.welrero.mvp.model;

import android.text.TextUtils;

import java.util.List;

public class NewRunningTaskBean {

    private String title;
    /**
     * Null until setData is called; getData returns this same list, not a copy.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public String getTitle() {
        return title;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * One task entry; its private fields go through getters and setters, while countdown and
     * quickly are read and written as fields.
     */
    public static class DataBean {

        /**
         * Public and without a setter, so it is assigned directly; getTime reads it and toString
         * prints it.
         */
        public String countdown;

        /**
         * Public, with no accessor, and left out of toString, so it is reachable only by direct
         * field access.
         */
        public String quickly;
        /**
         * int fields such as id, category_id, is_over, task_count and day read 0 when never set,
         * while the String fields stay null.
         */
        private int id;
        private String title;
        private String name;
        private String h5_url;
        private String sub_name;
        private String app_name;
        private String app_image;
        private String price;
        private int category_id;
        private int is_over;
        private int task_count;
        private String created_at;
        private int day;
        private String status;
        private String ad_type;
        private String first_price;
        private String created_at_date;
        private String ad_id;
        private String refused;
        private String status_text;
        /**
         * Null until setTag is called; getTag hands back the stored list itself.
         */
        private List<String> tag;

        public String getAd_id() {
            return ad_id;
        }

        public String getAd_type() {
            return ad_type;
        }

        public String getApp_image() {
            return app_image;
        }

        public String getApp_name() {
            return app_name;
        }

        public int getCategory_id() {
            return category_id;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getCreated_at_date() {
            return created_at_date;
        }

        public int getDay() {
            return day;
        }

        public String getFirst_price() {
            return first_price;
        }

        public String getH5_url() {
            return h5_url;
        }

        public int getId() {
            return id;
        }

        public int getIs_over() {
            return is_over;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getRefused() {
            return refused;
        }

        public String getStatus() {
            return status;
        }

        public String getStatus_text() {
            return status_text;
        }

        public String getSub_name() {
            return sub_name;
        }

        public List<String> getTag() {
            return tag;
        }

        public int getTask_count() {
            return task_count;
        }

        /**
         * Countdown as a number; 0 when it is missing or not a valid number.
         */
        public long getTime() {
            // Null and "" both return here through TextUtils.isEmpty, so Long.parseLong is never
            // given null.
            if (TextUtils.isEmpty(countdown)) {
                return 0;
            }
            // Starts at 0 so that a failed parse leaves 0 as the result: "120" gives 120, while
            // "1.5", " 120" with a leading space, or a value beyond Long.MAX_VALUE throw
            // NumberFormatException and yield 0.
            long l = 0;
            try {
                // Accepts an optional sign followed by decimal digits, so "+30" parses to 30 and
                // "-5" to -5.
                l = Long.parseLong(countdown);
            } catch (NumberFormatException e) {
            }
            // The value is not clamped, so a negative countdown text comes back as a negative
            // long.
            return l;
        }

        public String getTitle() {
            return title;
        }

        public void setAd_id(String ad_id) {
            this.ad_id = ad_id;
        }

        public void setAd_type(String ad_type) {
            this.ad_type = ad_type;
        }

        public void setApp_image(String app_image) {
            this.app_image = app_image;
        }

        public void setApp_name(String app_name) {
            this.app_name = app_name;
        }

        public void setCategory_id(int category_id) {
            this.category_id = category_id;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setCreated_at_date(String created_at_date) {
            this.created_at_date = created_at_date;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public void setFirst_price(String first_price) {
            this.first_price = first_price;
        }

        public void setH5_url(String h5_url) {
            this.h5_url = h5_url;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_over(int is_over) {
            this.is_over = is_over;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setRefused(String refused) {
            this.refused = refused;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStatus_text(String status_text) {
            this.status_text = status_text;
        }

        public void setSub_name(String sub_name) {
            this.sub_name = sub_name;
        }

        public void setTag(List<String> tag) {
            this.tag = tag;
        }

        public void setTask_count(int task_count) {
            this.task_count = task_count;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public String toString() {
            // Prints every private field plus countdown in one line; quickly is left out, and tag
            // is rendered by the list's own toString.
            return "DataBean{" +
                    "id=" + id +
                    ", countdown='" + countdown + '\'' +
                    ", title='" + title + '\'' +
                    ", name='" + name + '\'' +
                    ", h5_url='" + h5_url + '\'' +
                    ", sub_name='" + sub_name + '\'' +
                    ", app_name='" + app_name + '\'' +
                    ", app_image='" + app_image + '\'' +
                    ", price='" + price + '\'' +
                    ", category_id=" + category_id +
                    ", is_over=" + is_over +
                    ", task_count=" + task_count +
                    ", created_at='" + created_at + '\'' +
                    ", day=" + day +
                    ", status='" + status + '\'' +
                    ", ad_type='" + ad_type + '\'' +
                    ", first_price='" + first_price + '\'' +
                    ", created_at_date='" + created_at_date + '\'' +
                    ", ad_id='" + ad_id + '\'' +
                    ", refused='" + refused + '\'' +
                    ", status_text='" + status_text + '\'' +
                    ", tag=" + tag +
                    '}';
        }
    }
}
