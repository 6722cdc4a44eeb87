/*
 * Backend stand-in for the app's own server, for runs and tests on this machine.
 * WeChat's web API (sns/), sign-in, verification codes, binding a mobile, the me tab, the update
 * check.
 */
package com.welrero.stub;

import static com.welrero.stub.Req.fail;
import static com.welrero.stub.Req.o;

import com.google.gson.JsonObject;

final class LoginRoutes {

    private LoginRoutes() {
    }

    static void register(StubServer s) {
        // WeChat: code "alice" → access token wx_alice and openid o_alice → union id u_alice.
        s.open("POST", "sns/oauth2/access_token", r -> {
            String code = r.need("code", "code无效");
            // WeChat's real endpoint is called with GET and also checks appid, secret and
            // grant_type, and its reply carries a refresh_token; this stub takes POST, reads only
            // the code, and leaves out refresh_token.
            return o("access_token", "wx_" + code, "openid", "o_" + code, "expires_in", "7200", "scope", "snsapi_userinfo");
        });
        s.open("POST", "sns/userinfo", r -> {
            String token = r.p("access_token");
            if (!token.startsWith("wx_") || !r.p("openid").equals("o_" + token.substring(3))) {
                throw fail("access_token无效");
            }
            String code = token.substring(3);
            // WeChat's real userinfo reply also has sex, province, city, country and privilege,
            // and gives headimgurl as a full URL; this stub returns only these five fields, with a
            // relative image path.
            return o("openid", r.p("openid"), "unionid", "u_" + code, "nickname", code, "headimgurl", "img/head_" + code + ".png");
        });
        s.open("POST", "v2/auth_login", r -> {
            State.User u = r.state.login(r.need("union_id", "登录失败，请重试"), r.p("nick_name"), r.p("headimg"), r.p("openid"));
            return o("username", u.mobile, "token", u.token, "m_id", u.mId, "is_invite_man", u.isInviteMan, "is_bind_mobile", u.bound);
        });
        s.open("POST", "v2/config", r -> {
            JsonObject mode = r.state.seed.config_modes.get(r.state.configMode).deepCopy();
            // An update is offered only to an app older than its version; maintenance stays as configured.
            if (mode.has("version") && !newer(mode.remove("version").getAsString(), r.p("version"))) {
                JsonObject none = r.state.seed.config_modes.get("none").deepCopy();
                none.add("maintain", mode.get("maintain"));
                none.add("announcement", mode.get("announcement"));
                mode = none;
            }
            if (mode.has("upload_file")) {
                String name = mode.remove("upload_file").getAsString();
                mode.addProperty("upload_url", "files/" + name + ".apk");
                mode.addProperty("package_md5", Assets.md5(Assets.apk(name)));
            }
            return mode;
        });
        s.post("v2/captcha", r -> {
            String mobile = r.p("mobile");
            if (!mobile.matches("1\\d{10}")) {
                throw fail("请输入正确的手机号");
            }
            String code = String.format("%04d", r.state.random.nextInt(10000));
            r.state.captchas.put(r.p("type") + ":" + mobile, code);
            System.out.println("[stub sms] " + mobile + " (" + r.p("type") + "): " + code);
            return true;
        });
        s.post("v2/member/bind_mobile", r -> {
            String mobile = r.p("username");
            for (State.User other : r.state.users) {
                if (other != r.user && mobile.equals(other.mobile)) {
                    throw fail("该手机号已被绑定");
                }
            }
            String invite = r.p("invite_code");
            State.User parent = invite.isEmpty() || !r.user.parent.isEmpty() ? null : InviteRoutes.inviter(r, invite);
            checkCode(r, "bind", mobile);
            if (parent != null) {
                InviteRoutes.bind(r, parent);
            }
            r.user.mobile = mobile;
            r.user.bound = "1";
            r.user.tags = r.p("tag_id");
            return true;
        });
        s.post("v2/tags_list", r -> r.state.seed.tags);
        s.post("v2/member", r -> o("balance", Req.str(r.user.balance), "my_coin", String.valueOf(r.user.coins),
                "ac_list", r.state.seed.ac_list));
        s.post("v2/member/edit_profile", r -> {
            r.user.sex = r.p("sex");
            r.user.birthday = r.p("birthday");
            return true;
        });
        s.post("v2/is_new_user", r -> r.user.ledger.isEmpty() ? 1 : 0);
    }

    /** Whether dotted version a is above b ("2.0.1" above "1.0" and "2.0"; an unreadable part counts as 0). */
    static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int k = 0; k < Math.max(x.length, y.length); k++) {
            int d = Integer.compare(part(x, k), part(y, k));
            if (d != 0) {
                return d > 0;
            }
        }
        return false;
    }

    private static int part(String[] parts, int k) {
        try {
            return k < parts.length ? Integer.parseInt(parts[k].trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The code must be the last one sent to this mobile for this purpose; it is used up. */
    static void checkCode(Req r, String type, String mobile) {
        String sent = r.state.captchas.get(type + ":" + mobile);
        if (sent == null || !sent.equals(r.p("code"))) {
            throw fail("验证码错误");
        }
        r.state.captchas.remove(type + ":" + mobile);
    }
}
