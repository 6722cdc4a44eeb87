/*
 * Backend stand-in for the app's own server, for runs and tests on this machine.
 * Daily-distributed tasks (v2/daily_ad/*): each day of a daily ad has its own daily id, taken
 * (已接受), started (进行中), finished and paid (已完成); a day opens once the day before was
 * finished on an earlier date. The daily bundle pays its bonus once all its days are done.
 */
package com.welrero.stub;

import static com.welrero.stub.Req.fail;
import static com.welrero.stub.Req.o;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

final class DailyRoutes {

    private DailyRoutes() {
    }

    static void register(StubServer s) {
        s.post("v2/daily_ad/get_daily", r -> take(r, r.need("daily_id", "任务不存在"), false));
        s.post("v2/daily_ad/get_dailies", r -> {
            boolean bundle = !r.p("daily_ids").isEmpty();
            String ids = bundle ? r.p("daily_ids") : r.need("daily_id", "任务不存在");
            for (String id : ids.split(",")) {
                take(r, id.trim(), bundle);
            }
            return true;
        });
        s.post("v2/daily_ad/continue_daily_list", r -> {
            List<State.Inst> got = bundle(r);
            List<Object> list = new ArrayList<>();
            if (got.isEmpty()) {
                int size = r.state.seed.daily_bundle.get("size").getAsInt();
                for (State.Ad a : r.state.seed.ads) {
                    State.Rule next = a.kind == 4 ? HomeRoutes.nextDaily(r.state, r.user, a) : null;
                    if (next != null && list.size() < size) {
                        list.add(bundleRow(a, next));
                    }
                }
            } else {
                for (State.Inst i : got) {
                    State.Ad a = r.state.ad(i.adId);
                    list.add(bundleRow(a, a.rules.get(a.ruleIndex(i.dailyId))));
                }
            }
            return o("is_get", got.isEmpty() ? "0" : "1", "price", r.state.seed.daily_bundle.get("price").getAsString(), "daily_ad", list);
        });
        s.post("v2/daily_ad/start_at", r -> {
            State.Inst i = held(r);
            if (State.ACCEPTED.equals(i.status)) {
                i.status = State.RUNNING;
                i.startAt = r.state.now();
            }
            return true;
        });
        s.post("v2/daily_ad/down_at", r -> {
            State.Inst i = held(r);
            r.user.downloaded.add(i.adId);
            // In the daily app-play set this report, once the day's play time has passed since the
            // start, ends that app's play: the day is finished and paid.
            State.Rule rule = r.state.ad(i.adId).rules.get(r.state.ad(i.adId).ruleIndex(i.dailyId));
            if (i.batch && State.RUNNING.equals(i.status) && r.state.now() - i.startAt >= Long.parseLong(rule.play_time) * 1000) {
                r.state.finish(r.user, i);
            }
            return true;
        });
        s.post("v2/daily_ad/finish", r -> {
            State.Inst i = held(r);
            if (State.DONE.equals(i.status)) {
                throw fail("该任务已完成");
            } else if (State.REVIEW.equals(i.status)) {
                throw fail("任务审核中");
            } else if (!State.RUNNING.equals(i.status)) {
                throw fail("请先开始任务");
            }
            i.couponId = r.p("user_coupon_id");
            r.state.finish(r.user, i);
            return true;
        });
        s.post("v2/daily_ad/abandon_daily", r -> {
            State.Inst i = r.user.dailies.get(r.p("daily_id"));
            if (i == null || State.DONE.equals(i.status)) {
                throw fail("操作失败");
            }
            r.user.dailies.remove(i.dailyId);
            return true;
        });
        s.post("v2/daily_ad/daily_index", r -> {
            List<Object> daily = new ArrayList<>();
            int over = 0;
            for (State.Inst i : bundle(r)) {
                State.Ad a = r.state.ad(i.adId);
                State.Rule rule = a.rules.get(a.ruleIndex(i.dailyId));
                over += State.DONE.equals(i.status) ? 1 : 0;
                daily.add(o("daily_id", i.dailyId, "app_image", a.app_image, "app_name", a.title, "price", rule.reward_price,
                        "play_time", String.valueOf((Long.parseLong(rule.play_time) + 59) / 60), "status", i.status,
                        "user_start_at", i.startAt == 0 ? "" : State.fmt(i.startAt), "android_url", a.apkUrl(),
                        "android_package", a.pkg, "h5_url", ""));
            }
            return o("daily", daily, "over_count", String.valueOf(over), "total", String.valueOf(daily.size()),
                    "expired_time", String.valueOf(r.state.secondsToMidnight()),
                    "all_price", r.state.seed.daily_bundle.get("price").getAsString(), "video", "", "video_price", "0");
        });
        s.post("v2/daily_ad/simple_daily", r -> {
            State.Ad a = r.state.ad(r.p("ad_id"));
            if (a == null || a.kind != 4) {
                throw fail("任务不存在");
            }
            List<Object> daily = new ArrayList<>();
            LocalDate date = r.state.today();
            for (int k = 0; k < a.rules.size(); k++) {
                State.Rule rule = a.rules.get(k);
                State.Inst i = r.user.dailies.get(rule.id);
                String status = i != null ? (State.RUNNING.equals(i.status) ? State.ACCEPTED : i.status)
                        : HomeRoutes.nextDaily(r.state, r.user, a) == rule ? "可领取" : "未接受";
                String begin = i != null ? State.fmt(i.acceptedAt) : date.plusDays(k - firstOpen(r, a)) + " 00:00:00";
                daily.add(o("daily_id", rule.id, "begin_at", begin, "price", rule.reward_price, "status", status,
                        "is_batch_got", i != null && i.batch ? "1" : "0"));
            }
            return o("ad", o("app_name", a.title, "sub_name", a.sub_name, "app_image", a.app_image),
                    "total_price", Req.str(a.total()), "daily", daily);
        });
        s.post("v2/daily_ad/batch_end", r -> {
            List<State.Inst> got = bundle(r);
            for (State.Inst i : got) {
                if (!State.DONE.equals(i.status)) {
                    throw fail("任务未全部完成");
                }
            }
            if (got.isEmpty() || !r.user.claimed.add("bundle:" + r.state.today())) {
                throw fail(got.isEmpty() ? "请先领取每日任务" : "奖励已领取");
            }
            r.state.credit(r.user, Req.money(r.state.seed.daily_bundle.get("price").getAsString()), "6", "每日任务奖励", "", "");
            return true;
        });
        s.post("v2/daily_ad/my_daily_list", r -> {
            List<Object> list = new ArrayList<>();
            for (State.Inst i : HomeRoutes.running(r.user)) {
                State.Ad a = r.state.ad(i.adId);
                if (i.dailyId != null) {
                    list.add(o("ad_id", a.id, "app_name", a.title, "app_image", a.app_image,
                            "day", String.valueOf(a.ruleIndex(i.dailyId) + 1), "price", a.price, "status", i.status));
                }
            }
            return list;
        });
    }

