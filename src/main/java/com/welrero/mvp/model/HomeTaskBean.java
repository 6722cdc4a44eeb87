package com.welrero.mvp.model;

import java.util.List;

/**
 * A task offered by the home dialog. type "2" is a game; rule lists the reward per day otherwise.
 */
public class HomeTaskBean {

    public String id;
    public String daily_id;
    public String type;
    public String price;
    public String first_price;
    public String first_price_2;
    public String sub_name;
    public String sub_name_2;
    public String degree;
    public String app_image;
    public String app_name;
    public List<Rule> rule;

    public static class Rule {
        public String time;
        public String reward_price;
    }
}
