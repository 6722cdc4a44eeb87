/*
 * Activity model with status, phase, open_reward_time, counts and totals, stored as private
 * strings behind getters and setters. It also holds a list of code strings, a now_ac list of
 * entries with their own totals, and two public int counters. Numeric-looking strings stay text
 * and must be parsed before comparison; for example, remain_times "10" sorts before "9" as a
 * string.
 */
package com.welrero.mvp.model;

import java.util.List;

public class LottoBean {

    private String activity_code_count;
    private String ac_id;
    private String status;
    private String remain_times;
    private String reward_count;
    private String phase;
    private String open_reward_time;
    private String activity_member_count;
    /**
     * all_reward also appears on each NowAcBean, so the top-level value and the per-entry values
     * are separate fields.
     */
    private String all_reward;
    private List<String> code;
    private List<NowAcBean> now_ac;
    /**
     * Unlike the rest, these are public ints without accessors. A missing key leaves 0, so 0
     * cannot tell absent from zero, and a non-integer value makes decoding fail.
     */
    public int normal_done;
    public int plus_done;

    public String getActivity_code_count() {
        return activity_code_count;
    }

    public void setActivity_code_count(String activity_code_count) {
        this.activity_code_count = activity_code_count;
    }

    public String getAc_id() {
        return ac_id;
    }

    public void setAc_id(String ac_id) {
        this.ac_id = ac_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRemain_times() {
        return remain_times;
    }

    public void setRemain_times(String remain_times) {
        this.remain_times = remain_times;
    }

    public String getReward_count() {
        return reward_count;
    }

    public void setReward_count(String reward_count) {
        this.reward_count = reward_count;
    }

    public String getPhase() {
        return phase;
    }

    public void setPhase(String phase) {
        this.phase = phase;
    }

    public String getOpen_reward_time() {
        return open_reward_time;
    }

    public void setOpen_reward_time(String open_reward_time) {
        this.open_reward_time = open_reward_time;
    }

    public String getActivity_member_count() {
        return activity_member_count;
    }

    public void setActivity_member_count(String activity_member_count) {
        this.activity_member_count = activity_member_count;
    }

    public String getAll_reward() {
        return all_reward;
    }

    public void setAll_reward(String all_reward) {
        this.all_reward = all_reward;
    }

    public List<String> getCode() {
        return code;
    }

    public void setCode(List<String> code) {
        this.code = code;
    }

    public List<NowAcBean> getNow_ac() {
        return now_ac;
    }

    public void setNow_ac(List<NowAcBean> now_ac) {
        this.now_ac = now_ac;
    }

    /**
     * Static, with only id and all_reward; other keys in now_ac elements are ignored.
     */
    public static class NowAcBean {

        private String id;
        private String all_reward;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAll_reward() {
            return all_reward;
        }

        public void setAll_reward(String all_reward) {
            this.all_reward = all_reward;
        }
    }
}
