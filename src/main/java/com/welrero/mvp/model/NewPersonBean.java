/*
 * Read-only model: two text amounts, then menu groups, each a name with a list of entries holding
 * icon, label, note and route key. Getters return the stored lists themselves, so callers see any
 * change made to them.
 */
package com.welrero.mvp.model;

import java.util.List;

/**
 * The me tab: balance, coins and the menu groups.
 */
public class NewPersonBean {

    private String balance;
    private String my_coin;
    /**
     * Null unless filled; a caller iterating the groups should guard against that.
     */
    private List<AcListBean> ac_list;

    public String getBalance() {
        return balance;
    }

    public String getMy_coin() {
        return my_coin;
    }

    public List<AcListBean> getAc_list() {
        return ac_list;
    }

    /**
     * A menu group.
     */
    public static class AcListBean {

        private String name;
        /**
         * Entries of this group, kept in list order.
         */
        private List<ChildDisposeBean> child_dispose;

        public String getName() {
            return name;
        }

        public List<ChildDisposeBean> getChild_dispose() {
            return child_dispose;
        }

        /**
         * A menu entry; url is the route key.
         */
        public static class ChildDisposeBean {

            private String icon_url;
            private String name;
            private String note;
            private String url;

            public String getIcon_url() {
                return icon_url;
            }

            public String getName() {
                return name;
            }

            public String getNote() {
                return note;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
