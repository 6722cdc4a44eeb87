/*
 * Backend stand-in for the app's own server, for runs and tests on this machine.
 * Daily sign-in over a 7-day cycle: opening the sign tab starts today's sign (check/start), and
 * claiming today's reward signs the day: the reward is paid (event 18) once the sign tasks are
 * done, the seed's number of sign videos or interactive links and two finished daily tasks (a
 * newcomer's claim, check/new_video_reward, needs the videos alone). Missing a day starts the
 * cycle over. Also the daily task list (ext_list) with its goals and rewards, and the reward
 * videos counted by their media extra from the ad platform's server-side callback.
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

    /** The media extras the app's reward videos carry: the sign videos, and the daily list's two kinds. */
    private static final String SIGN_VIDEO = "ad:media_extra", MONEY_VIDEO = "ad:money", INTERVAL_VIDEO = "ad:interval_video";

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
            int day = nowDay(r.state, r.user);
            if (r.intParam("check_day", day) != day) {
                throw fail("签到天数不正确");
            }
            return claim(r, day, 2);
        });
        // A newcomer claims today's reward with the sign videos alone.
        s.post("v2/check/new_video_reward", r -> {
            if (!isNew(r.state, r.user)) {
                throw fail("仅限新用户领取");
            }
            claim(r, nowDay(r.state, r.user), 0);
            return true;
        });
        s.post("v2/check/get_ext_reward", r -> {
            JsonObject ext = ext(r, r.p("ext_id"));
            String id = r.p("ext_id");
            int videos = num(ext, "video_count");
            BigDecimal reward = Req.money(ext.get("price").getAsString());
            if (num(ext, "interval_video") > 0) {
                if (remainSeconds(r, ext) > 0) {
                    throw fail("奖励重置中");
                } else if (intervalVideos(r, id) < videos) {
                    throw fail("观看视频次数不足");
                }
                // A random amount up to the row's price; the videos counted so far are used up.
                reward = BigDecimal.valueOf(1 + r.state.random.nextInt(reward.movePointRight(2).intValue()), 2);
                r.user.counters.put(r.state.today() + "|ext:" + id + ":seen", r.user.count(r.state.today(), INTERVAL_VIDEO));
            } else {
                if (videos > 0 && r.user.count(r.state.today(), MONEY_VIDEO) < videos) {
                    throw fail("观看视频次数不足");
                } else if (videos == 0 && num(ext, "finish_count") > 0 && tasksToday(r) < num(ext, "finish_count")) {
                    throw fail("所完成的任务数量不够哦~");
                } else if (videos == 0 && num(ext, "finish_count") == 0 && earnedToday(r).compareTo(Req.money(text(ext, "get_reward"))) < 0) {
                    throw fail("所赚取的金额不够哦~");
                } else if (!r.user.claimed.add("ext:" + r.state.today() + ":" + id)) {
                    throw fail("今日已领取");
                }
            }
            r.user.bump(LocalDate.MIN, "ext:" + id);
            r.state.credit(r.user, reward, "18", "每日任务奖励", "", "ext" + id);
            return o("reward", str(reward));
        });
        s.post("v2/member/clock_in_index", r -> o("adv_red_pack_img", "img/red_pack.png", "amount", str(r.user.balance),
                "clock_in_day", String.valueOf(streak(r.state, r.user)), "clock_day", "7"));
        s.post("v2/member/clock_in", r -> {
            r.user.signDays.add(r.state.today());
            return o("clock_in_day", String.valueOf(streak(r.state, r.user)));
        });
    }

    /**
     * The ad platform's reward callback (ad/reward_callback, with the lotto's) counts each reward
     * video the user watched through today by its media extra: the sign videos and the daily
     * list's two kinds are read back from these counts.
     */
    static void videoWatched(State st, State.User u, String extra) {
        if (u != null) {
            u.bump(st.today(), "ad:" + extra);
        }
    }

    /**
     * Signs today: refused before check/start, a second time, or before the sign videos and
     * {@code tasks} finished sign tasks; pays the day's price and coupons.
     */
    private static Object claim(Req r, int day, int tasks) {
        LocalDate today = r.state.today();
        if (!r.user.signDays.contains(today)) {
            throw fail("请先签到");
        } else if (r.user.signRewards.containsKey(today)) {
            throw fail("今日奖励已领取");
        } else if (videos(r) < Integer.parseInt(needVideo(r)) || checkTasks(r) < tasks) {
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
        String tasks = String.valueOf(tasksToday(r));
        for (JsonElement e : st.seed.ext_list) {
            JsonObject x = e.getAsJsonObject();
            String id = x.get("id").getAsString();
            boolean got = r.user.claimed.contains("ext:" + today + ":" + id);
            exts.add(o("id", id, "price", x.get("price").getAsString(), "price_type", "1", "status", got ? "已领取" : "未领取",
                    "get_reward", text(x, "get_reward"), "finish_count", text(x, "finish_count"), "video_count", text(x, "video_count"),
                    "today_count", tasks, "today_reward", str(earnedToday(r)),
                    "today_finish_check_task", String.valueOf(checkTasks(r)), "today_finish_cpl_check_task", String.valueOf(gameTiersToday(r)),
                    "today_finish_video_count", String.valueOf(r.user.count(today, MONEY_VIDEO)),
                    "today_interval_video_count", String.valueOf(intervalVideos(r, id)),
                    "remain_time", (int) remainSeconds(r, x), "interval_video", num(x, "interval_video")));
        }
        BigDecimal yesterday = r.user.signRewards.get(today.minusDays(1));
        return o("now_day", String.valueOf(day), "now_day_reward", st.seed.day_list.get(day - 1).getAsJsonObject().get("price").getAsString(),
                "is_check", r.user.signRewards.containsKey(today) ? "1" : "0", "yesterday_success", yesterday == null ? "0" : "1",
                "yesterday_price", yesterday == null ? "0.00" : str(yesterday),
                "is_new", isNew(st, r.user) ? "1" : "0", "is_get_new_ad", "0", "day_list", days,
                "special_day", special, "ext_list", exts, "coupons", dayCoupons(r, day));
    }

    /** Consecutive signed (claimed) days up to today (or up to yesterday while today is not signed yet). */
    static int streak(State st, State.User u) {
        LocalDate d = u.signRewards.containsKey(st.today()) ? st.today() : st.today().minusDays(1);
        int k = 0;
        while (u.signRewards.containsKey(d)) {
            k++;
            d = d.minusDays(1);
        }
        return k;
    }

    /** Today's place in the 7-day cycle, 1–7. */
    static int nowDay(State st, State.User u) {
        int run = streak(st, u) + (u.signRewards.containsKey(st.today()) ? 0 : 1);
        return (run - 1) % 7 + 1;
    }

    /** A newcomer has not started a sign before today. */
    private static boolean isNew(State st, State.User u) {
        return u.signDays.headSet(st.today()).isEmpty();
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
        return r.user.count(r.state.today(), SIGN_VIDEO) + r.user.count(r.state.today(), "interactive");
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

    /** Tasks finished today: screenshot and daily instances done today, and game tiers paid today. */
    private static int tasksToday(Req r) {
        long start = State.startOf(r.state.today());
        int n = gameTiersToday(r);
        for (State.Inst i : r.user.tasks.values()) {
            n += State.DONE.equals(i.status) && i.doneAt >= start ? 1 : 0;
        }
        return n + checkTasks(r);
    }

    private static BigDecimal earnedToday(Req r) {
        return r.state.income(r.user, State.startOf(r.state.today()), Long.MAX_VALUE, null);
    }

    private static int gameTiersToday(Req r) {
        long start = State.startOf(r.state.today());
        int n = 0;
        for (State.Entry e : r.user.ledger) {
            n += "7".equals(e.event) && e.ts >= start ? 1 : 0;
        }
        return n;
    }

    /** Interval videos watched today since this row's last claim. */
    private static int intervalVideos(Req r, String id) {
        return r.user.count(r.state.today(), INTERVAL_VIDEO) - r.user.count(r.state.today(), "ext:" + id + ":seen");
    }

    /** Seconds until an interval row may be claimed again: its interval from its last claim. */
    private static long remainSeconds(Req r, JsonObject ext) {
        long last = 0;
        for (State.Entry e : r.user.ledger) {
            if (e.adId.equals("ext" + ext.get("id").getAsString())) {
                last = e.ts;
            }
        }
        long interval = num(ext, "interval_video") * 60_000L;
        return interval == 0 || last == 0 ? 0 : Math.max(0, (last + interval - r.state.now() + 999) / 1000);
    }

    private static String text(JsonObject x, String key) {
        return x.has(key) ? x.get(key).getAsString() : "0";
    }

    private static int num(JsonObject x, String key) {
        return Integer.parseInt(text(x, key));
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
