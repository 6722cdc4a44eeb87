/*
 * Carries public string fields and a headimg list, which five helpers read. Four of them turn flag
 * strings into booleans by an exact match with "1", and CanOpenNum derives a count from the list
 * size.
 */
package com.welrero.mvp.model;

import android.text.TextUtils;

import java.util.List;

public class NewYearBean {

    public String remcount_all;
    public String rem_nine_num;
    public String is_chai_nine;
    public String is_bind_openid;
    public List<String> headimg;
    public String is_frist_rem;
    public String is_invite_man;
    public String new_day_time;
    public String ad_num;
    public String money_nine;
    public String rem_one_num;

    // one package per three avatars, at most three
    public int CanOpenNum() {
        // A null or empty list returns 0 before any division.
        if(headimg==null||headimg.size()==0){
            return 0;
        }else {
            // Integer division, then a cap: 7 avatars give 2, 9 give 3, and 12 give 4, which is
            // cut to 3.
            int num= headimg.size()/3;
           return num<3? num:3;
        }

    }

    public boolean isBindWXOfficialAccount() {
        // Null and empty give false; any other text must equal "1" exactly, so "true" or " 1" also
        // give false, and the three flag helpers below behave the same way.
        if (TextUtils.isEmpty(is_bind_openid)) {
            return false;
        } else {
            return "1".equals(is_bind_openid);
        }
    }

    public boolean isCanOpenNinePackage() {
        if(TextUtils.isEmpty(is_chai_nine)){
            return false;
        }else {
            return "1".equals(is_chai_nine);
        }
    }
    public boolean isFristrem() {
        if(TextUtils.isEmpty(is_frist_rem)){
            return false;
        }else {
            return "1".equals(is_frist_rem);
        }
    }
    public boolean isInviteMan() {
        if(TextUtils.isEmpty(is_invite_man)){
            return false;
        }else {
            return "1".equals(is_invite_man);
        }
    }
}
