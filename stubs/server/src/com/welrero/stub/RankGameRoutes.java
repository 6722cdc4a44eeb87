/*
 * Backend stand-in for the app's own server, for runs and tests on this machine.
 * Rankings (money, weekly game and screenshot ranks, H5 game scores) computed from every user's
 * ledger and scores next to the seed's ranked players, and the H5 game hall: the pages the app's
 * web views open, whose play button posts a score (game/score) for the daily game ranking and whose
 * video button asks the app for a reward video.
 */
package com.welrero.stub;

import static com.welrero.stub.Req.fail;
import static com.welrero.stub.Req.o;
import static com.welrero.stub.Req.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class RankGameRoutes {

    private RankGameRoutes() {
    }

    static void register(StubServer s) {
        s.get("v2/money_rank", r -> {
            LocalDate today = r.state.today();
            String day = r.p("day");
            // "1" today, "2" yesterday, "3" the day before yesterday
            long from = State.startOf(day.equals("2") ? today.minusDays(1) : day.equals("3") ? today.minusDays(2) : today);
            long to = day.equals("2") ? State.startOf(today) : day.equals("3") ? State.startOf(today.minusDays(1)) : Long.MAX_VALUE;
            List<Map<String, Object>> rows = new ArrayList<>();
            for (State.User u : r.state.users) {
                BigDecimal money = r.state.income(u, from, to, null);
                if (money.signum() > 0) {
                    rows.add(o("money", str(money), "all_money", str(r.state.income(u, 0, Long.MAX_VALUE, null)),
                            "member", o("nick_name", u.nick, "headimg", u.headimg)));
                }
            }
            for (JsonElement b : r.state.seed.rank_bots) {
                JsonObject j = b.getAsJsonObject();
                rows.add(o("money", j.get("money").getAsString(), "all_money", j.get("all_money").getAsString(),
                        "member", o("nick_name", j.get("nick_name").getAsString(), "headimg", j.get("headimg").getAsString())));
            }
            rows.sort(Comparator.comparing((Map<String, Object> m) -> Req.money((String) m.get("money"))).reversed());
            for (int k = 0; k < rows.size(); k++) {
                rows.get(k).put("sort", String.valueOf(k + 1));
            }
            return rows;
        });
        s.get("v2/ranking", r -> weekRank(r, "7", "user_games"));
        s.get("v2/ranking/screen", r -> weekRank(r, "6", "user_screens"));
        // The app sends no parameters at all here, not even the token.
        s.open("GET", "v2/h5_game/game_list", r -> r.state.seed.h5_games);
        s.get("v2/h5_game/get_nf_index", r -> "game/hall?api_token=" + r.user.token);
        s.get("v2/h5_game/game_rank", r -> {
            JsonObject g = h5(r.state, r.p("game_id"));
            LocalDate date = "yesterday".equals(r.p("date")) ? r.state.today().minusDays(1) : r.state.today();
            List<Map<String, Object>> rows = scoreRank(r.state, g, date);
            // reward_button as the app reads it: "go_to_game" (nothing to claim), "get" (claimable), "got" (claimed)
            Map<String, Object> mine = o("m_id", r.user.mId, "headimg", r.user.headimg, "score", "0", "rank", "0",
                    "all_rank", String.valueOf(rows.size()), "reward", "0", "reward_button", "go_to_game");
            for (Map<String, Object> row : rows) {
                if (r.user.mId.equals(row.get("m_id"))) {
                    mine.putAll(o("score", row.get("score"), "rank", row.get("rank"), "reward", row.get("reward")));
                    boolean claimable = date.isBefore(r.state.today()) && Req.money((String) row.get("reward")).signum() > 0;
                    mine.put("reward_button", !claimable ? "go_to_game" : r.user.claimed.contains(rewardKey(g, date)) ? "got" : "get");
                }
            }
            return o("game_name", g.get("game_name").getAsString(), "game_link", g.get("game_link").getAsString(),
                    "rank_role", g.get("rank_role").getAsString(), "rank_title", "今日排行", "time", String.valueOf(r.state.secondsToMidnight()),
                    "my_score", mine, "rank_list", rows);
        });
        s.post("v2/h5_game/get_rank_reward", r -> {
            JsonObject g = h5(r.state, r.p("game_id"));
            LocalDate yesterday = r.state.today().minusDays(1);
            for (Map<String, Object> row : scoreRank(r.state, g, yesterday)) {
                BigDecimal reward = Req.money((String) row.get("reward"));
                if (r.user.mId.equals(row.get("m_id")) && reward.signum() > 0) {
                    if (!r.user.claimed.add(rewardKey(g, yesterday))) {
                        throw fail("奖励已领取");
                    }
                    r.state.credit(r.user, reward, "h5", g.get("game_name").getAsString() + " 排行奖励", g.get("game_icon").getAsString(), "");
                    return o("reward", str(reward));
                }
            }
            throw fail("暂无可领取奖励");
        });
        // Not an app endpoint: the game page's play button reports the score here.
        s.post("game/score", r -> {
            h5(r.state, r.p("game_id"));
            int score = Math.max(0, r.intParam("score", 0));
            r.user.scores.merge(r.p("game_id") + "|" + r.state.today(), score, Math::max);
            return o("score", String.valueOf(r.user.scores.get(r.p("game_id") + "|" + r.state.today())));
        });
    }

    /** The game hall ("hall") or one game's page ("<game id>"), or null for neither. */
    static String page(State st, String which, String token) {
        StringBuilder body = new StringBuilder();
        if (which.equals("hall")) {
            for (JsonElement e : st.seed.h5_games) {
                JsonObject g = e.getAsJsonObject();
                body.append("<p><a href=\"/").append(g.get("game_link").getAsString()).append("?api_token=").append(Assets.esc(token))
                        .append("\">").append(g.get("game_name").getAsString()).append("</a></p>");
            }
            return Assets.html("游戏大厅", body.toString());
        }
        JsonObject g;
        try {
            g = h5(st, which);
        } catch (Req.Fail f) {
            return null;
        }
        body.append("<p>本局得分：<b id=\"s\">0</b></p><button onclick=\"play()\">开始游戏</button><p id=\"r\"></p><script>")
                .append("function play(){var s=Math.floor(Math.random()*1000);document.getElementById('s').textContent=s;")
                .append("fetch('/game/score',{method:'POST',headers:{'Content-Type':'application/x-www-form-urlencoded'},")
                .append("body:'api_token=").append(Assets.esc(token)).append("&game_id=").append(which).append("&score='+s})")
                .append(".then(function(x){return x.json()}).then(function(j){document.getElementById('r').textContent=j.message;});}")
                // a reward video: through the game hall's bridge (NanFengGameActivity) or the "android" object (GameWebActivity)
                .append("function video(){if(window.gameBridge){gameBridge.call('setInGame',[1]);gameBridge.call('playAd',[0],function(c){done(c==1000);});}")
                .append("else if(window.android){android.loadAd('','h5game');}}function callByAndroid(){done(true);}")
                .append("function done(ok){document.getElementById('v').textContent=ok?'奖励已到账':'未获得奖励';}")
                .append("</script><p><button onclick=\"video()\">看视频领奖励</button> <span id=\"v\"></span></p>");
        return Assets.html(g.get("game_name").getAsString(), body.toString());
    }

    /**
     * A week's ranking by the week's earnings of one event, in cents, with the games (or tasks) each
     * user earned them from; "id" (weeks since the epoch) picks an earlier week. The seed's reward
     * tiers each cover a range of places.
     */
    private static Object weekRank(Req r, String event, String listKey) {
        int current = (int) ((r.state.today().with(DayOfWeek.MONDAY).toEpochDay() - 4) / 7);
        int id = r.intParam("id", current);
        LocalDate monday = LocalDate.ofEpochDay(id * 7L + 4);
        long from = State.startOf(monday), to = State.startOf(monday.plusDays(7));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (State.User u : r.state.users) {
            long cents = r.state.income(u, from, to, event).movePointRight(2).longValue();
            if (cents > 0) {
                rows.add(o("id", u.mId, "mid", u.mId, "m_id", u.mId, "credit", String.valueOf(cents),
                        "member", o("id", u.mId, "nick_name", u.nick, "headimg", u.headimg), listKey, earnedFrom(r.state, u, event, from, to)));
            }
        }
        for (JsonElement b : r.state.seed.rank_bots) {
            JsonObject j = b.getAsJsonObject();
            rows.add(o("id", "0", "mid", "0", "m_id", "0", "credit", j.get("credit").getAsString(),
                    "member", o("id", "0", "nick_name", j.get("nick_name").getAsString(), "headimg", j.get("headimg").getAsString()), listKey, List.of()));
        }
        rows.sort(Comparator.comparing((Map<String, Object> m) -> Long.parseLong((String) m.get("credit"))).reversed());
        JsonArray rewards = r.state.seed.rank_rewards;
        List<Object> rewardRows = new ArrayList<>();
        String myRank = "0", above = "0";
        for (int k = 0; k < rows.size(); k++) {
            Map<String, Object> row = rows.get(k);
            row.put("rank", String.valueOf(k + 1));
            row.put("reward", "0");
            for (JsonElement t : rewards) {
                if (t.getAsJsonObject().getAsJsonArray("rankings").contains(new JsonPrimitive(String.valueOf(k + 1)))) {
                    row.put("reward", t.getAsJsonObject().get("reward").getAsString());
                }
            }
            if (r.user.mId.equals(row.get("mid"))) {
                myRank = String.valueOf(k + 1);
                // the gap to the place above, in yuan
                above = k == 0 ? "0.00" : str(BigDecimal.valueOf(Long.parseLong((String) rows.get(k - 1).get("credit")) - Long.parseLong((String) row.get("credit")), 2));
            }
        }
        for (int k = 0; k < rewards.size(); k++) {
            JsonObject t = rewards.get(k).getAsJsonObject();
            rewardRows.add(o("id", String.valueOf(k + 1), "reward", t.get("reward").getAsString(), "rankings", t.getAsJsonArray("rankings")));
        }
        return o("page", r.p("page").isEmpty() ? "1" : r.p("page"), "last_page", String.valueOf(Math.max(1, (rows.size() + 9) / 10)),
                "total", String.valueOf(rows.size()), "start_at", State.fmt(from), "end_at", State.fmt(to - 1000),
                "perv_id", String.valueOf(id - 1), "next_id", id < current ? String.valueOf(id + 1) : "",
                "my_data", o("rank", myRank, "above", above), "rewards", rewardRows, "ranking_list", r.page(rows));
    }

    /** What the user earned from each task in the period, as the ranking row's list of games. */
    private static List<Object> earnedFrom(State st, State.User u, String event, long from, long to) {
        Map<String, BigDecimal> byAd = new LinkedHashMap<>();
        for (State.Entry e : u.ledger) {
            if (e.amount.signum() > 0 && e.ts >= from && e.ts < to && event.equals(e.event) && st.ad(e.adId) != null) {
                byAd.merge(e.adId, e.amount, BigDecimal::add);
            }
        }
        List<Object> list = new ArrayList<>();
        byAd.forEach((adId, sum) -> {
            State.Ad a = st.ad(adId);
            list.add(o("price", str(sum), "ad", o("id", a.id, "status", "1", "title", a.title, "sub_name", a.sub_name, "name", a.title,
                    "app_image", a.app_image)));
        });
        return list;
    }

    /** One day's scores for an H5 game, best first, with the game's reward by place. */
    private static List<Map<String, Object>> scoreRank(State st, JsonObject g, LocalDate date) {
        String key = g.get("id").getAsString() + "|" + date;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (State.User u : st.users) {
            if (u.scores.containsKey(key)) {
                rows.add(o("m_id", u.mId, "nick_name", u.nick, "headimg", u.headimg, "score", String.valueOf(u.scores.get(key))));
            }
        }
        for (JsonElement b : st.seed.rank_bots) {
            JsonObject j = b.getAsJsonObject();
            rows.add(o("m_id", "0", "nick_name", j.get("nick_name").getAsString(), "headimg", j.get("headimg").getAsString(),
                    "score", j.get("score").getAsString()));
        }
        rows.sort(Comparator.comparing((Map<String, Object> m) -> Integer.parseInt((String) m.get("score"))).reversed());
        JsonArray rewards = g.getAsJsonArray("rewards");
        for (int k = 0; k < rows.size(); k++) {
            rows.get(k).put("rank", String.valueOf(k + 1));
            rows.get(k).put("reward", k < rewards.size() ? rewards.get(k).getAsString() : "0");
        }
        return rows;
    }

    private static String rewardKey(JsonObject g, LocalDate date) {
        return "h5reward:" + g.get("id").getAsString() + ":" + date;
    }

    private static JsonObject h5(State st, String id) {
        for (JsonElement e : st.seed.h5_games) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw fail("游戏不存在");
    }
}
