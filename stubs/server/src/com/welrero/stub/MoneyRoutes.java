/*
 * Backend stand-in for the app's own server, for runs and tests on this machine.
 * Balance, income lists and withdrawals: a withdrawal checks the tier, the balance and the code
 * sent to the user's mobile, then lowers the balance and adds a record; the ¥1 tier is once only.
 */
package com.welrero.stub;

import static com.welrero.stub.Req.fail;
import static com.welrero.stub.Req.o;
import static com.welrero.stub.Req.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class MoneyRoutes {

    private MoneyRoutes() {
    }

    static void register(StubServer s) {
        s.post("v2/balance", r -> o("balance", str(r.user.balance), "income_amount", str(r.state.income(r.user, 0, Long.MAX_VALUE, null)),
                "recr_amount", str(paidOut(r.user))));
        s.post("v2/balance/detail", r -> {
            List<Object> list = new ArrayList<>();
            for (State.Entry e : newestFirst(r.user)) {
                if (e.amount.signum() > 0 && (r.p("event").isEmpty() || r.p("event").equals(e.event))) {
                    list.add(o("amount", str(e.amount), "created_at", State.fmt(e.ts), "event", label(e.event), "note", e.note, "admin_desc", ""));
                }
            }
            return o("lists", r.page(list), "total", String.valueOf(list.size()));
        });
        s.post("v2/balance/withdraw_detail", r -> {
            List<Object> list = new ArrayList<>();
            for (int k = r.user.withdrawals.size() - 1; k >= 0; k--) {
                State.Withdrawal w = r.user.withdrawals.get(k);
                list.add(o("amount", w.amount, "created_at", State.fmt(w.ts), "event", "提现", "note", "提现到" + w.way,
                        "admin_desc", "已到账"));
            }
            return o("lists", r.page(list), "total", String.valueOf(list.size()));
        });
        s.post("v2/balance/withdraw_index", MoneyRoutes::index);
        s.post("v2/balance/withdraw", r -> withdraw(r, "支付宝", r.p("alipay_name"), r.p("alipay_account")));
        s.post("v2/balance/withdraw2", r -> withdraw(r, "微信", r.p("pay_name"), ""));
        s.post("v2/balance/check_new", r -> o("need_alert", "0"));
        s.post("v2/my/today_ad", r -> earned(r, State.startOf(r.state.today())));
        s.post("v2/my/all_ad", r -> earned(r, 0));
    }

    private static Object index(Req r) {
        JsonObject w = r.state.seed.withdraw;
        List<String> news = new ArrayList<>();
        for (State.User u : r.state.users) {
            for (State.Withdrawal x : u.withdrawals) {
                news.add(u.nick + " 成功提现" + x.amount + "元");
            }
        }
        for (JsonElement n : r.state.seed.news) {
            news.add(n.getAsString());
        }
        return o("full_name", r.user.payName, "alipay_name", r.user.payName, "alipay_account", r.user.alipayAccount,
                "balance", str(r.user.balance), "mobile", r.user.mobile, "is_bind_wechat", r.user.openid.isEmpty() ? "0" : "1",
                "invite_man", r.user.isInviteMan, "one_times", r.user.oneTimes,
                "is_newcomer", r.user.claimed.contains("demo") ? "0" : "1", "is_finished_new", r.user.claimed.contains("demo") ? "1" : "0",
                "total_num", String.valueOf(r.user.finishedTasks()), "need_num", w.get("need_num").getAsString(),
                "rem_two", String.valueOf(children(r)), "need_rem_num", w.get("need_rem_num").getAsString(), "news", news,
                "withdraw_20", w.get("withdraw_20"), "withdraw_50", w.get("withdraw_50"));
    }

    private static boolean withdraw(Req r, String way, String name, String account) {
        State.User u = r.user;
        JsonObject w = r.state.seed.withdraw;
        BigDecimal amount = Req.money(r.p("amount"));
        boolean tier = false;
        for (JsonElement t : w.getAsJsonArray("amounts")) {
            tier |= Req.money(t.getAsString()).compareTo(amount) == 0;
        }
        if (!tier) {
            throw fail("请先选择提现金额");
        } else if ("1".equals(u.isInviteMan) && amount.compareTo(BigDecimal.valueOf(50)) < 0) {
            throw fail("邀请达人至少50元起提哦");
        } else if (amount.compareTo(BigDecimal.ONE) == 0 && "1".equals(u.oneTimes)) {
            throw fail("一元提现仅限一次");
        } else if (amount.compareTo(BigDecimal.ONE) == 0 && u.finishedTasks() < w.get("need_num").getAsInt()
                && children(r) < w.get("need_rem_num").getAsInt()) {
            throw fail("完成" + w.get("need_num").getAsString() + "个任务即可一元提现哦");
        } else if (amount.compareTo(u.balance) > 0) {
            throw fail("余额不足");
        } else if (name.isEmpty()) {
            throw fail("请输入真实姓名");
        } else if (way.equals("支付宝") && account.isEmpty()) {
            throw fail("请输入支付宝账号");
        }
        LoginRoutes.checkCode(r, "withdraw", u.mobile.isEmpty() ? r.p("username") : u.mobile);
        r.state.credit(u, amount.negate(), "withdraw", "提现到" + way, "", "");
        u.withdrawals.add(new State.Withdrawal(str(amount), way, account, name, r.state.now()));
        u.payName = name;
        u.alipayAccount = account.isEmpty() ? u.alipayAccount : account;
        if (amount.compareTo(BigDecimal.ONE) == 0) {
            u.oneTimes = "1";
        }
        JsonObject w20 = w.getAsJsonObject("withdraw_20");
        if (amount.compareTo(BigDecimal.valueOf(20)) == 0 && "1".equals(w20.get("give_coupons").getAsString())) {
            r.state.grant(u, w20.get("coupon_id").getAsString(), w20.get("amount").getAsInt(), null);
        }
        return true;
    }

    private static Object earned(Req r, long from) {
        List<Object> list = new ArrayList<>();
        for (State.Entry e : newestFirst(r.user)) {
            if (e.ts >= from) {
                list.add(o("amount", str(e.amount.abs()), "app_image", e.appImage, "created_at", State.fmt(e.ts), "note", e.note,
                        "type", e.amount.signum() < 0 ? 2 : 1));
            }
        }
        return o("data", r.page(list), "total", list.size());
    }

    /** The type name a row shows for a ledger event code. */
    private static String label(String event) {
        switch (event) {
            case "6":
                return "截图任务";
            case "7":
                return "游戏任务";
            case "10":
                return "邀请好友";
            case "18":
                return "签到";
            case "22":
                return "下载任务";
            default:
                return event;
        }
    }

    private static List<State.Entry> newestFirst(State.User u) {
        List<State.Entry> out = new ArrayList<>(u.ledger);
        Collections.reverse(out);
        return out;
    }

    private static BigDecimal paidOut(State.User u) {
        BigDecimal sum = BigDecimal.ZERO;
        for (State.Withdrawal w : u.withdrawals) {
            sum = sum.add(new BigDecimal(w.amount));
        }
        return sum;
    }

    private static int children(Req r) {
        int n = 0;
        for (State.User u : r.state.users) {
            n += u.parent.equals(r.user.mId) ? 1 : 0;
        }
        return n;
    }
}
