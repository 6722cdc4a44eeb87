/*
 * Backend stand-in for the app's own server, for runs and tests on this machine.
 * The in-memory state: the seed catalogue, users with tokens, each user's ledger, task instances,
 * sign-in days, coupons and scratch cards, the lotto phases, feedback and uploads. A request only
 * ever sees this state under the server's lock, and nothing is written to disk.
 */
package com.welrero.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;

public final class State {

    public static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    // Task statuses, in the words the client compares against.
    public static final String ACCEPTED = "已接受", RUNNING = "进行中", REVIEW = "待审核", DONE = "已完成";

    public final Seed seed;
    public final List<User> users = new ArrayList<>();
    public final Map<String, User> byToken = new HashMap<>();
    /** Last verification code sent, by "type:mobile" (type is "bind" or "withdraw"). */
    public final Map<String, String> captchas = new HashMap<>();
    public final List<Map<String, Object>> feedback = new ArrayList<>();
    /** Uploaded objects by key ("bucket/dir/name.jpg"). */
    public final Map<String, byte[]> uploads = new LinkedHashMap<>();
    /** The open lotto phase per ac_id, and the drawn ones, newest last. */
    public final Map<String, Lotto> lottos = new HashMap<>();
    public final List<Lotto> lottoHistory = new ArrayList<>();
    /** Which of the seed's config_modes v2/config answers with. */
    public String configMode = "none";
    /** This server's root URL, "http://127.0.0.1:port/". */
    public String base = "";
    final Random random = new Random(20240601L);
    private long clockOffset;
    private int nextId = 1000;

    State(Seed seed) {
        this.seed = seed;
    }

    static Seed loadSeed() {
        try (Reader in = new InputStreamReader(State.class.getResourceAsStream("/stub-seed.json"), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, Seed.class);
        } catch (Exception e) {
            throw new IllegalStateException("stub-seed.json not on the class path", e);
        }
    }

    // ---- clock (tests move it forward to reach tomorrow, a draw or the end of a review) ----

    public long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    public void advance(long millis) {
        clockOffset += millis;
    }

    public LocalDate today() {
        return Instant.ofEpochMilli(now()).atZone(ZONE).toLocalDate();
    }

