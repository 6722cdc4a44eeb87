/*
 * Backend stand-in for the app's own server, for runs and tests on this machine.
 * Newcomer rewards: the new-user steps (demo_task), the red-packet tasks (newcomer_task, new_ad),
 * the interactive links and the limited-time welfare, each paid once when its tasks are done.
 */
package com.welrero.stub;

import static com.welrero.stub.Req.fail;
import static com.welrero.stub.Req.o;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class NewUserRoutes {

    /** The limited-welfare row's status text, by status (1 open, 2 running, 6 in review, 3 done, 4 opens tomorrow). */
    private static final Map<String, String> LIMITED_TIPS = Map.of("1", "去完成", "2", "进行中", "6", "审核中", "3", "已完成", "4", "明日开启");

    private NewUserRoutes() {
    }

    static void register(StubServer s) {
        s.get("v2/demo_task/index", r -> {
            List<Object> config = new ArrayList<>();
            for (JsonElement e : r.state.seed.demo_steps) {
                JsonObject step = e.getAsJsonObject();
                int need = step.get("need_count").getAsInt(), done = Math.min(need, finished(r, step.get("kind").getAsInt()));
                List<Object> ads = new ArrayList<>();
                for (JsonElement id : step.getAsJsonArray("ads")) {
                    State.Ad a = r.state.ad(id.getAsString());
                    State.Rule next = a.kind == 4 ? HomeRoutes.nextDaily(r.state, r.user, a) : null;
                    ads.add(o("id", a.id, "category_id", a.kind, "app_image", a.app_image, "app_name", a.title, "title", a.title,
                            "sub_name", a.sub_name, "price", a.price, "ad_daily", next == null ? List.of() : List.of(o("id", next.id))));
                }
                config.add(o("step", step.get("step").getAsString(), "desc", step.get("desc").getAsString(),
                        "need_count", String.valueOf(need), "finish_count", String.valueOf(done), "finish", done >= need ? "1" : "0",
                        "price", step.get("price").getAsString(), "ad", ads));
            }
            return o("can_get_reward", r.user.claimed.contains("demo") ? "2" : demoDone(r) ? "1" : "0",
                    "reward", r.state.seed.demo_reward, "config", config);
        });
        s.post("v2/demo_task/get_reward", r -> {
            if (!demoDone(r)) {
                throw fail("任务未完成");
            } else if (!r.user.claimed.add("demo")) {
                throw fail("奖励已领取");
            }
            r.state.credit(r.user, Req.money(r.state.seed.demo_reward), "6", "新手任务奖励", "", "");
            return true;
        });
        s.get("v2/newcomer_task", r -> {
            List<Object> list = new ArrayList<>();
            for (JsonElement e : r.state.seed.newcomer) {
                JsonObject t = e.getAsJsonObject();
                boolean got = r.user.claimed.contains("newcomer:" + t.get("id").getAsString());
                list.add(o("id", t.get("id").getAsInt(), "type", t.get("type").getAsInt(), "goal", t.get("goal").getAsInt(),
                        "progress", progress(r, t), "finished", got, "price", t.get("price").getAsString(),
                        "award_type", t.get("award_type").getAsInt(), "status", got ? 1 : 0));
            }
            return list;
        });
        s.post("v2/newcomer_task/reward", r -> {
            for (JsonElement e : r.state.seed.newcomer) {
                JsonObject t = e.getAsJsonObject();
                if (t.get("id").getAsString().equals(r.p("id"))) {
                    if (progress(r, t) < t.get("goal").getAsInt()) {
                        throw fail("任务未完成");
                    } else if (!r.user.claimed.add("newcomer:" + r.p("id"))) {
                        throw fail("奖励已领取");
                    }
                    r.state.credit(r.user, Req.money(t.get("price").getAsString()), "6", "新人红包", "", "");
                    return o("message", "领取成功");
                }
            }
            throw fail("任务不存在");
        });
        s.post("v2/my/new_rand_ad", r -> {
            List<State.Inst> running = HomeRoutes.running(r.user);
            if (!running.isEmpty()) {
                State.Ad a = r.state.ad(running.get(0).adId);
                return o("type", "1", "id", a.id, "app_name", a.title, "app_image", a.app_image, "category_id", String.valueOf(a.kind));
            }
            List<Object> list = new ArrayList<>();
            for (State.Ad a : r.state.seed.ads) {
                if (HomeRoutes.available(r.state, r.user, a) && list.size() < 6) {
                    State.Rule next = a.kind == 4 ? HomeRoutes.nextDaily(r.state, r.user, a) : null;
                    List<Object> rules = new ArrayList<>();
                    for (State.Rule x : next != null ? List.of(next) : a.rules == null ? List.<State.Rule>of() : a.rules) {
                        rules.add(o("daily_id", next == null ? "" : x.id, "play_time", x.play_time, "rule", x.rule, "time", x.time,
                                "need_screen", x.need_screen, "reward_price", x.reward_price, "is_sign", x.is_sign));
                    }
                    list.add(o("id", a.id, "app_name", a.title, "app_image", a.app_image, "category_id", String.valueOf(a.kind), "rule", rules));
                }
            }
            return o("type", "0", "list", list);
        });
        s.post("v2/new_ad/abandon", r -> {
            boolean any = r.user.tasks.values().removeIf(i -> i.adId.equals(r.p("ad_id")) && !State.DONE.equals(i.status));
            any |= r.user.dailies.values().removeIf(i -> i.adId.equals(r.p("ad_id")) && !State.DONE.equals(i.status));
            if (!any) {
                throw fail("操作失败");
            }
            return true;
        });
        s.post("v2/new_ad/start_new", r -> {
            State.Ad a = r.state.ad(r.p("ad_id"));
            if (a == null || !HomeRoutes.available(r.state, r.user, a)) {
                throw fail("任务已抢完");
            }
            if (a.kind == 4) {
                return DailyRoutes.take(r, HomeRoutes.nextDaily(r.state, r.user, a).id, false);
            }
            State.Inst i = new State.Inst(a.id, null, State.RUNNING, r.state.now());
            i.startAt = i.acceptedAt;
            r.user.tasks.put(a.id, i);
            return true;
        });
        s.post("v2/new_ad/get_link", NewUserRoutes::links);
        s.post("v2/new_ad/update_log", r -> count(r, "browse"));
        s.post("v2/new_ad/finish_ad", r -> count(r, "link"));
        s.post("v2/interactive/list", NewUserRoutes::links);
        s.post("v2/interactive/get_interactive", r -> {
            link(r);
            r.user.interactiveStarted.add(r.state.today() + "|" + r.p("ad_id"));
            return true;
        });
        s.post("v2/interactive/finish_interactive", r -> {
            link(r);
            if (!r.user.interactiveStarted.remove(r.state.today() + "|" + r.p("ad_id"))) {
                throw fail("请先开始任务");
            }
            return count(r, "interactive");
        });
        s.post("v2/limited_welfare", r -> {
            List<Object> ads = new ArrayList<>();
            State.Inst prev = null;
            for (int k = 0; k < r.state.seed.limited.size(); k++) {
                String id = r.state.seed.limited.get(k).getAsString();
                State.Inst i = r.user.tasks.get(id);
                // A task opens the day after the one before it was finished ("4" until then).
                boolean open = k == 0 || prev != null && State.DONE.equals(prev.status) && prev.doneAt < State.startOf(r.state.today());
                String status = i != null ? (State.DONE.equals(i.status) ? "3" : State.REVIEW.equals(i.status) ? "6" : "2") : open ? "1" : "4";
                ads.add(o("id", id, "status", status, "tip_text", LIMITED_TIPS.get(status)));
                prev = i;
            }
            return o("is_all_complete", r.user.claimed.contains("limited") ? "2" : limitedDone(r) ? "1" : "0", "ad", ads);
        });
        s.post("v2/limited_welfare/reward", r -> {
            if (!limitedDone(r)) {
                throw fail("任务未完成");
            } else if (!r.user.claimed.add("limited")) {
                throw fail("奖励已领取");
            }
            r.state.credit(r.user, Req.money(r.state.seed.limited_reward), "6", "限时福利", "", "");
            return o("amount", r.state.seed.limited_reward);
        });
    }

    /** Finished tasks of one kind (3 screenshot, 4 daily days, 2 game tiers). */
    private static int finished(Req r, int kind) {
        int n = 0;
        for (State.Inst i : r.user.tasks.values()) {
            int k = r.state.ad(i.adId).kind;
            n += k == kind ? (kind == 2 ? i.claimedTiers.size() : State.DONE.equals(i.status) ? 1 : 0) : 0;
        }
        for (State.Inst i : r.user.dailies.values()) {
            n += kind == 4 && State.DONE.equals(i.status) ? 1 : 0;
        }
        return n;
    }

    private static boolean demoDone(Req r) {
        for (JsonElement e : r.state.seed.demo_steps) {
            JsonObject step = e.getAsJsonObject();
            if (finished(r, step.get("kind").getAsInt()) < step.get("need_count").getAsInt()) {
                return false;
            }
        }
        return true;
    }

    /** Type 1 (follow the official account) counts as done once signed in with WeChat; others count finished tasks. */
    private static int progress(Req r, JsonObject t) {
        int goal = t.get("goal").getAsInt();
        return Math.min(goal, t.get("type").getAsInt() == 1 ? (r.user.openid.isEmpty() ? 0 : 1) : r.user.finishedTasks());
    }

    private static boolean limitedDone(Req r) {
        for (JsonElement e : r.state.seed.limited) {
            State.Inst i = r.user.tasks.get(e.getAsString());
            if (i == null || !State.DONE.equals(i.status)) {
                return false;
            }
        }
        return true;
    }

    private static Object links(Req r) {
        return o("finished", String.valueOf(r.user.count(r.state.today(), "interactive")), "links", r.state.seed.links);
    }

    private static Map<String, Object> link(Req r) {
        for (JsonElement e : r.state.seed.links) {
            if (e.getAsJsonObject().get("id").getAsString().equals(r.p("ad_id"))) {
                return o("id", r.p("ad_id"));
            }
        }
        throw fail("任务不存在");
    }

    private static boolean count(Req r, String name) {
        r.user.bump(r.state.today(), name);
        return true;
    }
}
