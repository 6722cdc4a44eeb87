/*
 * Task detail model holding strings, image urls and five lists of task items: times, recharge,
 * play, extra and level tasks. It also holds rank data. The class implements Serializable, and so
 * does the inner Rank; as a non-static inner class, Rank also serializes a reference to its
 * enclosing bean.
 */
package com.welrero.mvp.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class GameTaskDetailBean implements Serializable {

    public String id;
    public String reward;
    public String play_times;
    public String account;
    public String note;
    public String app_image;
    public String name;
    public String desc;
    public String title;
    public String is_me_down;
    public String all_price;
    public String is_rob;
    public String h5_url;
    public String account_data;
    public String game_strategy;
    public String account_name;
    public String account_note;
    public String bind_mobile;
    public String android_url;
    public String android_package;
    public String task_count;
    public String end_at;
    public Rank rank;
    public List<String> image;
    public List<GameTaskDetailItemBean> times_task;
    public List<GameTaskDetailItemBean> recharge_task;
    public List<GameTaskDetailItemBean> play_task;
    public List<GameTaskDetailItemBean> extra_task;
    public List<GameTaskDetailItemBean> level_task;
    public List<RankRuleBean> rank_task;
    public List<RankInfoBean> rank_member_info;

    /**
     * True when h5_url is non-null and non-empty, since TextUtils.isEmpty treats null as empty.
     */
    public boolean isH5() {
        return !TextUtils.isEmpty(h5_url);
    }

    /**
     * Applies the same test to android_url; this check and isH5 can both be true at once.
     */
    public boolean isApkUrl() {
        return !TextUtils.isEmpty(android_url);
    }

    public class Rank implements Serializable {

        public String text;
        public List<String> user;
    }
}
