/*
 * Backend stand-in for the app's own server, for runs and tests on this machine.
 * Screenshot tasks (v2/screen*): grabbing one starts it (进行中), uploading screenshots puts it in
 * review (待审核) until the seed's review time has passed, signing without images finishes it at
 * once; a finished task is paid (event 6). Also the upload credentials for the OSS uploader.
 */
package com.welrero.stub;

import static com.welrero.stub.Req.fail;
import static com.welrero.stub.Req.o;

import java.util.ArrayList;
import java.util.List;

final class ScreenshotRoutes {

    private ScreenshotRoutes() {
    }

    static void register(StubServer s) {
        s.post("v2/screen", r -> {
            List<Object> list = new ArrayList<>();
            for (State.Ad a : r.state.seed.ads) {
                if (a.kind == 3 && HomeRoutes.available(r.state, r.user, a)) {
                    list.add(o("id", a.id, "ad_id", a.id, "title", a.title, "name", a.title, "sub_name", a.sub_name,
                            "app_image", a.app_image, "price", a.price, "task_count", remaining(r.state, a), "is_rob", "1",
                            "tags", List.of(a.tag), "day", "1", "status_text", ""));
                }
            }
            return o("task_list", list);
        });
        s.post("v2/screen/my_list", r -> {
            List<Object> list = new ArrayList<>();
            for (State.Inst i : r.user.tasks.values()) {
                State.Ad a = r.state.ad(i.adId);
                if (a.kind == 3) {
                    list.add(o("id", a.id, "ad_id", a.id, "title", a.title, "app_image", a.app_image, "price", a.price,
                            "created_at", State.fmt(i.acceptedAt), "status_text", HomeRoutes.statusText(i), "refused", "",
                            "countdown", HomeRoutes.countdown(r.state, a, i), "day", "1"));
                }
            }
            return o("lists", r.page(list), "total", String.valueOf(list.size()));
        });
        s.post("v2/screen/detail", ScreenshotRoutes::detail);
        s.post("v2/screen/rob", r -> {
            State.Ad a = r.state.ad(r.p("id"));
            if (a == null || a.kind != 3) {
                throw fail("任务不存在");
            } else if (r.user.tasks.containsKey(a.id)) {
                throw fail("您已报名该任务");
            } else if (r.state.taken(a) >= a.task_count) {
                throw fail("任务已抢完");
            }
            for (State.Inst other : r.user.tasks.values()) {
                if (State.RUNNING.equals(other.status) && r.state.ad(other.adId).kind == 3) {
                    throw fail("还有待完成的试玩任务");
                }
            }
            State.Inst i = new State.Inst(a.id, null, State.RUNNING, r.state.now());
            i.startAt = i.acceptedAt;
            r.user.tasks.put(a.id, i);
            return true;
        });
        s.post("v2/screen/put_image", r -> {
            State.Inst i = open(r);
            i.images = r.need("image", "请上传截图");
            i.extra = r.p("extra_keys");
            i.couponId = r.p("user_coupon_id");
            i.status = State.REVIEW;
            i.submitAt = r.state.now();
            return true;
        });
        s.post("v2/screen/sign", r -> {
            State.Inst i = open(r);
            i.couponId = r.p("user_coupon_id");
            r.state.finish(r.user, i);
            return true;
        });
        s.post("v2/screen/cancel", r -> {
            State.Inst i = r.user.tasks.get(r.p("id"));
            if (i == null || State.DONE.equals(i.status)) {
                throw fail("操作失败");
            }
            r.user.tasks.remove(i.adId);
            return true;
        });
        s.post("v2/screen/cancel_type", r -> r.state.seed.cancel_types);
        s.post("v2/aliyun_sts", r -> o("accesskeyid", "STS.stub" + r.user.mId, "accesskeysecret", Long.toHexString(r.state.now()),
                "securitytoken", r.user.token, "endpoint", r.state.base + "oss", "bucket", "welrero-stub",
                "domain", r.state.base + "oss/welrero-stub", "dirname", "uploads/" + r.user.mId));
    }

