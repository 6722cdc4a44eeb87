package com.welrero.mvp.model;

/**
 * A double or trial card. amount is a count held as text; coupon.value is the card's value.
 */
public class CouponsBean {

    public String id;
    public String coupon_id;
    public String amount;
    public String status;
    public String can_use;
    public String expiry_date;
    public String give_coupons;
    public AdBean ad;
    public CouponBean coupon;

    /**
     * The task the card is bound to; null when it can be used anywhere.
     */
    public static class AdBean {
        public String id;
        public String title;
    }

    /**
     * type "1" is a double card, "2" a trial card.
     */
    public static class CouponBean {
        public String name;
        public String coupon_type;
        public String value;
        public String type;
        public String min_level;
    }
}
