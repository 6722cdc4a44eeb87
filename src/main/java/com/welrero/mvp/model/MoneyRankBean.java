/*
 * Read-only holder: private text fields with getters and no setters, plus the ranked member's head
 * image and nickname nested in MemberBean.
 */
package com.welrero.mvp.model;

/**
 * One row of the money rank.
 */
public class MoneyRankBean {

    private String money;
    private String all_money;
    private String sort;
    /**
     * Stays null unless filled, and getMember() returns it as is.
     */
    private MemberBean member;

    public String getMoney() {
        return money;
    }

    public String getAll_money() {
        return all_money;
    }

    public String getSort() {
        return sort;
    }

    public MemberBean getMember() {
        return member;
    }

    public static class MemberBean {

        private String headimg;
        private String nick_name;

        public String getHeadimg() {
            return headimg;
        }

        public String getNick_name() {
            return nick_name;
        }
    }
}