    private static Object detail(Req r) {
        State.Ad a = r.state.ad(r.p("id"));
        if (a == null || a.kind == 2) {
            throw fail("任务不存在");
        }
        State.User u = r.user;
        State.Inst held = u.tasks.get(a.id);
        State.Rule next = a.kind == 4 ? HomeRoutes.nextDaily(r.state, u, a) : null;
        int day = 1;
        if (a.kind == 4) {
            // The day shown is the one held and not done, else the one that may be taken, else the last one done.
            int cur = -1;
            for (int k = 0; k < a.rules.size() && cur < 0; k++) {
                State.Inst i = u.dailies.get(a.rules.get(k).id);
                cur = i != null && !State.DONE.equals(i.status) || a.rules.get(k) == next ? k : -1;
            }
            for (int k = 0; cur < 0 && k < a.rules.size(); k++) {
                day = u.dailies.containsKey(a.rules.get(k).id) ? k + 1 : day;
            }
            day = cur < 0 ? day : cur + 1;
            held = u.dailies.get(a.rules.get(day - 1).id);
        }
        List<Object> rules = new ArrayList<>();
        for (State.Rule x : a.rules) {
            State.Inst daily = u.dailies.get(x.id);
            // A task not yet grabbed shows the campaign itself in progress; is_rob says it can be grabbed.
            String status = a.kind == 4 ? (daily != null ? daily.status : x == next ? "未接受" : "未开始")
                    : held == null ? (r.state.taken(a) < a.task_count ? State.RUNNING : "已抢完") : held.status;
            rules.add(o("id", x.id, "time", x.time, "rule", x.rule, "play_time", x.play_time, "need_screen", x.need_screen,
                    "status", status, "is_sign", x.is_sign, "reward_price", x.reward_price));
        }
        List<Object> process = new ArrayList<>();
        a.process.forEach(p -> process.add(o("image", p.getAsString())));
        String started = held == null ? "" : State.fmt(held.startAt > 0 ? held.startAt : held.acceptedAt);
        return o("id", a.id, "title", a.title, "name", a.title, "sub_name", a.sub_name, "app_image", a.app_image, "price", a.price,
                "screen_desc", a.desc, "alert_msg", a.alert_msg, "small_program_image", "", "screen_ad_process", process,
                "screen_image", a.screen_image, "extra_keys", a.extra_keys, "android_url", a.apkUrl(), "android_package", a.pkg,
                "h5_url", "", "install_expire_time", a.install_expire_time, "is_me_down", u.downloaded.contains(a.id) ? "1" : "0",
                "is_rob", a.kind == 3 && held == null && r.state.taken(a) < a.task_count ? "1" : "0", "day", String.valueOf(day),
                "task_count", remaining(r.state, a), "user_start_at", held == null || held.startAt == 0 ? "" : State.fmt(held.startAt),
                "daily_created_at", started, "rule", rules, "is_tel", "0", "is_wechat", "0", "is_over", "0", "refused", "",
                "end_at", State.fmt(State.startOf(r.state.today().plusDays(30))), "image", List.of());
    }

    /** The user's instance that screenshots or a sign-off may be sent for: a day of a daily ad (rule_id) or the ad. */
    private static State.Inst open(Req r) {
        State.Inst i = r.user.dailies.get(r.p("rule_id"));
        if (i == null) {
            i = r.user.tasks.get(r.p("id"));
        }
        if (i == null) {
            throw fail("请先报名该任务");
        } else if (State.REVIEW.equals(i.status)) {
            throw fail("任务审核中");
        } else if (State.DONE.equals(i.status)) {
            throw fail("该任务已完成");
        } else if (!State.RUNNING.equals(i.status)) {
            throw fail("请先开始任务");
        }
        return i;
    }

    static String remaining(State st, State.Ad a) {
        return String.valueOf(Math.max(0, a.task_count - st.taken(a)));
    }
}
