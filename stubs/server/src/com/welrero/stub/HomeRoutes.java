/*
 * Backend stand-in for the app's own server, for runs and tests on this machine.
 * The home tab and what it lists: home numbers, the running-task check, recommendations, running
 * lists, the six task-dialog tabs (rand_ad), fast money and the find feed. Also the task helpers
 * the other features share (what a user may still take, what is running).
 */
package com.welrero.stub;

import static com.welrero.stub.Req.fail;
import static com.welrero.stub.Req.o;
import static com.welrero.stub.Req.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.Instant;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class HomeRoutes {

    private HomeRoutes() {
    }

    static void register(StubServer s) {
        s.post("v2", HomeRoutes::home);
        s.post("v2/msg_alert", HomeRoutes::alert);
        s.get("v2/my/recommend", r -> {
            List<Object> list = new ArrayList<>();
            for (State.Ad a : r.state.seed.ads) {
                State.Rule next = a.kind == 4 ? nextDaily(r.state, r.user, a) : null;
                if (available(r.state, r.user, a)) {
                    list.add(o("id", a.id, "category_id", a.kind, "daily_id", next == null ? "" : next.id, "app_image", a.app_image,
                            "app_name", a.title, "title", a.title, "sub_name", a.sub_name, "price", a.price, "tag", a.tag));
                }
            }
            return list;
        });
        s.get("v2/running_list", HomeRoutes::runningList);
        s.post("v2/screen/index_all_runing", r -> {
            List<Object> daily = new ArrayList<>(), screen = new ArrayList<>(), game = new ArrayList<>();
            for (State.Inst i : running(r.user)) {
                State.Ad a = r.state.ad(i.adId);
                Map<String, Object> row = o("id", i.dailyId == null ? a.id : i.dailyId, "ad_id", a.id, "title", a.title, "name", a.title,
                        "app_image", a.app_image, "price", a.price, "status_text", statusText(i), "countdown", countdown(r.state, a, i),
                        "day", String.valueOf(i.dailyId == null ? 1 : a.ruleIndex(i.dailyId) + 1), "created_at", State.fmt(i.acceptedAt),
                        "refused", "");
                if (a.kind == 2) {
                    game.add(GameRoutes.gameBean(a));
                } else {
                    (a.kind == 4 ? daily : screen).add(row);
                }
            }
            return o("runing_list_daily", daily, "runing_data_screen", o("lists", screen), "runing_list_game", game);
        });
        // The six task-dialog tabs: one handler, filtered by the kind of task each tab offers.
        s.post("v2/my/default_rand_ad", r -> randAd(r, 0, false));
        s.post("v2/my/high_rand_ad", r -> randAd(r, 0, true));
        s.post("v2/my/game_rand_ad", r -> randAd(r, 2, false));
        s.post("v2/my/daily_rand_ad", r -> randAd(r, 4, false));
        s.post("v2/my/continue_rand_ad", r -> randAd(r, 4, false));
        s.post("v2/my/check_rand_ad", r -> randAd(r, 4, false));
        s.get("v2/ad/all", r -> {
            String cat = r.p("category_id");
            List<Object> list = new ArrayList<>();
            for (State.Ad a : r.state.seed.ads) {
                if ((cat.isEmpty() || cat.equals("0") || cat.equals(String.valueOf(a.kind))) && available(r.state, r.user, a)) {
                    State.Rule next = a.kind == 4 ? nextDaily(r.state, r.user, a) : null;
                    list.add(o("id", a.id, "category_id", a.kind, "app_image", a.app_image, "app_name", a.title, "price", a.price,
                            "remain_count", String.valueOf(Math.max(0, a.task_count - r.state.taken(a))), "tag_name", List.of(a.tag),
                            "hot_tag_name", a.tag, "hot_category_id", a.hot_category_id,
                            "ad_daily", next == null ? List.of() : List.of(o("id", next.id))));
                }
            }
            return list;
        });
        s.get("v2/found/index", HomeRoutes::find);
        s.post("v2/found/check_ad", r -> {
            Map<String, Object> running = runningAd(r);
            if (running != null) {
                return o("type", "3", "ad", running);
            }
            State.Ad a = r.state.ad(r.p("ad_id"));
            return a != null && available(r.state, r.user, a) ? "true" : "false";
        });
    }

    private static Object home(Req r) {
        State st = r.state;
        State.User u = r.user;
        LocalDate today = st.today();
        long dayStart = State.startOf(today);
        String allMoney = str(st.income(u, 0, Long.MAX_VALUE, null));
        String todayMoney = str(st.income(u, dayStart, Long.MAX_VALUE, null));
        State.User parent = st.byId(u.parent);
        int usable = 0;
        for (State.Coupon c : u.coupons) {
            usable += "1".equals(c.status(st.now())) ? 1 : 0;
        }
        List<Object> shown = new ArrayList<>();
        for (Map<String, Object> f : feed(st)) {
            if (shown.size() < 10) {
                shown.add(o("nick_name", f.get("nick_name"), "price", f.get("amount")));
            }
        }
        JsonObject link = st.seed.links.get(0).getAsJsonObject();
        return o("balance", str(u.balance), "all_money", allMoney, "all_reward", allMoney, "today_money", todayMoney,
                "income_today", todayMoney,
                "login_day", String.valueOf(ChronoUnit.DAYS.between(dateOf(u.createdAt), today) + 1),
                "is_clock", u.signRewards.containsKey(today) ? "1" : "0",
                "is_newcomer", u.finishedTasks() == 0 ? "true" : "false", "is_new", dateOf(u.createdAt).equals(today) ? "1" : "0",
                "invite_code", u.inviteCode, "parent_code", parent == null ? "" : parent.inviteCode,
                "video_reward", st.seed.video_reward, "show_link", link, "banner_down", st.seed.banners, "is_get_new_ad", "0",
                "ad_show", o("id", "1", "show_user", shown), "check_times", String.valueOf(SignRoutes.streak(st, u)),
                "coupon_mun", String.valueOf(usable), "message_num", "0", "my_coin", String.valueOf(u.coins),
                "all_balance_count", String.valueOf(u.ledger.size()));
    }

    /**
     * The home alert, by the first of these rules that holds for the user:
     * "6" a screenshot or daily task has run past its time limit (offer to cancel it);
     * "3" one is running (go on with it);
     * "4" a day of a daily task is taken, outside the app-play set, and not started (confirm and start it);
     * "1" the user joined today and has red-packet rewards unclaimed: once a day, the new-user dialog;
     * "5" the next day of a daily task the user is doing has opened: the task dialog on its daily tab;
     * "2" otherwise: the task dialog.
     */
    private static Object alert(Req r) {
        State st = r.state;
        State.User u = r.user;
        Map<String, Object> ad = heldAd(r, i -> State.RUNNING.equals(i.status) && st.ad(i.adId).install_expire_time != null
                && "0".equals(countdown(st, st.ad(i.adId), i)));
        if (ad != null) {
            return o("type", "6", "ad", ad);
        } else if ((ad = runningAd(r)) != null) {
            return o("type", "3", "ad", ad);
        } else if ((ad = heldAd(r, i -> State.ACCEPTED.equals(i.status) && !i.batch)) != null) {
            return o("type", "4", "ad", ad);
        }
        LocalDate today = st.today();
        boolean unclaimed = false;
        for (JsonElement t : st.seed.newcomer) {
            unclaimed |= !u.claimed.contains("newcomer:" + t.getAsJsonObject().get("id").getAsString());
        }
        if (dateOf(u.createdAt).equals(today) && unclaimed && u.count(today, "alert:new") == 0) {
            u.bump(today, "alert:new");
            return o("type", "1");
        }
        for (State.Ad a : st.seed.ads) {
            State.Rule next = a.kind == 4 ? nextDaily(st, u, a) : null;
            if (next != null && a.ruleIndex(next.id) > 0) {
                return o("type", "5");
            }
        }
        return o("type", "2");
    }

    static LocalDate dateOf(long ms) {
        return Instant.ofEpochMilli(ms).atZone(State.ZONE).toLocalDate();
    }

    private static Object runningList(Req r) {
        List<Object> all = new ArrayList<>(), games = new ArrayList<>(), screens = new ArrayList<>(), dailies = new ArrayList<>();
        for (State.Inst i : running(r.user)) {
            State.Ad a = r.state.ad(i.adId);
            int day = i.dailyId == null ? 1 : a.ruleIndex(i.dailyId) + 1;
            Map<String, Object> row = o("id", Integer.parseInt(a.id), "ad_id", a.id, "title", a.title, "name", a.title,
                    "app_name", a.title, "sub_name", a.sub_name, "app_image", a.app_image,
                    "price", i.dailyId == null ? a.price : a.rules.get(day - 1).reward_price, "category_id", a.kind, "day", day,
                    "task_count", a.task_count, "status", i.status, "status_text", statusText(i), "refused", "",
                    "countdown", countdown(r.state, a, i), "quickly", "0", "created_at", State.fmt(i.acceptedAt));
            all.add(row);
            (a.kind == 2 ? games : a.kind == 3 ? screens : dailies).add(row);
        }
        return List.of(o("title", "全部进行中", "data", all), o("title", "游戏任务", "data", games),
                o("title", "截图任务", "data", screens), o("title", "每日任务", "data", dailies));
    }

    private static Object randAd(Req r, int kind, boolean highest) {
        List<State.Ad> pool = new ArrayList<>();
        for (State.Ad a : r.state.seed.ads) {
            if ((kind == 0 || a.kind == kind) && available(r.state, r.user, a)) {
                pool.add(a);
            }
        }
        if (pool.isEmpty()) {
            throw fail("暂无该类型任务");
        }
        if (highest) {
            pool.sort(Comparator.comparing(State.Ad::total).reversed());
        }
        // Each ask turns to the next task, so the dialog's refresh shows another one.
        String counter = "rand" + kind + highest;
        State.Ad a = pool.get(r.user.count(LocalDate.MIN, counter) % pool.size());
        r.user.bump(LocalDate.MIN, counter);
        State.Rule next = a.kind == 4 ? nextDaily(r.state, r.user, a) : null;
        List<Object> rules = new ArrayList<>();
        for (State.Rule x : a.rules == null ? List.<State.Rule>of() : a.rules) {
            rules.add(o("time", x.time, "reward_price", x.reward_price));
        }
        List<State.Tier> tiers = a.tiers == null ? List.of() : a.tiers;
        return o("id", a.id, "daily_id", next == null ? "" : next.id, "type", String.valueOf(a.kind),
                "price", next == null ? a.price : next.reward_price, "app_image", a.app_image, "app_name", a.title,
                "sub_name", tiers.isEmpty() ? a.sub_name : tiers.get(0).demand, "first_price", tiers.isEmpty() ? a.price : tiers.get(0).reward,
                "sub_name_2", tiers.size() < 2 ? "" : tiers.get(1).demand, "first_price_2", tiers.size() < 2 ? "" : tiers.get(1).reward,
                "degree", tiers.isEmpty() ? "0" : tiers.get(0).degree, "rule", rules);
    }

    private static Object find(Req r) {
        String type = r.p("type");
        JsonObject tier = null;
        for (JsonElement t : r.state.seed.found_tiers) {
            if (t.getAsJsonObject().get("id").getAsString().equals(type)) {
                tier = t.getAsJsonObject();
            }
        }
        BigDecimal min = tier == null ? BigDecimal.ZERO : Req.money(tier.get("min_price").getAsString());
        List<Object> list = new ArrayList<>();
        BigDecimal sum = BigDecimal.ZERO;
        for (Map<String, Object> f : feed(r.state)) {
            BigDecimal amount = Req.money((String) f.get("amount"));
            if (amount.compareTo(min) >= 0) {
                list.add(f);
                sum = sum.add(amount);
            }
        }
        JsonObject shown = tier != null ? tier : r.state.seed.found_tiers.get(0).getAsJsonObject();
        return o("times", String.valueOf(list.size()), "rewards", str(sum), "seconds", shown.get("seconds").getAsString(),
                "min_price", str(min), "found_list", r.state.seed.found_tiers, "list", list);
    }

    /** Recent task rewards of every user, newest first, then the seed's older ones. */
    static List<Map<String, Object>> feed(State st) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (State.User u : st.users) {
            for (State.Entry e : u.ledger) {
                State.Ad a = st.ad(e.adId);
                if (a != null && e.amount.signum() > 0) {
                    out.add(o("id", e.id, "detail_no", "D" + e.id, "m_id", u.mId, "amount", str(e.amount), "created_at", State.fmt(e.ts),
                            "event", e.event, "ad_id", a.id, "type", String.valueOf(a.kind), "event_desc", e.note,
                            "head_img", u.headimg, "nick_name", u.nick, "app_image", a.app_image, "app_title", a.title));
                }
            }
        }
        out.sort(Comparator.comparing((Map<String, Object> m) -> (String) m.get("created_at")).reversed());
        for (JsonElement b : st.seed.feed_bots) {
            JsonObject j = b.getAsJsonObject();
            State.Ad a = st.ad(j.get("ad_id").getAsString());
            out.add(o("id", "b" + out.size(), "detail_no", "", "m_id", "0", "amount", j.get("amount").getAsString(),
                    "created_at", State.fmt(st.now() - 3600_000L * (out.size() + 1)), "event", a.kind == 2 ? "7" : "6", "ad_id", a.id,
                    "type", String.valueOf(a.kind), "event_desc", a.title, "head_img", j.get("head_img").getAsString(),
                    "nick_name", j.get("nick_name").getAsString(), "app_image", a.app_image, "app_title", a.title));
        }
        return out;
    }

    // ---- shared task helpers ----

    /** Instances still open for the user: games with unclaimed tiers, screenshots and dailies not done. */
    static List<State.Inst> running(State.User u) {
        List<State.Inst> out = new ArrayList<>();
        for (State.Inst i : u.tasks.values()) {
            if (!State.DONE.equals(i.status)) {
                out.add(i);
            }
        }
        for (State.Inst i : u.dailies.values()) {
            if (!State.DONE.equals(i.status)) {
                out.add(i);
            }
        }
        return out;
    }

    /** The first screenshot or daily task the user has in progress, as the alert's "ad". */
    static Map<String, Object> runningAd(Req r) {
        return heldAd(r, i -> State.RUNNING.equals(i.status));
    }

    /** The first screenshot or daily task the user holds that matches, as the alert's "ad". */
    private static Map<String, Object> heldAd(Req r, Predicate<State.Inst> which) {
        for (State.Inst i : running(r.user)) {
            State.Ad a = r.state.ad(i.adId);
            if (a.kind != 2 && which.test(i)) {
                return o("ad_id", a.id, "daily_id", i.dailyId == null ? "" : i.dailyId, "app_name", a.title, "app_image", a.app_image);
            }
        }
        return null;
    }

    /** Whether the user may still take this ad (or, for a daily ad, its next day). */
    static boolean available(State st, State.User u, State.Ad a) {
        if (a.kind == 4) {
            return nextDaily(st, u, a) != null;
        }
        return !u.tasks.containsKey(a.id) && st.taken(a) < a.task_count;
    }

    /**
     * The day of a daily ad the user may take now: the first one not yet taken, once the day
     * before it was finished on an earlier date.
     */
    static State.Rule nextDaily(State st, State.User u, State.Ad a) {
        for (int k = 0; k < a.rules.size(); k++) {
            if (!u.dailies.containsKey(a.rules.get(k).id)) {
                return k == 0 || dailyOpen(st, u, a, k) ? a.rules.get(k) : null;
            }
        }
        return null;
    }

    static boolean dailyOpen(State st, State.User u, State.Ad a, int k) {
        if (k == 0) {
            return true;
        }
        State.Inst prev = u.dailies.get(a.rules.get(k - 1).id);
        return prev != null && State.DONE.equals(prev.status) && prev.doneAt < State.startOf(st.today());
    }

    static String statusText(State.Inst i) {
        return State.REVIEW.equals(i.status) ? "待审核" : State.DONE.equals(i.status) ? "已审核"
                : State.ACCEPTED.equals(i.status) ? "已接受" : "待处理";
    }

    /** Seconds left of the time allowed to finish (the ad's install_expire_time), from the start. */
    static String countdown(State st, State.Ad a, State.Inst i) {
        if (a.install_expire_time == null || !State.RUNNING.equals(i.status)) {
            return "0";
        }
        long from = i.startAt > 0 ? i.startAt : i.acceptedAt;
        return String.valueOf(Math.max(0, Long.parseLong(a.install_expire_time) - (st.now() - from) / 1000));
    }
}
