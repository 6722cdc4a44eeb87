/*
 * Backend stand-in for the app's own server, for runs and tests on this machine.
 * The lotto (two draws, "" normal and "6" high-stakes: up to two codes per user per phase, the
 * second earned by a video, or by an interactive page in a room whose seed says so; once a
 * phase's draw time has passed its winners are picked and paid and the next phase opens) and the
 * scratch cards (a few cards a day, each dealt once; a winning card pays coins, which can be
 * doubled once and exchanged for cash).
 */
package com.welrero.stub;

import static com.welrero.stub.Req.fail;
import static com.welrero.stub.Req.o;
import static com.welrero.stub.Req.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class LottoScratchRoutes {

    private LottoScratchRoutes() {
    }

    static void register(StubServer s) {
        s.get("v2/activity/index", r -> {
            State.Lotto l = current(r.state, r.p("ac_id"));
            List<String> mine = l.codesOf(r.user.mId);
            JsonObject ac = ac(r.state, l.acId);
            List<Object> now = new ArrayList<>();
            for (JsonElement e : r.state.seed.lotto.getAsJsonArray("acs")) {
                now.add(o("id", e.getAsJsonObject().get("id").getAsString(), "all_reward", e.getAsJsonObject().get("all_reward").getAsString()));
            }
            // Status "3": one code held in a room whose second code comes from an interactive page.
            boolean interactive = mine.size() == 1 && ac.has("second_by") && "interactive".equals(ac.get("second_by").getAsString());
            return o("ac_id", l.acId, "status", interactive ? "3" : String.valueOf(mine.size()), "code", mine, "phase", String.valueOf(l.phase),
                    "activity_member_count", String.valueOf(new HashSet<>(l.codes.values()).size()),
                    "activity_code_count", String.valueOf(l.codes.size()), "all_reward", ac.get("all_reward").getAsString(),
                    "reward_count", ac.get("reward_count").getAsString(), "open_reward_time", State.fmt(l.drawAt).substring(0, 16),
                    "remain_times", String.valueOf(Math.max(0, (l.drawAt - r.state.now()) / 1000)), "now_ac", now,
                    "normal_done", current(r.state, "").codesOf(r.user.mId).size(),
                    "plus_done", current(r.state, "6").codesOf(r.user.mId).size());
        });
        s.post("v2/activity/get_code", r -> {
            State.Lotto l = current(r.state, r.p("ac_id"));
            if (l.codesOf(r.user.mId).size() >= 2) {
                return o("msg", "本期奖券已领完，请等待开奖", "data", "");
            }
            return o("msg", "1", "data", issue(r.state, l, r.user.mId));
        });
        // The ad platform's server-side reward verification (extra = the video's media extra): a
        // lotto video watched from the join entry earns the room's first code.
        s.open("GET", "ad/reward_callback", r -> {
            State.User u = r.state.byId(r.p("user_id"));
            SignRoutes.videoWatched(r.state, u, r.p("extra"));
            String room = "activity1".equals(r.p("extra")) ? "" : "ac_plus".equals(r.p("extra")) ? "6" : null;
            if (u != null && room != null && current(r.state, room).codesOf(u.mId).isEmpty()) {
                issue(r.state, current(r.state, room), u.mId);
            }
            return o("isValid", u != null);
        });
        s.post("v2/activity/activity_history", r -> {
            State.Lotto open = current(r.state, r.p("ac_id"));
            List<Object> list = new ArrayList<>();
            list.add(o("id", open.id, "phase", String.valueOf(open.phase), "win_all_reward", "0.00", "win_count", "0", "status", "正在开奖"));
            for (int k = r.state.lottoHistory.size() - 1; k >= 0; k--) {
                State.Lotto l = r.state.lottoHistory.get(k);
                if (l.acId.equals(open.acId)) {
                    list.add(o("id", l.id, "phase", String.valueOf(l.phase), "win_count", String.valueOf(l.winners.size()),
                            "win_all_reward", str(l.single.multiply(BigDecimal.valueOf(l.winners.size()))), "status", "已开奖"));
                }
            }
            return o("total", String.valueOf(list.size()), "data", r.page(list));
        });
        s.post("v2/activity/history_info", r -> {
            State.Lotto l = null;
            for (State.Lotto x : r.state.lottoHistory) {
                l = x.id.equals(r.p("id")) ? x : l;
            }
            if (l == null) {
                throw fail("未找到活动");
            }
            List<String> mine = l.codesOf(r.user.mId);
            List<Object> wins = new ArrayList<>();
            boolean won = false;
            for (String code : l.winners) {
                State.User w = r.state.byId(l.codes.get(code));
                won |= mine.contains(code);
                wins.add(o("code", code, "member_id", w.mId, "username", w.nick, "nick_name", w.nick, "head_img", w.headimg));
            }
            return o("is_reward", won ? "1" : "0", "single_reward", str(l.single), "all_reward", ac(r.state, l.acId).get("all_reward").getAsString(),
                    "all_code_count", String.valueOf(l.codes.size()), "all_member_count", String.valueOf(new HashSet<>(l.codes.values()).size()),
                    "phase", String.valueOf(l.phase), "win_count", String.valueOf(l.winners.size()), "my_code", mine, "win_list", wins);
        });
        s.get("v2/demo_task/scratch_index", r -> {
            List<Object> banners = new ArrayList<>();
            if (remaining(r) > 0) {
                for (JsonElement b : scratch(r).getAsJsonArray("banners")) {
                    if (!r.user.cards.containsKey(r.state.today() + "|" + b.getAsJsonObject().get("id").getAsString())) {
                        banners.add(b);
                    }
                }
            }
            return o("my_coins", String.valueOf(r.user.coins), "remain_times", String.valueOf(remaining(r)),
                    "announcement", scratch(r).get("announcement").getAsString(), "banner_list", banners,
                    "time", banners.isEmpty() ? r.state.secondsToMidnight() : 0L);
        });
        s.get("v2/demo_task/scratch_card", LottoScratchRoutes::card);
        s.post("v2/demo_task/get_scratch_reward", r -> {
            State.Card c = r.user.cards.get(r.state.today() + "|" + r.p("banner_id"));
            if (c == null) {
                throw fail("请先刮卡");
            } else if (!c.win) {
                throw fail("很遗憾，未中奖");
            } else if (c.paid) {
                throw fail("奖励已领取");
            }
            c.paid = true;
            r.user.coins += c.coin;
            return o("coin", String.valueOf(c.coin), "log_id", c.logId, "my_coin", String.valueOf(r.user.coins));
        });
        s.post("v2/demo_task/double", r -> {
            for (State.Card c : r.user.cards.values()) {
                if (c.logId.equals(r.p("log_id"))) {
                    if (!c.paid || c.doubled) {
                        throw fail(c.doubled ? "奖励已翻倍" : "请先领取奖励");
                    }
                    c.doubled = true;
                    r.user.coins += c.coin;
                    return o("coin", String.valueOf(c.coin), "log_id", c.logId, "my_coin", String.valueOf(r.user.coins));
                }
            }
            throw fail("记录不存在");
        });
        s.get("v2/demo_task/withdraw_index", r -> o("my_coin", String.valueOf(r.user.coins),
                "coin_withdraw", scratch(r).get("withdraw"), "payment", scratch(r).get("payment")));
        s.post("v2/demo_task/withdraw", r -> {
            JsonObject tier = find(scratch(r), "withdraw", r.p("cw_id"));
            JsonObject pay = find(scratch(r), "payment", r.p("payment_id"));
            int coin = tier.get("coin").getAsInt();
            if (r.user.coins < coin) {
                throw fail("金币不足");
            }
            r.user.coins -= coin;
            r.user.withdrawals.add(new State.Withdrawal(tier.get("price").getAsString(), pay.get("payment").getAsString(), "", r.user.nick,
                    r.state.now()));
            return true;
        });
    }

    /** The open phase of this draw; phases whose draw time has passed are drawn first. */
    static State.Lotto current(State st, String acId) {
        ac(st, acId);
        State.Lotto l = st.lottos.get(acId);
        while (l == null || st.now() >= l.drawAt) {
            if (l != null) {
                draw(st, l);
            }
            int hour = st.seed.lotto.get("draw_hour").getAsInt();
            long drawAt = State.startOf(st.today()) + hour * 3600_000L;
            if (l != null) {
                drawAt = l.drawAt + 86400_000L;
            } else if (drawAt <= st.now()) {
                drawAt += 86400_000L;
            }
            l = new State.Lotto(st.newId(), acId, l == null ? st.seed.lotto.get("first_phase").getAsInt() : l.phase + 1, drawAt);
            st.lottos.put(acId, l);
        }
        return l;
    }

    /** A new random 8-digit code in this phase, held by mId. */
    private static String issue(State st, State.Lotto l, String mId) {
        String code;
        do {
            code = String.format("%08d", st.random.nextInt(100_000_000));
        } while (l.codes.containsKey(code));
        l.codes.put(code, mId);
        return code;
    }

    private static void draw(State st, State.Lotto l) {
        JsonObject ac = ac(st, l.acId);
        int count = ac.get("reward_count").getAsInt();
        List<String> codes = new ArrayList<>(l.codes.keySet());
        Collections.shuffle(codes, new Random(Long.parseLong(l.id)));
        l.single = Req.money(ac.get("all_reward").getAsString()).divide(BigDecimal.valueOf(count), 2, RoundingMode.DOWN);
        for (String code : codes.subList(0, Math.min(count, codes.size()))) {
            l.winners.add(code);
            st.credit(st.byId(l.codes.get(code)), l.single, "lotto", "第" + l.phase + "期抽奖中奖", "", "");
        }
        st.lottoHistory.add(l);
    }

    private static JsonObject ac(State st, String acId) {
        for (JsonElement e : st.seed.lotto.getAsJsonArray("acs")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(acId)) {
                return e.getAsJsonObject();
            }
        }
        throw fail("未找到活动");
    }

    /**
     * Deals the card of this banner for today, a win at the seed's rate: the same banner shows the
     * same card all day.
     */
    private static Object card(Req r) {
        JsonObject sc = scratch(r);
        String id = r.p("id");
        find(sc, "banners", id);
        String key = r.state.today() + "|" + id;
        State.Card c = r.user.cards.get(key);
        if (c == null && remaining(r) <= 0) {
            throw fail("今日次数已用完");
        }
        Random rnd = new Random((r.user.mId + key).hashCode());
        List<String> idioms = new ArrayList<>();
        sc.getAsJsonArray("idioms").forEach(e -> idioms.add(e.getAsString()));
        String idiom = idioms.get(rnd.nextInt(idioms.size()));
        if (c == null) {
            boolean win = r.state.random.nextDouble() < sc.get("win_rate").getAsDouble();
            int coin = sc.get("coin_min").getAsInt() + r.state.random.nextInt(sc.get("coin_max").getAsInt() - sc.get("coin_min").getAsInt() + 1);
            c = new State.Card(r.state.newId(), id, win, coin);
            r.user.cards.put(key, c);
        }
        boolean win = c.win;
        List<Map<String, Object>> words = new ArrayList<>();
        for (int k = 0; k < idiom.length() - (win ? 0 : 1); k++) {
            words.add(o("word", idiom.substring(k, k + 1), "word_type", win ? "1" : "0"));
        }
        String other = idioms.get((idioms.indexOf(idiom) + 1) % idioms.size());
        for (int k = 0; words.size() < 6; k++) {
            words.add(o("word", other.substring(k, k + 1), "word_type", "0"));
        }
        Collections.shuffle(words, rnd);
        return o("title", "刮出成语即可中奖", "idiom", idiom, "words", words);
    }

    private static int remaining(Req r) {
        int dealt = 0;
        for (String key : r.user.cards.keySet()) {
            dealt += key.startsWith(r.state.today() + "|") ? 1 : 0;
        }
        return Math.max(0, scratch(r).get("daily_times").getAsInt() - dealt);
    }

    private static JsonObject scratch(Req r) {
        return r.state.seed.scratch;
    }

    private static JsonObject find(JsonObject in, String list, String id) {
        for (JsonElement e : in.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw fail("参数错误");
    }
}
