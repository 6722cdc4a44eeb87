/*
 * Holds a game leaderboard response: the game name and link, rank_role, time and rank_title text,
 * a MyScoreBean in my_score, and a list of RankListBean rows. Every value, including ranks and
 * scores, is a string, so anything that sorts or compares them must parse them first. Nothing here
 * checks or orders the rows; rank_list keeps whatever order it was given.
 */
package com.welrero.mvp.model;

import java.util.List;

public class WebGameRankBean {

    private String game_name;
    private String rank_role;
    private String time;
    private String game_link;

    /**
     * Uses a separate type from the list rows because MyScoreBean adds all_rank and reward_button
     * and has no nick_name.
     */
    private MyScoreBean my_score;
    private String rank_title;

    /**
     * Null until set, so check it before iterating. The order is exactly as supplied to
     * setRank_list or the parser.
     */
    private List<RankListBean> rank_list;

    public String getGame_link() {
        return game_link;
    }

    public String getGame_name() {
        return game_name;
    }

    public MyScoreBean getMy_score() {
        return my_score;
    }

    public List<RankListBean> getRank_list() {
        return rank_list;
    }

    public String getRank_role() {
        return rank_role;
    }

    public String getRank_title() {
        return rank_title;
    }

    public String getTime() {
        return time;
    }

    public void setGame_link(String game_link) {
        this.game_link = game_link;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public void setMy_score(MyScoreBean my_score) {
        this.my_score = my_score;
    }

    public void setRank_list(List<RankListBean> rank_list) {
        this.rank_list = rank_list;
    }

    public void setRank_role(String rank_role) {
        this.rank_role = rank_role;
    }

    public void setRank_title(String rank_title) {
        this.rank_title = rank_title;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Type of my_score. Its rank and all_rank are independent strings, and nothing checks that
     * rank is within all_rank.
     */
    public static class MyScoreBean {

        private String m_id;
        private String headimg;
        private String score;
        private String rank;
        private String all_rank;
        private String reward;
        private String reward_button;

        public String getAll_rank() {
            return all_rank;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getM_id() {
            return m_id;
        }

        public String getRank() {
            return rank;
        }

        public String getReward() {
            return reward;
        }

        public String getReward_button() {
            return reward_button;
        }

        public String getScore() {
            return score;
        }

        public void setAll_rank(String all_rank) {
            this.all_rank = all_rank;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public void setM_id(String m_id) {
            this.m_id = m_id;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public void setReward(String reward) {
            this.reward = reward;
        }

        public void setReward_button(String reward_button) {
            this.reward_button = reward_button;
        }

        public void setScore(String score) {
            this.score = score;
        }
    }

    /**
     * One row of rank_list. Rank and score are text, so "10" sorts before "9" in a string
     * comparison; parse them before ordering rows.
     */
    public static class RankListBean {

        private String m_id;
        private String headimg;
        private String score;
        private String rank;
        private String reward;
        /**
         * Present only on rows, not on MyScoreBean.
         */
        private String nick_name;

        public String getHeadimg() {
            return headimg;
        }

        public String getM_id() {
            return m_id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getRank() {
            return rank;
        }

        public String getReward() {
            return reward;
        }

        public String getScore() {
            return score;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public void setM_id(String m_id) {
            this.m_id = m_id;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public void setReward(String reward) {
            this.reward = reward;
        }

        public void setScore(String score) {
            this.score = score;
        }
    }
}
