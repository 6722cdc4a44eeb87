/*
 * Holds one result record as plain private fields, each with a getter and a setter, plus a nested
 * WinListBean type for each entry of the winner list. Every scalar, counts and reward amounts
 * included, is kept as a String, so nothing here parses, rounds or range-checks a value and
 * callers must convert numbers themselves. Both lists are stored and returned as the same
 * references that were set, so edits made through a getter change the bean's own list.
 */
package com.welrero.mvp.model;

import java.util.List;

public class LottoResultBean {

    /**
     * Kept as text rather than as a boolean; how its value is read is left to the caller.
     */
    private String is_reward;
    private String single_reward;
    private String all_reward;
    /**
     * all_code_count, all_member_count and win_count are text; nothing here ties win_count to the
     * size of win_list.
     */
    private String all_code_count;
    private String all_member_count;
    private String phase;
    private String win_count;
    /**
     * Null until setMy_code is called; an empty list and null stay distinct states that callers
     * must tell apart.
     */
    private List<String> my_code;
    /**
     * Each element is a WinListBean; the list stays null if it is never set.
     */
    private List<WinListBean> win_list;

    public String getAll_code_count() {
        return all_code_count;
    }

    public String getAll_member_count() {
        return all_member_count;
    }

    public String getAll_reward() {
        return all_reward;
    }

    public String getIs_reward() {
        return is_reward;
    }

    public List<String> getMy_code() {
        return my_code;
    }

    public String getPhase() {
        return phase;
    }

    public String getSingle_reward() {
        return single_reward;
    }

    public String getWin_count() {
        return win_count;
    }

    public List<WinListBean> getWin_list() {
        return win_list;
    }

    public void setAll_code_count(String all_code_count) {
        this.all_code_count = all_code_count;
    }

    public void setAll_member_count(String all_member_count) {
        this.all_member_count = all_member_count;
    }

    public void setAll_reward(String all_reward) {
        this.all_reward = all_reward;
    }

    public void setIs_reward(String is_reward) {
        this.is_reward = is_reward;
    }

    public void setMy_code(List<String> my_code) {
        this.my_code = my_code;
    }

    public void setPhase(String phase) {
        this.phase = phase;
    }

    public void setSingle_reward(String single_reward) {
        this.single_reward = single_reward;
    }

    public void setWin_count(String win_count) {
        this.win_count = win_count;
    }

    public void setWin_list(List<WinListBean> win_list) {
        this.win_list = win_list;
    }

    /**
     * One entry of win_list, five text fields with plain accessors; code is a String like the
     * entries of my_code, so any match between them must use String equality.
     */
    public static class WinListBean {

        private String code;
        private String member_id;
        private String username;
        private String nick_name;
        private String head_img;

        public String getCode() {
            return code;
        }

        public String getHead_img() {
            return head_img;
        }

        public String getMember_id() {
            return member_id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getUsername() {
            return username;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