    /** Takes one day of a daily ad; taking a day already held (and not done) is a no-op. */
    static boolean take(Req r, String dailyId, boolean batch) {
        State.Ad a = r.state.adOfDaily(dailyId);
        if (a == null) {
            throw fail("任务不存在");
        }
        State.Inst held = r.user.dailies.get(dailyId);
        if (held != null) {
            if (State.DONE.equals(held.status)) {
                throw fail("该任务已完成");
            }
            return true;
        }
        if (HomeRoutes.nextDaily(r.state, r.user, a) == null || !HomeRoutes.nextDaily(r.state, r.user, a).id.equals(dailyId)) {
            int k = a.ruleIndex(dailyId);
            throw fail(k > 0 && r.user.dailies.containsKey(a.rules.get(k - 1).id) ? "明天再来领取吧" : "请先完成前一天的任务");
        }
        State.Inst i = new State.Inst(a.id, dailyId, State.ACCEPTED, r.state.now());
        i.batch = batch;
        r.user.dailies.put(dailyId, i);
        return true;
    }

    private static State.Inst held(Req r) {
        State.Inst i = r.user.dailies.get(r.p("daily_id"));
        if (i == null) {
            throw fail("请先领取任务");
        }
        return i;
    }

    /** Today's bundle: the days taken today through the daily dialog. */
    private static List<State.Inst> bundle(Req r) {
        List<State.Inst> out = new ArrayList<>();
        long start = State.startOf(r.state.today());
        for (State.Inst i : r.user.dailies.values()) {
            if (i.batch && i.acceptedAt >= start) {
                out.add(i);
            }
        }
        return out;
    }

    private static Object bundleRow(State.Ad a, State.Rule rule) {
        return o("daily_id", rule.id, "ad", o("app_name", a.title, "app_image", a.app_image), "ad_daily", o("price", rule.reward_price));
    }

    /** Index of the first day not yet taken: it is the one dated today. */
    private static int firstOpen(Req r, State.Ad a) {
        for (int k = 0; k < a.rules.size(); k++) {
            if (!r.user.dailies.containsKey(a.rules.get(k).id)) {
                return k;
            }
        }
        return a.rules.size();
    }
}
