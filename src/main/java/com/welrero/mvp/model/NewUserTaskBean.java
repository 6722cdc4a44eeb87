/*
 * Holds a reward summary plus a list of step entries, each with its own counts, text, price and a
 * list of NewUserTaskAdBean items. Every value is stored exactly as set and returned unchanged.
 * Nothing here parses, validates or derives a value, so callers must convert the strings and
 * handle null lists themselves.
 */
package com.welrero.mvp.model;

import java.util.List;

public class NewUserTaskBean {

    private String can_get_reward;
    private String reward;
    /**
     * Null until setConfig is called; the getter hands back the same list object, so edits made
     * through it show up in this bean.
     */
    private List<ConfigBean> config;

    public String getCan_get_reward() {
        return can_get_reward;
    }

    public List<ConfigBean> getConfig() {
        return config;
    }

    public String getReward() {
        return reward;
    }

    public void setCan_get_reward(String can_get_reward) {
        this.can_get_reward = can_get_reward;
    }

    public void setConfig(List<ConfigBean> config) {
        this.config = config;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public static class ConfigBean {

        private String step;
        private String finish;
        /**
         * Both counts are strings, so progress checks must parse them first; compared as text,
         * "10" sorts before "9".
         */
        private String need_count;
        private String finish_count;
        private String desc;
        private String price;
        /**
         * Same sharing rule as config: the stored list reference is returned, and it stays null if
         * never set.
         */
        private List<NewUserTaskAdBean> ad;

        public List<NewUserTaskAdBean> getAd() {
            return ad;
        }

        public String getDesc() {
            return desc;
        }

        public String getFinish() {
            return finish;
        }

        public String getFinish_count() {
            return finish_count;
        }

        public String getNeed_count() {
            return need_count;
        }

        public String getPrice() {
            return price;
        }

        public String getStep() {
            return step;
        }

        public void setAd(List<NewUserTaskAdBean> ad) {
            this.ad = ad;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setFinish(String finish) {
            this.finish = finish;
        }

        public void setFinish_count(String finish_count) {
            this.finish_count = finish_count;
        }

        public void setNeed_count(String need_count) {
            this.need_count = need_count;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setStep(String step) {
            this.step = step;
        }
    }
}
