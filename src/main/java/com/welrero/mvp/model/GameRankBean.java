/*
 * Ranking page model with paging strings (page, last_page, total), the bounds start_at and end_at,
 * and the ids perv_id and next_id. It also holds my_data with above and rank, the reward tiers,
 * and the ranking list. Each ranking entry nests user games, each game's ad and that ad's images,
 * plus a member record.
 */
package com.welrero.mvp.model;

import java.util.List;

public class GameRankBean {

    public String last_page;
    public String total;
    public String page;
    public String start_at;
    public String end_at;
    public String perv_id;
    public String next_id;
    public MyDataBean my_data;
    public List<RewardsBean> rewards;
    public List<RankingListBean> ranking_list;

    /**
     * These accessors read and write the same public fields, so direct field access and accessor
     * calls see one value.
     */
    public String getNext_id() {
        return next_id;
    }

    public void setNext_id(String next_id) {
        this.next_id = next_id;
    }

    public String getPerv_id() {
        return perv_id;
    }

    public void setPerv_id(String perv_id) {
        this.perv_id = perv_id;
    }

    public static class MyDataBean {

        public String above;
        public String rank;
    }

    public static class RewardsBean {

        public String reward;
        public String id;
        public String game_ranking_id;
        public String created_at;
        public String updated_at;
        /**
         * Each reward tier lists its rankings as strings.
         */
        public List<String> rankings;
    }

    public static class RankingListBean {

        public String id;
        public String mid;
        public String credit;
        public String rank;
        public String reward;
        public String game_ranking_id;
        public String created_at;
        public String updated_at;
        public List<UserGamesBean> user_games;
        public MemberBean member;

        public static class UserGamesBean {

            public String price;
            public AdBean ad;

            public static class AdBean {

                public String id;
                public String status;
                public String title;
                public String sub_name;
                public String name;
                public String app_image;
                /**
                 * Declared as List<?>, so Gson fills it with its generic values: strings, doubles,
                 * booleans, maps or lists, depending on the JSON.
                 */
                public List<?> extra_keys;
                public List<AdImageBean> ad_image;

                public static class AdImageBean {

                    public String id;
                    public String ad_id;
                    public String image;
                    public String type;
                    public String note;
                }
            }
        }

        /**
         * Every member value, including timestamps, is a string, and is null for any key the
         * response omits.
         */
        public static class MemberBean {

            public String id;
            public String username;
            public String password;
            public String status;
            public String nick_name;
            public String headimg;
            public String pay_password;
            public String created_at;
            public String updated_at;
        }
    }
}
