/*
 * One task item; its reward amounts arrive as strings and are converted to numbers on demand.
 */
package com.welrero.mvp.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class GameTaskDetailItemBean implements Serializable {

    public String wx_reward;
    public String demand;
    public String reward;
    public String degree;
    public String is_complete;
    public String type;
    public String cpl_id;
    public String is_play;
    public String rank;
    public List<CouponsBean> get_coupons;
    public String check_task;

    /**
     * Null or "" gives 0.0 and "1.5" gives 1.5; text that is not a number throws
     * NumberFormatException.
     */
    public Double getCommonReward() {
        return TextUtils.isEmpty(reward) ? 0d : Double.parseDouble(reward);
    }

    public Double getWx_reward() {
        return TextUtils.isEmpty(wx_reward) ? 0d : Double.parseDouble(wx_reward);
    }

}
