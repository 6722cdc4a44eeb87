/*
 * A Serializable holder with public text fields and lists, plus helpers that derive a day number,
 * the current rule id and several booleans from those strings. getRuleId depends on getDay, and
 * both assume that rule has been filled in. Each nested class is non-static, so its instances keep
 * a reference to the enclosing bean, and serializing one also writes that bean.
 */
package com.welrero.mvp.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class ScreenshotDetailBean implements Serializable {

    public String user_start_at,
    task_count,
    daily_created_at,
    android_url,
    android_package,
    h5_url,
    screen_desc,
    install_expire_time,
    is_me_down,
    day,
    is_over;
    public String small_program_image,
    is_tel,
    is_wechat,
    is_rob,
            title,
    end_at,
    name,
    price;

    public String sub_name,
    id,
    alert_msg,   //弹框提醒
    app_image;
    public List<Rule> rule;
    public List<extra_keys> extra_keys;

    /**
     * Null, empty or non-numeric text makes parseInt throw NumberFormatException, which is
     * swallowed so the result falls back to 0; "3" gives 3.
     */
    public int getDay() {
        try {
            return Integer.parseInt(day);
        } catch (NumberFormatException e) {
        }
        return 0;
    }

    // rule for the current day, falling back to the first one
    public String getRuleId() {
        // A day of "3" picks index 2; a day of "0" or unparsable text gives -1, which is raised to
        // 0. rule must be non-null and hold at least getDay() entries, or get throws.
        return rule.get(getDay() - 1 < 0 ? 0 : getDay() - 1).id;
    }
    public boolean isQRcode(){//判断是否是活动码//二维码
        // These four presence checks treat any non-empty text, even a single space, as true.
        return  !TextUtils.isEmpty(small_program_image);
    }
    public boolean isH5Url(){//判断是否是h5 url
        return  !TextUtils.isEmpty(h5_url);
    }
    public boolean isApkUrl() {
        return !TextUtils.isEmpty(android_url);
    }
    public boolean isNeedInstall() {
        return !TextUtils.isEmpty(android_package);
    }
    public boolean isNeedMobile() {
        // Null or empty is false, and otherwise only an exact "0" is false, so "2" counts as true,
        // unlike NewYearBean's flags, which need "1".
        if (TextUtils.isEmpty(is_tel)){
            return false;
        }else {
            return !is_tel.equals("0");
        }
    }
    public boolean isNeedWechat() {
        if (TextUtils.isEmpty(is_wechat)){
            return false;
        }else {
            return !is_wechat.equals("0");
        }
    }
    public boolean isTaskOver() {
        if (TextUtils.isEmpty(is_over)){
            return  false;
        }else {
            return !is_over.equals("0");
        }
    }

    public List<String> image;
    public String is_screen_upload,
    status_label;
    public String already_get;
    public List<Screen_image> screen_image;
    public String refused;

    public List<Image> screen_ad_process;//过程图


    public class Screen_image implements Serializable{
        public String image,
                remark;
        private String is_need_upload;   //需要上传

        public String getIs_need_upload() {
            return is_need_upload;
        }

        public void setIs_need_upload(String is_need_upload) {
            this.is_need_upload = is_need_upload;
        }
    }
    public class extra_keys implements Serializable {
        public String key,
        type,
                desc;
    }
    public class Image implements Serializable {
        public String image;
    }

    public class Rule implements Serializable {
        public String id,
                time,
                rule,
                play_time,
                need_screen,
                status,
                is_sign,
                reward_price;


    }

}
