/*
 * Home screen model: balances, counters and flags all arrive as strings, alongside a link, a
 * banner list and ad display settings. Each banner_down entry is a BannerBean whose target_type
 * decides which screen it opens.
 */
package com.welrero.mvp.model;

import java.util.List;

public class HomeBean {

    public String balance;
    public String all_money;
    public String login_day;
    public String is_clock;
    public String is_newcomer;
    public String invite_code;
    public String video_reward;
    public String parent_code;
    public HomeLinkBean show_link;
    public List<BannerBean> banner_down;
    public String is_get_new_ad;
    public HomeAdShowBean ad_show;
    public String all_reward;
    public String check_times;
    public String today_money;
    public String is_new;
    public String coupon_mun;
    public String message_num;
    public String income_today;
    public String my_coin;
    public String all_balance_count;

    public class HomeLinkBean {

        public String id;
        public String link_name;
        public String link;
    }
}
