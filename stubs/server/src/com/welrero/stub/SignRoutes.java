/*
 * Backend stand-in for the app's own server, for runs and tests on this machine.
 * Daily sign-in over a 7-day cycle: opening the sign tab marks today (check/start), and today's
 * reward is paid (event 18) once the sign tasks are done: the seed's number of videos or
 * interactive links, and two finished daily tasks. Missing a day starts the cycle over.
 */
package com.welrero.stub;

import static com.welrero.stub.Req.fail;
import static com.welrero.stub.Req.o;
import static com.welrero.stub.Req.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

final class SignRoutes {

    private SignRoutes() {
    }

    static void register(StubServer s) {
        s.post("v2/check/index", SignRoutes::index);
        s.post("v2/check/start", r -> {
            int day = nowDay(r.state, r.user);
            if (r.intParam("check_day", day) != day) {
                throw fail("签到天数不正确");
            }
            r.user.signDays.add(r.state.today());
            return day;
        });
        s.post("v2/check/info", r -> {
            List<Object> ads = new ArrayList<>();
            for (State.Ad a : r.state.seed.ads) {
                if (a.kind == 4) {
                    ads.add(o("id", a.id, "app_name", a.title, "app_image", a.app_image));
                }
            }
            String tasks = String.valueOf(checkTasks(r));
            return o("type", "2", "first_ad_finish_count", "0", "first_ad_list", List.of(), "second_ad_finish_count", tasks,
                    "second_ad_list", ads, "need_video", needVideo(r), "interactive_finish_count", String.valueOf(videos(r)),
                    "today_finish_check_task", tasks, "today_finish_cpl_check_task", String.valueOf(gameTiersToday(r)),
                    "coupons", dayCoupons(r, nowDay(r.state, r.user)));
        });
        s.post("v2/check/get_reward", r -> {
            LocalDate today = r.state.today();
            int day = nowDay(r.state, r.user);
            if (!r.user.signDays.contains(today)) {
                throw fail("请先签到");
            } else if (r.intParam("check_day", day) != day) {
                throw fail("签到天数不正确");
            } else if (r.user.signRewards.containsKey(today)) {
                throw fail("今日奖励已领取");
            } else if (videos(r) < Integer.parseInt(needVideo(r)) || checkTasks(r) < 2) {
                throw fail("请先完成签到任务");
            }
            JsonObject entry = r.state.seed.day_list.get(day - 1).getAsJsonObject();
            BigDecimal price = Req.money(entry.get("price").getAsString());
            r.state.credit(r.user, price, "18", "第" + day + "天签到", "", "");
            r.user.signRewards.put(today, price);
            List<Object> coupons = new ArrayList<>();
            for (JsonElement e : entry.getAsJsonArray("coupons")) {
                JsonObject c = e.getAsJsonObject();
                State.Coupon got = r.state.grant(r.user, c.get("type_id").getAsString(), c.get("amount").getAsInt(), null);
                coupons.add(o("id", got.id, "way_type", "1", "way_id", String.valueOf(day), "coupon_id", c.get("type_id").getAsString(),
                        "amount", String.valueOf(got.amount), "created_at", State.fmt(r.state.now()), "coupon", got.tpl));
            }
            return o("code", "0", "msg", "领取成功", "coupon", coupons);
        });
        s.post("v2/check/new_video_reward", r -> {
            r.user.bump(r.state.today(), "video");
            return true;
        });
        s.post("v2/check/get_ext_reward", r -> {
            JsonObject ext = ext(r, r.p("ext_id"));
            if (r.user.count(r.state.today(), "video") < ext.get("video_count").getAsInt()) {
                throw fail("观看视频次数不足");
            } else if (!r.user.claimed.add("ext:" + r.state.today() + ":" + r.p("ext_id"))) {
                throw fail("今日已领取");
            }
            r.user.bump(LocalDate.MIN, "ext:" + r.p("ext_id"));
            r.state.credit(r.user, Req.money(ext.get("price").getAsString()), "18", "签到加餐", "", "");
            return o("reward", ext.get("price").getAsString());
        });
        s.post("v2/member/clock_in_index", r -> o("adv_red_pack_img", "img/red_pack.png", "amount", str(r.user.balance),
                "clock_in_day", String.valueOf(streak(r.state, r.user)), "clock_day", "7"));
        s.post("v2/member/clock_in", r -> {
            r.user.signDays.add(r.state.today());
            return o("clock_in_day", String.valueOf(streak(r.state, r.user)));
        });
    }

