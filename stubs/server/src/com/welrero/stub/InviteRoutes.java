/*
 * Backend stand-in for the app's own server, for runs and tests on this machine.
 * Invitations: binding an inviter by invite code (here or while binding a mobile) pays the inviter
 * the seed's invite reward (event 10); the invite pages list and sum those rewards.
 */
package com.welrero.stub;

import static com.welrero.stub.Req.fail;
import static com.welrero.stub.Req.o;
import static com.welrero.stub.Req.str;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class InviteRoutes {

    private InviteRoutes() {
    }

    static void register(StubServer s) {
        s.post("v2/invitation", r -> o("user_total", String.valueOf(rewards(r.user).size()),
                "amount", str(r.state.income(r.user, 0, Long.MAX_VALUE, "10")), "wait_amount", "0.00",
                "invite_code", r.user.inviteCode, "dirname", "page/invite?code=" + r.user.inviteCode, "invite_man", r.user.isInviteMan));
        s.post("v2/member/invitation_reward_list_new", r -> {
            List<Object> list = new ArrayList<>();
            for (State.Entry e : rewards(r.user)) {
                State.User child = r.state.byId(e.adId.substring(1));
                list.add(o("m_id", child.mId, "username", child.nick, "headimg", child.headimg, "amount", str(e.amount),
                        "created_at", State.fmt(e.ts)));
            }
            return o("lists", r.page(list), "total", String.valueOf(list.size()));
        });
        s.post("v2/invitation/report", r -> {
            Map<String, List<State.Entry>> byDay = new TreeMap<>(Comparator.reverseOrder());
            for (State.Entry e : rewards(r.user)) {
                byDay.computeIfAbsent(State.fmt(e.ts).substring(0, 10), k -> new ArrayList<>()).add(e);
            }
            List<Object> list = new ArrayList<>();
            byDay.forEach((day, entries) -> {
                BigDecimal sum = BigDecimal.ZERO;
                for (State.Entry e : entries) {
                    sum = sum.add(e.amount);
                }
                list.add(o("created_at", day, "member_total", String.valueOf(entries.size()), "amount", str(sum),
                        "avg", str(sum.divide(BigDecimal.valueOf(entries.size()), 2, RoundingMode.HALF_UP))));
            });
            return r.page(list);
        });
        s.get("v2/invite", r -> {
            State.User parent = r.state.byId(r.user.parent);
            return o("can_band", parent == null ? "1" : "0", "parent_invite_code", parent == null ? "" : parent.inviteCode);
        });
        s.post("v2/invite", r -> {
            State.User parent = inviter(r, r.need("invite_code", "请输入邀请码"));
            bind(r, parent);
            return o("id", parent.mId, "nick_name", parent.nick, "headimg", parent.headimg);
        });
    }

    /** The owner of the invite code, if the user may take them as inviter. */
    static State.User inviter(Req r, String code) {
        State.User parent = r.state.byInviteCode(code);
        if (parent == null) {
            throw fail("邀请码不存在");
        } else if (parent == r.user) {
            throw fail("不能填写自己的邀请码");
        } else if (!r.user.parent.isEmpty()) {
            throw fail("已绑定邀请人");
        } else if (parent.parent.equals(r.user.mId)) {
            throw fail("不能互相邀请");
        }
        return parent;
    }

    /** Makes parent the user's inviter and pays the inviter. */
    static void bind(Req r, State.User parent) {
        r.user.parent = parent.mId;
        // The ledger row names the invited member in its ad id as "m<id>".
        r.state.credit(parent, Req.money(r.state.seed.invite_reward), "10", "邀请好友 " + r.user.nick, r.user.headimg, "m" + r.user.mId);
    }

    /** The user's invite rewards, newest first. */
    private static List<State.Entry> rewards(State.User u) {
        List<State.Entry> out = new ArrayList<>();
        for (State.Entry e : u.ledger) {
            if ("10".equals(e.event) && e.adId.startsWith("m")) {
                out.add(0, e);
            }
        }
        return out;
    }
}
