/*
 * Holds a reply made of a code and msg pair plus a list of CouponBeanX entries. Each CouponBeanX
 * links to one CouponBean through its coupon field, giving three levels of nesting: reply, entry,
 * coupon detail. Every value is a String and nothing is parsed or checked, so codes, amounts,
 * levels and day counts reach callers as raw text. Lists and nested objects are returned as the
 * same references that were set.
 */
package com.welrero.mvp.model;

import java.util.List;

public class NewSignRewardBean {

    /**
     * Text, so a check against an expected code must compare Strings, not ints.
     */
    private String code;
    private String msg;
    /**
     * Null until setCoupon is called; each element carries its own nested CouponBean.
     */
    private List<CouponBeanX> coupon;

    public String getCode() {
        return code;
    }

    public List<CouponBeanX> getCoupon() {
        return coupon;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCoupon(List<CouponBeanX> coupon) {
        this.coupon = coupon;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * One entry with its own id, way_type and way_id, an amount, two timestamps, and both a
     * coupon_id and the nested coupon object.
     */
    public static class CouponBeanX {

        private String id;
        private String way_type;
        private String way_id;
        /**
         * Stored apart from the coupon field below; nothing here keeps coupon_id equal to
         * coupon.getId().
         */
        private String coupon_id;
        /**
         * Text; any arithmetic on it needs parsing by the caller, with null and non-numeric values
         * handled there.
         */
        private String amount;
        private String created_at;
        private String updated_at;
        /**
         * Can be null even when coupon_id is set, since the two fields are set by separate
         * setters.
         */
        private CouponBean coupon;

        public String getAmount() {
            return amount;
        }

        public CouponBean getCoupon() {
            return coupon;
        }

        public String getCoupon_id() {
            return coupon_id;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getId() {
            return id;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public String getWay_id() {
            return way_id;
        }

        public String getWay_type() {
            return way_type;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setCoupon(CouponBean coupon) {
            this.coupon = coupon;
        }

        public void setCoupon_id(String coupon_id) {
            this.coupon_id = coupon_id;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public void setWay_id(String way_id) {
            this.way_id = way_id;
        }

        public void setWay_type(String way_type) {
            this.way_type = way_type;
        }

        /**
         * Detail record for a single coupon: ten String fields, each with a plain getter and
         * setter.
         */
        public static class CouponBean {

            private String id;
            private String name;
            private String coupon_type;
            private String type;
            private String value;
            private String min_level;
            /**
             * Text, not an int; a caller working out an expiry must parse it and handle null or
             * non-numeric input.
             */
            private String expire_in_days;
            /**
             * Kept as a String like the other timestamps; no date parsing happens here.
             */
            private String deleted_at;
            private String created_at;
            private String updated_at;

            public String getCoupon_type() {
                return coupon_type;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getDeleted_at() {
                return deleted_at;
            }

            public String getExpire_in_days() {
                return expire_in_days;
            }

            public String getId() {
                return id;
            }

            public String getMin_level() {
                return min_level;
            }

            public String getName() {
                return name;
            }

            public String getType() {
                return type;
            }

            public String getUpdated_at() {
                return updated_at;
            }

            public String getValue() {
                return value;
            }

            public void setCoupon_type(String coupon_type) {
                this.coupon_type = coupon_type;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public void setDeleted_at(String deleted_at) {
                this.deleted_at = deleted_at;
            }

            public void setExpire_in_days(String expire_in_days) {
                this.expire_in_days = expire_in_days;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setMin_level(String min_level) {
                this.min_level = min_level;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setUpdated_at(String updated_at) {
                this.updated_at = updated_at;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
