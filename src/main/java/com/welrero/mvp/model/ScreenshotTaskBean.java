/*
 * Holds one task entry as public string fields, plus helpers that read two of them: getTime turns
 * the countdown text into a long, and the isOpen checks each compare md_type with one fixed
 * keyword.
 */
package com.welrero.mvp.model;

import android.text.TextUtils;

import java.util.List;

public class ScreenshotTaskBean {

    public String id;
    public String ad_id;
    public String name;
    public String title;
    public String sub_name;
    public String tage_type;
    public String task_count;
    public String status;
    public String status_text;
    public String countdown;
    public String md_type;
    public String is_rob;
    public String reward;
    public String is_continue;
    public List<String> tags;
    public List<String> image;
    public String app_image;
    public String refused;
    public String price;

    public String end_at;
    public String day;
    public String created_at;
    public String is_runing;
    public String is_over;

    /**
     * Returns 0 when countdown is null, empty or not a whole number. For example, "120" gives 120,
     * but "12.5" or "abc" gives 0, the same as a real zero.
     */
    public long getTime() {

        if (TextUtils.isEmpty(countdown)) {
            return 0;
        }
        try {
            return Long.parseLong(countdown);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Each of these five checks compares md_type with a different literal, so at most one is true
     * for a given value. A null or empty md_type makes all five false.
     */
    public boolean isOpenWallList() {
        if (md_type == null || TextUtils.isEmpty(md_type)) {
            return false;
        }
        return "wall".equals(md_type);
    }

    public boolean isOpenSignList() {
        if (md_type == null || TextUtils.isEmpty(md_type)) {
            return false;
        }
        return "sign".equals(md_type);
    }

    public boolean isOpenCommon() {
        if (md_type == null || TextUtils.isEmpty(md_type)) {
            return false;
        }
        return "common".equals(md_type);
    }

    public boolean isOpenWechatSet() {
        if (md_type == null || TextUtils.isEmpty(md_type)) {
            return false;
        }
        return "wechatset".equals(md_type);
    }

    public boolean isOpenWechatList() {
        if (md_type == null || TextUtils.isEmpty(md_type)) {
            return false;
        }
        return "wechat".equals(md_type);
    }


}
