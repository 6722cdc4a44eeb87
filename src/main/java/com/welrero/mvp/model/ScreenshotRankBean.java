/*
 * Holds paging values, a my_data rank block, perv_id and next_id, the ranking_list entries with
 * their member data, and the rewards entries. All fields are public and nothing is derived or
 * checked, so page, total and rank come back as text.
 */
package com.welrero.mvp.model;

import java.util.List;

public class ScreenshotRankBean {

    public String page;
    public String total;
    public String last_page;
    public MyDataBean my_data;
    public String start_at;
    public String end_at;
    public String perv_id;
    public String next_id;
    public List<RankingListBean> ranking_list;
    public List<RewardsBean> rewards;

    public static class MyDataBean {

        public String rank;
        public String above;
    }

    public static class RankingListBean {

        public String id;
        public String created_at;
        public String updated_at;
        public String screen_ranking_id;
        public String m_id;
        public String rank;
        public String status;
        public String reward;
        public String credit;
        public MemberBean member;
        /**
         * The element type is unknown, so each item must be cast on use.
         */
        public List<?> user_screens;

        public static class MemberBean {

            public String id;
            public String created_at;
            public String updated_at;
            public String username;
            public String password;
            public String nick_name;
            public String headimg;
            public String pay_password;
            public String is_fake;
            public String status;
        }
    }

    public static class RewardsBean {

        public String id;
        public String screen_ranking_id;
        public String reward;
        public String created_at;
        public String updated_at;
        /**
         * A list of text values for each reward entry, null when absent.
         */
        public List<String> rankings;
    }
}
