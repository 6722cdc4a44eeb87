/*
 * Backend stand-in for the app's own server, for runs and tests on this machine.
 * Game (CPL) tasks, coupons, and the download/install/open reports. A grabbed game's tiers are
 * reached in order, one per reported game open (v2/ad/down or the activation log), standing in
 * for the game's own progress report; a reached tier is claimed once and paid (event 7). A game's
 * rush-reward rank tiers (seed "rank") rank the players who reached a tier by when they reached it.
 */
package com.welrero.stub;

import static com.welrero.stub.Req.fail;
import static com.welrero.stub.Req.o;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class GameRoutes {

    private GameRoutes() {
    }

    static void register(StubServer s) {
        s.post("v2/game/hot_category", r -> r.state.seed.hot_categories);
        s.post("v2/game", r -> {
            String cat = r.p("hot_category_id");
            List<Object> list = new ArrayList<>();
            for (State.Ad a : r.state.seed.ads) {
                if (a.kind == 2 && (cat.isEmpty() || cat.equals("0") || cat.equals(a.hot_category_id))
                        && !State.DONE.equals(r.user.tasks.containsKey(a.id) ? r.user.tasks.get(a.id).status : "")) {
                    list.add(gameBean(a));
                }
            }
            return o("task_list", list);
        });
        s.post("v2/game/index_runing", r -> {
            List<Object> list = new ArrayList<>();
            for (State.Inst i : HomeRoutes.running(r.user)) {
                if (r.state.ad(i.adId).kind == 2) {
                    list.add(gameBean(r.state.ad(i.adId)));
                }
            }
            return o("runing_list", list);
        });
        s.post("v2/game/detail", GameRoutes::detail);
        s.post("v2/game/rob", r -> {
            State.Ad a = game(r);
            if (r.user.tasks.containsKey(a.id)) {
                throw fail("您已报名该任务");
            } else if (r.state.taken(a) >= a.task_count) {
                throw fail("任务已抢完");
            }
            r.user.tasks.put(a.id, new State.Inst(a.id, null, State.RUNNING, r.state.now()));
            return true;
        });
        s.post("v2/game/finish_cpl", r -> {
            State.Ad a = game(r);
            State.Inst i = r.user.tasks.get(a.id);
            if (i == null) {
                throw fail("请先报名该任务");
            }
            int k = tierIndex(a, r.p("cpl_id"));
            if (k < 0) {
                throw fail("任务不存在");
            } else if (!reached(r.user, a, k)) {
                throw fail("任务未完成");
            } else if (!i.claimedTiers.add(a.tiers.get(k).cpl_id)) {
                throw fail("奖励已领取");
            }
            r.state.credit(r.user, Req.money(a.tiers.get(k).reward), "7", a.title + " " + a.tiers.get(k).demand, a.app_image, a.id);
            r.state.useCoupon(r.user, r.p("user_coupon_id"), a, Req.money(a.tiers.get(k).reward));
            if (i.claimedTiers.size() == a.tiers.size()) {
                i.status = State.DONE;
                i.doneAt = r.state.now();
            }
            return true;
        });
        s.post("v2/member/coupon", r -> {
            String ad = r.p("ad_id");
            List<Object> list = new ArrayList<>();
            for (State.Coupon c : r.user.coupons) {
                String status = c.status(r.state.now());
                // only_fail=1 is the coupon screen's "unused" filter.
                if ("1".equals(r.p("only_fail")) ? "1".equals(status) : ad.isEmpty() || c.usable(ad, r.state.now())) {
                    State.Ad only = c.adId == null ? null : r.state.ad(c.adId);
                    list.add(o("id", c.id, "coupon_id", c.tpl.get("id").getAsString(), "amount", String.valueOf(c.amount),
                            "status", status, "can_use", c.usable(ad.isEmpty() ? c.adId : ad, r.state.now()) ? "1" : "0",
                            "expiry_date", State.fmt(c.expiresAt), "give_coupons", "0",
                            "ad", only == null ? null : o("id", only.id, "title", only.title), "coupon", c.tpl));
                }
            }
            return o("data", r.page(list), "total", String.valueOf(list.size()));
        });
        // Reports from the task screens: a download or install marks the ad downloaded, an open advances a game.
        s.post("v2/ad/pre_down", r -> downloaded(r));
        s.post("v2/ad/install", r -> downloaded(r));
        s.post("v2/app_log/install", r -> true);
        s.post("v2/ad/down", r -> opened(r));
        s.post("v2/ad_app_log/activation", r -> opened(r));
    }

    private static Object detail(Req r) {
        State.Ad a = game(r);
        State.Inst i = r.user.tasks.get(a.id);
        Map<String, List<Object>> lists = new LinkedHashMap<>();
        for (String type : new String[]{"times", "recharge", "play", "level"}) {
            lists.put(type, new ArrayList<>());
        }
        for (int k = 0; k < a.tiers.size(); k++) {
            State.Tier t = a.tiers.get(k);
            lists.get(t.type).add(o("cpl_id", t.cpl_id, "demand", t.demand, "reward", t.reward, "wx_reward", "0", "degree", t.degree,
                    "is_complete", i != null && reached(r.user, a, k) ? "1" : "0",
                    "is_play", i != null && i.claimedTiers.contains(t.cpl_id) ? "1" : "0", "type", t.type, "check_task", "0",
                    "get_coupons", List.of()));
        }
        return o("id", a.id, "title", a.title, "name", a.title, "app_image", a.app_image, "all_price", Req.str(a.total()),
                "reward", a.price, "end_at", "30", "desc", a.desc, "note", a.sub_name,
                "image", List.of(a.app_image), "android_url", a.apkUrl(), "android_package", a.pkg, "h5_url", "",
                "account_name", "玩家" + r.user.mId, "account_data", "", "account_note", "", "game_strategy", "",
                "is_rob", i == null && r.state.taken(a) < a.task_count ? "1" : "0", "is_me_down", r.user.downloaded.contains(a.id) ? "1" : "0",
                "task_count", ScreenshotRoutes.remaining(r.state, a), "play_times", String.valueOf(opens(r.user, a).size()),
                "times_task", lists.get("times"), "recharge_task", lists.get("recharge"), "play_task", lists.get("play"),
                "level_task", lists.get("level"), "rank_task", rankTiers(a), "rank_member_info", standings(r, a));
    }

    /** The rank tiers with their prizes by place (RankRuleBean). */
    private static List<Object> rankTiers(State.Ad a) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : a.rank == null ? new JsonArray() : a.rank) {
            JsonObject t = e.getAsJsonObject();
            list.add(o("all_demand", t.get("all_demand").getAsString(), "data", t.get("places")));
        }
        return list;
    }

    /**
     * Each rank tier's standings (RankInfoBean): the players who reached its game tier, first come
     * first, with the time they reached it; is_complete marks the asking user's own row.
     */
    private static List<Object> standings(Req r, State.Ad a) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : a.rank == null ? new JsonArray() : a.rank) {
            JsonObject t = e.getAsJsonObject();
            int k = tierIndex(a, t.get("cpl_id").getAsString());
            List<State.User> reached = new ArrayList<>();
            for (State.User u : r.state.users) {
                if (reached(u, a, k)) {
                    reached.add(u);
                }
            }
            reached.sort(Comparator.comparing((State.User u) -> opens(u, a).get(k)));
            List<Object> rows = new ArrayList<>();
            for (State.User u : reached) {
                rows.add(o("account", "玩家" + u.mId, "created_at", State.fmt(opens(u, a).get(k)), "is_complete", u == r.user ? "1" : "0"));
            }
            list.add(o("all_demand", t.get("all_demand").getAsString(), "data", rows));
        }
        return list;
    }

    /** The list row of a game task (GameTaskBean). */
    static Map<String, Object> gameBean(State.Ad a) {
        List<State.Tier> t = a.tiers;
        return o("id", a.id, "title", a.title, "name", a.title, "app_name", a.title, "app_image", a.app_image, "price", a.price,
                "all_price", Req.str(a.total()), "end_day", "30", "sub_name", t.get(0).demand, "first_price", t.get(0).reward,
                "sub_name_2", t.size() > 1 ? t.get(1).demand : "", "first_price_2", t.size() > 1 ? t.get(1).reward : "",
                "degree", t.get(0).degree);
    }

    private static State.Ad game(Req r) {
        State.Ad a = r.state.ad(r.p("id"));
        if (a == null || a.kind != 2) {
            throw fail("任务不存在");
        }
        return a;
    }

    private static int tierIndex(State.Ad a, String cplId) {
        for (int k = 0; k < a.tiers.size(); k++) {
            if (a.tiers.get(k).cpl_id.equals(cplId)) {
                return k;
            }
        }
        return -1;
    }

    /** Tier k is reached after k + 1 reported opens of the game. */
    private static boolean reached(State.User u, State.Ad a, int k) {
        return opens(u, a).size() > k;
    }

    /** When the user opened this game, oldest first. */
    private static List<Long> opens(State.User u, State.Ad a) {
        return u.opens.getOrDefault(a.id, List.of());
    }

    private static boolean downloaded(Req r) {
        if (r.state.ad(r.p("ad_id")) == null) {
            throw fail("任务不存在");
        }
        r.user.downloaded.add(r.p("ad_id"));
        return true;
    }

    private static boolean opened(Req r) {
        downloaded(r);
        State.Inst i = r.user.tasks.get(r.p("ad_id"));
        if (i != null && State.RUNNING.equals(i.status)) {
            r.user.opens.computeIfAbsent(i.adId, id -> new ArrayList<>()).add(r.state.now());
        }
        return true;
    }
}
