/*
 * Nested response model: a task holds a list of AdBean entries, and each entry holds a list of
 * RuleBean rules. Every value, even numeric-looking ones such as reward_price, is kept as a
 * string.
 */
package com.welrero.mvp.model;

import java.util.List;

public class AdTaskBean {

    public String id;
    public String app_image;
    public String app_name;
    public String type;
    public String category_id;
    public List<AdBean> list;

    public static class AdBean {

        public String id;
        public String app_image;
        public String category_id;
        public String app_name;
        public List<RuleBean> rule;

        public static class RuleBean {

            public String play_time;
            public String daily_id;
            public String rule;
            public String time;
            public String need_screen;
            public String reward_price;
            public String is_sign;
        }
    }
}