    private static Object index(Req r) {
        State st = r.state;
        LocalDate today = st.today();
        int day = nowDay(st, r.user);
        List<Object> days = new ArrayList<>();
        List<String> special = new ArrayList<>();
        for (int k = 1; k <= 7; k++) {
            JsonObject e = st.seed.day_list.get(k - 1).getAsJsonObject();
            boolean got = k <= day && r.user.signRewards.containsKey(today.minusDays(day - k));
            List<Object> coupons = dayCoupons(r, k);
            if (!coupons.isEmpty()) {
                special.add(String.valueOf(k));
            }
            days.add(o("day", String.valueOf(k), "price", e.get("price").getAsString(), "is_reward", got ? "1" : "0",
                    "is_special", coupons.isEmpty() ? "0" : "1", "coupons", coupons));
        }
        List<Object> exts = new ArrayList<>();
        for (JsonElement e : st.seed.ext_list) {
            JsonObject x = e.getAsJsonObject();
            String id = x.get("id").getAsString();
            boolean got = r.user.claimed.contains("ext:" + today + ":" + id);
            String videos = String.valueOf(r.user.count(today, "video"));
            exts.add(o("id", id, "price", x.get("price").getAsString(), "price_type", "1", "status", got ? "1" : "0",
                    "get_reward", x.get("price").getAsString(), "finish_count", String.valueOf(r.user.count(LocalDate.MIN, "ext:" + id)),
                    "video_count", x.get("video_count").getAsString(), "today_count", got ? "1" : "0",
                    "today_reward", got ? x.get("price").getAsString() : "0", "today_finish_check_task", String.valueOf(checkTasks(r)),
                    "today_finish_cpl_check_task", String.valueOf(gameTiersToday(r)), "today_finish_video_count", videos,
                    "today_interval_video_count", videos, "remain_time", 0, "interval_video", x.get("interval_video").getAsInt()));
        }
        BigDecimal yesterday = r.user.signRewards.get(today.minusDays(1));
        return o("now_day", String.valueOf(day), "now_day_reward", st.seed.day_list.get(day - 1).getAsJsonObject().get("price").getAsString(),
                "is_check", r.user.signRewards.containsKey(today) ? "1" : "0", "yesterday_success", yesterday == null ? "0" : "1",
                "yesterday_price", yesterday == null ? "0.00" : str(yesterday),
                "is_new", r.user.signDays.headSet(today).isEmpty() ? "1" : "0", "is_get_new_ad", "0", "day_list", days,
                "special_day", special, "ext_list", exts, "coupons", dayCoupons(r, day));
    }

    /** Consecutive signed days up to today (or up to yesterday while today is not signed yet). */
    static int streak(State st, State.User u) {
        LocalDate d = u.signDays.contains(st.today()) ? st.today() : st.today().minusDays(1);
        int k = 0;
        while (u.signDays.contains(d)) {
            k++;
            d = d.minusDays(1);
        }
        return k;
    }

    /** Today's place in the 7-day cycle, 1–7. */
    static int nowDay(State st, State.User u) {
        int run = streak(st, u) + (u.signDays.contains(st.today()) ? 0 : 1);
        return (run - 1) % 7 + 1;
    }

    private static List<Object> dayCoupons(Req r, int day) {
        List<Object> out = new ArrayList<>();
        for (JsonElement e : r.state.seed.day_list.get(day - 1).getAsJsonObject().getAsJsonArray("coupons")) {
            JsonObject c = e.getAsJsonObject();
            for (JsonElement t : r.state.seed.coupon_types) {
                if (t.getAsJsonObject().get("id").getAsString().equals(c.get("type_id").getAsString())) {
                    out.add(o("id", "", "coupon_id", c.get("type_id").getAsString(), "amount", c.get("amount").getAsString(),
                            "status", "1", "can_use", "1", "expiry_date", "", "give_coupons", "1", "coupon", t));
                }
            }
        }
        return out;
    }

    private static String needVideo(Req r) {
        return r.state.seed.sign.get("need_video").getAsString();
    }

    /** Sign videos watched and interactive links finished today. */
    private static int videos(Req r) {
        return r.user.count(r.state.today(), "video") + r.user.count(r.state.today(), "interactive");
    }

    /** Sign tasks done today: days of daily tasks finished today. */
    private static int checkTasks(Req r) {
        long start = State.startOf(r.state.today());
        int n = 0;
        for (State.Inst i : r.user.dailies.values()) {
            n += State.DONE.equals(i.status) && i.doneAt >= start ? 1 : 0;
        }
        return n;
    }

    private static int gameTiersToday(Req r) {
        long start = State.startOf(r.state.today());
        int n = 0;
        for (State.Entry e : r.user.ledger) {
            n += "7".equals(e.event) && e.ts >= start ? 1 : 0;
        }
        return n;
    }

    private static JsonObject ext(Req r, String id) {
        for (JsonElement e : r.state.seed.ext_list) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw fail("任务不存在");
    }
}
