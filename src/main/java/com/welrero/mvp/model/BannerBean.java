/*
 * Banner record whose target_type picks the screen to open and whose target_value carries its
 * argument. Each isOpen check compares target_type to one distinct literal, with the literal on
 * the left, so a null type yields false everywhere and at most one check is true.
 */
package com.welrero.mvp.model;

import com.welrero.utils.DeviceInfoUtils;
import com.welrero.utils.ToastUtils;

public class BannerBean {

    public String id;
    public String title;
    public String image;
    public String target_type;
    public String target_value;

    public boolean isOpenGameActivity() {
        return "ad_game".equals(target_type);
    }

    public boolean isOpenInviteActivity() {
        return "rem".equals(target_type);
    }

    public boolean isOpenSpecialActivity() {
        return "action".equals(target_type);
    }

    public boolean isOpenGameTaskDetailActivity() {
        return "ad_game_list".equals(target_type);
    }

    public boolean isOpenOneWithdrawActivity() {
        return "one".equals(target_type);
    }

    public boolean isOpenLottoActivity() {
        return "activity".equals(target_type);
    }

    /**
     * Unlike the other checks this one has a side effect: for a "url" banner with an invalid
     * target_value it shows a toast and returns false.
     */
    public boolean isOpenWebviewActivity() {
        if ("url".equals(target_type)) {
            if (!DeviceInfoUtils.isValidUrl(target_value)) {
                ToastUtils.showToast("链接错误");
                return false;
            }
            return true;
        }
        return false;
    }

    public boolean isOpenGameRankActivity() {
        return "game_ranking".equals(target_type);
    }

    public boolean isOpenDailySignActivity() {
        return "clock".equals(target_type);
    }

    public boolean isOpenNewTaskActivity() {
        return "new".equals(target_type);
    }

    public boolean isOpenScreenShotActivity() {
        return "ad_screen".equals(target_type);
    }

    public boolean isOpenScreenShotDetailActivity() {
        return "ad_screen_list".equals(target_type);
    }

}
