/*
 * Read-only page of past draws with getters only; every value is text, so phase, reward and win
 * count need parsing before any arithmetic.
 */
package com.welrero.mvp.model;

import java.util.List;

/**
 * A page of past draws. total is a count held as text.
 */
public class PastLottoQueryBean {

    private String total;
    /**
     * Draws of this page; null unless filled.
     */
    private List<DataBean> data;

    public String getTotal() {
        return total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String phase;
        private String win_all_reward;
        private String win_count;
        /**
         * Raw text; no status values are defined here.
         */
        private String status;

        public String getId() {
            return id;
        }

        public String getPhase() {
            return phase;
        }

        public String getWin_all_reward() {
            return win_all_reward;
        }

        public String getWin_count() {
            return win_count;
        }

        public String getStatus() {
            return status;
        }
    }
}