    public static String fmt(long ms) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(ms), ZONE).format(TIME);
    }

    public static long startOf(LocalDate d) {
        return d.atStartOfDay(ZONE).toInstant().toEpochMilli();
    }

    /** Seconds left until midnight. */
    public long secondsToMidnight() {
        return Math.max(0, (startOf(today().plusDays(1)) - now()) / 1000);
    }

    String newId() {
        return String.valueOf(++nextId);
    }

    // ---- users ----

    public User byUnion(String unionId) {
        for (User u : users) {
            if (u.unionId.equals(unionId)) {
                return u;
            }
        }
        return null;
    }

    public User byInviteCode(String code) {
        for (User u : users) {
            if (u.inviteCode.equalsIgnoreCase(code)) {
                return u;
            }
        }
        return null;
    }

    public User byId(String mId) {
        for (User u : users) {
            if (u.mId.equals(mId)) {
                return u;
            }
        }
        return null;
    }

    /** Creates the user on first sight of the union id, and hands out a fresh token either way. */
    public User login(String unionId, String nick, String headimg, String openid) {
        User u = byUnion(unionId);
        if (u == null) {
            u = new User(String.valueOf(10000 + users.size() + 1), unionId, now());
            // Eight characters: the bind screen takes a copied text of that length as an invite code.
            u.inviteCode = String.format("W%07d", Integer.parseInt(u.mId) * 7 + 1000);
            users.add(u);
        }
        if (!nick.isEmpty()) {
            u.nick = nick;
        }
        if (!headimg.isEmpty()) {
            u.headimg = headimg;
        }
        u.openid = openid;
        if (u.token != null) {
            byToken.remove(u.token);
        }
        u.token = Long.toHexString(random.nextLong() & Long.MAX_VALUE) + Long.toHexString(now());
        byToken.put(u.token, u);
        return u;
    }

    /**
     * Test hook: the user that WeChat code "alice" signs in (union id u_alice), signed in and with
     * a bound mobile, as after the login and bind-mobile screens.
     */
    public User signIn(String code) {
        User u = login("u_" + code, code, "img/head_" + code + ".png", "o_" + code);
        if (!"1".equals(u.bound)) {
            u.mobile = String.valueOf(13800000000L + Integer.parseInt(u.mId) - 10000);
            u.bound = "1";
        }
        return u;
    }

    // ---- money ----

    /** Moves the balance and writes the ledger row; a negative amount is a payout. */
    public Entry credit(User u, BigDecimal amount, String event, String note, String appImage, String adId) {
        Entry e = new Entry(newId(), now(), amount, event, note, appImage == null ? "" : appImage, adId == null ? "" : adId);
        u.balance = u.balance.add(amount);
        u.ledger.add(e);
        return e;
    }

    public BigDecimal income(User u, long from, long to, String event) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Entry e : u.ledger) {
            if (e.amount.signum() > 0 && e.ts >= from && e.ts < to && (event == null || event.equals(e.event))) {
                sum = sum.add(e.amount);
            }
        }
        return sum;
    }

    // ---- catalogue ----

    public Ad ad(String id) {
        for (Ad a : seed.ads) {
            if (a.id.equals(id)) {
                return a;
            }
        }
        return null;
    }

    /** The daily-distributed ad that holds this daily id (a rule id of a kind-4 ad). */
    public Ad adOfDaily(String dailyId) {
        for (Ad a : seed.ads) {
            if (a.kind == 4 && a.ruleIndex(dailyId) >= 0) {
                return a;
            }
        }
        return null;
    }

    /** How many users hold an instance of this ad: the seed's task_count less these is left. */
    public int taken(Ad a) {
        int n = 0;
        for (User u : users) {
            if (u.tasks.containsKey(a.id)) {
                n++;
            }
        }
        return n;
    }

    /**
     * Settles this user's reviews whose time has come: the task is approved and paid. A review the
     * user sped up with a reward video today (media extra "quickly_" + ad id) comes at once.
     */
    void settle(User u) {
        long wait = Long.parseLong(seed.review_seconds) * 1000;
        List<Inst> all = new ArrayList<>(u.tasks.values());
        all.addAll(u.dailies.values());
        for (Inst i : all) {
            if (REVIEW.equals(i.status) && (now() - i.submitAt >= wait || u.count(today(), "ad:quickly_" + i.adId) > 0)) {
                finish(u, i);
            }
        }
    }

    /** Marks a screenshot or daily instance finished and pays its reward (event 6). */
    void finish(User u, Inst i) {
        Ad a = ad(i.adId);
        i.status = DONE;
        i.doneAt = now();
        Rule r = i.dailyId == null ? a.rules.get(0) : a.rules.get(a.ruleIndex(i.dailyId));
        credit(u, Req.money(r.reward_price), "6", a.title + " " + r.time, a.app_image, a.id);
        useCoupon(u, i.couponId, a, Req.money(r.reward_price));
    }

    /** Spends a coupon on a task's reward: its value is paid on top, a double card's (type "1") at most doubling it. */
    void useCoupon(User u, String couponId, Ad a, BigDecimal reward) {
        Coupon c = u.coupon(couponId);
        if (c != null && c.usable(a.id, now())) {
            c.status = "2";
            BigDecimal extra = Req.money(c.tpl.get("value").getAsString()).multiply(BigDecimal.valueOf(c.amount));
            credit(u, "1".equals(c.tpl.get("type").getAsString()) ? extra.min(reward) : extra,
                    a.kind == 2 ? "7" : "6", c.tpl.get("name").getAsString() + " " + a.title, a.app_image, a.id);
        }
    }

    /** Gives the user coupons of a seed coupon type. */
    public Coupon grant(User u, String typeId, int amount, String adId) {
        for (int k = 0; k < seed.coupon_types.size(); k++) {
            JsonObject t = seed.coupon_types.get(k).getAsJsonObject();
            if (t.get("id").getAsString().equals(typeId)) {
                Coupon c = new Coupon(newId(), t, amount, now() + t.get("expire_in_days").getAsLong() * 86400_000L, adId);
                u.coupons.add(c);
                return c;
            }
        }
        return null;
    }

    // ---- types ----

    public static final class User {
        public final String mId, unionId;
        public final long createdAt;
        public String openid = "", token, nick = "", headimg = "", mobile = "", bound = "0", inviteCode, parent = "",
                tags = "", sex = "", birthday = "", isInviteMan = "0", oneTimes = "0", payName = "", alipayAccount = "";
        public BigDecimal balance = BigDecimal.ZERO.setScale(2);
        public int coins;
        public final List<Entry> ledger = new ArrayList<>();
        /** Screenshot (kind 3) and game (kind 2) instances by ad id. */
        public final Map<String, Inst> tasks = new LinkedHashMap<>();
        /** Daily instances (kind 4) by daily id. */
        public final Map<String, Inst> dailies = new LinkedHashMap<>();
        /** Ads whose download or install was reported, and when each game was opened (its progress). */
        public final Set<String> downloaded = new HashSet<>();
        public final Map<String, List<Long>> opens = new HashMap<>();
        public final TreeSet<LocalDate> signDays = new TreeSet<>();
        public final Map<LocalDate, BigDecimal> signRewards = new HashMap<>();
        /** Per-day counters ("2024-06-01|video") and one-off claims ("newcomer:1", "demo"). */
        public final Map<String, Integer> counters = new HashMap<>();
        public final Set<String> claimed = new HashSet<>();
        public final List<Coupon> coupons = new ArrayList<>();
        /** Scratch cards dealt, by "date|banner id". */
        public final Map<String, Card> cards = new LinkedHashMap<>();
        public final List<Withdrawal> withdrawals = new ArrayList<>();
        /** H5 game scores by "game id|date". */
        public final Map<String, Integer> scores = new HashMap<>();
        public final Set<String> interactiveStarted = new HashSet<>();

        User(String mId, String unionId, long createdAt) {
            this.mId = mId;
            this.unionId = unionId;
            this.createdAt = createdAt;
        }

        public int count(LocalDate day, String name) {
            return counters.getOrDefault(day + "|" + name, 0);
        }

        public void bump(LocalDate day, String name) {
            counters.merge(day + "|" + name, 1, Integer::sum);
        }

        public Coupon coupon(String id) {
            for (Coupon c : coupons) {
                if (c.id.equals(id)) {
                    return c;
                }
            }
            return null;
        }

        /** Finished tasks: screenshot and daily instances done, and claimed game tiers. */
        public int finishedTasks() {
            int n = 0;
            for (Inst i : tasks.values()) {
                n += DONE.equals(i.status) ? 1 : i.claimedTiers.size();
            }
            for (Inst i : dailies.values()) {
                n += DONE.equals(i.status) ? 1 : 0;
            }
            return n;
        }
    }

    /** One user's hold on a task: a screenshot or game ad, or one day of a daily ad. */
    public static final class Inst {
        public final String adId, dailyId;
        public String status;
        public final long acceptedAt;
        public long startAt, submitAt, doneAt;
        public String images = "", extra = "", couponId = "";
        public boolean batch;
        public final Set<String> claimedTiers = new HashSet<>();

        Inst(String adId, String dailyId, String status, long acceptedAt) {
            this.adId = adId;
            this.dailyId = dailyId;
            this.status = status;
            this.acceptedAt = acceptedAt;
        }
    }

    public static final class Entry {
        public final String id, event, note, appImage, adId;
        public final long ts;
        public final BigDecimal amount;

        Entry(String id, long ts, BigDecimal amount, String event, String note, String appImage, String adId) {
            this.id = id;
            this.ts = ts;
            this.amount = amount;
            this.event = event;
            this.note = note;
            this.appImage = appImage;
            this.adId = adId;
        }
    }

    public static final class Withdrawal {
        public final String amount, way, account, name;
        public final long ts;

        Withdrawal(String amount, String way, String account, String name, long ts) {
            this.amount = amount;
            this.way = way;
            this.account = account;
            this.name = name;
            this.ts = ts;
        }
    }

    public static final class Coupon {
        public final String id;
        public final JsonObject tpl;
        public final int amount;
        public final long expiresAt;
        public final String adId;
        /** "1" unused, "2" used; "3" once expired. */
        public String status = "1";

        Coupon(String id, JsonObject tpl, int amount, long expiresAt, String adId) {
            this.id = id;
            this.tpl = tpl;
            this.amount = amount;
            this.expiresAt = expiresAt;
            this.adId = adId;
        }

        String status(long now) {
            return "1".equals(status) && now > expiresAt ? "3" : status;
        }

        boolean usable(String forAd, long now) {
            return "1".equals(status(now)) && (adId == null || adId.equals(forAd));
        }
    }

    public static final class Card {
        public final String logId, bannerId;
        public final boolean win;
        public final int coin;
        public boolean paid, doubled;

        Card(String logId, String bannerId, boolean win, int coin) {
            this.logId = logId;
            this.bannerId = bannerId;
            this.win = win;
            this.coin = coin;
        }
    }

    /** One lotto phase of one ac_id: codes by holder, drawn at drawAt. */
    public static final class Lotto {
        public final String id, acId;
        public final int phase;
        public final long drawAt;
        public final Map<String, String> codes = new LinkedHashMap<>();
        public final List<String> winners = new ArrayList<>();
        public BigDecimal single = BigDecimal.ZERO;

        Lotto(String id, String acId, int phase, long drawAt) {
            this.id = id;
            this.acId = acId;
            this.phase = phase;
            this.drawAt = drawAt;
        }

        public List<String> codesOf(String mId) {
            List<String> l = new ArrayList<>();
            codes.forEach((code, m) -> {
                if (m.equals(mId)) {
                    l.add(code);
                }
            });
            return l;
        }
    }

    // ---- seed (stub-seed.json) ----

    static final class Seed {
        Map<String, JsonObject> config_modes;
        List<Ad> ads;
        JsonArray hot_categories, tags, banners, ac_list, cancel_types, process, process_title, found_tiers, feed_bots,
                rank_bots, rank_rewards, h5_games, links, news, newcomer, demo_steps, limited, coupon_types, day_list, ext_list;
        JsonObject sign, lotto, scratch, withdraw, daily_bundle;
        String invite_reward, video_reward, qq, review_seconds, limited_reward, demo_reward;
    }

    public static final class Ad {
        public String id, title, sub_name, app_image, price, pkg, hot_category_id, tag, desc, alert_msg, install_expire_time;
        public int kind, task_count;
        public List<Rule> rules;
        public List<Tier> tiers;
        public JsonArray screen_image, extra_keys, process;
        /** A game's rush-reward rank tiers: {cpl_id, all_demand, places[{demand, reward}]}. */
        public JsonArray rank;

        /** Index of the rule (a day of a daily ad) with this id, or -1. */
        public int ruleIndex(String ruleId) {
            for (int k = 0; rules != null && k < rules.size(); k++) {
                if (rules.get(k).id.equals(ruleId)) {
                    return k;
                }
            }
            return -1;
        }

        public String apkUrl() {
            return pkg == null || pkg.isEmpty() ? "" : "files/" + pkg + ".apk";
        }

        public BigDecimal total() {
            BigDecimal t = BigDecimal.ZERO;
            for (Tier x : tiers == null ? List.<Tier>of() : tiers) {
                t = t.add(Req.money(x.reward));
            }
            for (Rule x : rules == null ? List.<Rule>of() : rules) {
                t = t.add(Req.money(x.reward_price));
            }
            return t;
        }
    }

    public static final class Rule {
        /** For a daily ad (kind 4) the rule id is the daily id of that day. */
        public String id, time, rule, play_time, reward_price, need_screen, is_sign;
    }

    public static final class Tier {
        public String cpl_id, type, demand, reward, degree;
    }
}
