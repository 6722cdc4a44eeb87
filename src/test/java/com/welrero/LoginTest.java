/*
 * Tests signing in with WeChat, binding a phone and opening the agreement, with WeChatHost
 * standing in for the WeChat app. answerSignIn taps the WeChat button, takes the auth request
 * WeChatHost caught, and launches WeChatHost's answer intent. After that the app either starts
 * another screen, which next and TestHost.nextStarted pick up, or stays where it is. The server's
 * State records the users, bindings and captchas the assertions read under its lock. setUp resets
 * TestHost and installs WeChatHost before every test.
 */
package com.welrero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.welrero.mvp.model.UserInfo;
import com.welrero.stub.State;
import com.welrero.ui.activity.BindMobileActivity;
import com.welrero.ui.activity.MainActivity;
import com.welrero.ui.activity.WXLoginActivity;
import com.welrero.ui.activity.WebviewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Signing in with WeChat, binding a phone, and reading the agreement from the sign-in screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * The number typed on the bind screen; the server keeps the code it sends for it under "bind:"
     * + PHONE.
     */
    private static final String PHONE = "13900000001";

    @Before
    public void setUp() {
        TestHost.reset();
        // Installed after reset in each test; withoutWeChat then removes WeChatHost.PACKAGE again
        // to make WeChat look absent.
        WeChatHost.install();
    }

    private static State state() {
        return TestHost.server().state();
    }

    private static WXLoginActivity openSignIn() {
        return TestHost.launch(new Intent(RuntimeEnvironment.getApplication(), WXLoginActivity.class));
    }


    /** Taps the WeChat button; WeChat answers the app's auth request with the given answer. */
    private static void answerSignIn(WXLoginActivity screen, int errCode, String code) {
        screen.findViewById(R.id.btn_login).performClick();
        Intent request = WeChatHost.nextRequest();
        SendAuth.Req req = new SendAuth.Req(request.getExtras());
        // The app must ask for the snsapi_userinfo scope, or the test fails before any answer is
        // sent.
        assertEquals("snsapi_userinfo", req.scope);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        // The answer copies the request's state and transaction, tying it to the request the app
        // sent.
        resp.state = req.state;
        resp.transaction = req.transaction;
        TestHost.launch(WeChatHost.answer(request, resp));
    }

    /** Signs the WeChat user in and returns the screen the app starts next. */
    private static Intent signIn(WXLoginActivity screen, String code) {
        // An ERR_OK answer carrying a code; user(code) shows the server then keeps that user under
        // union id "u_" + code.
        answerSignIn(screen, BaseResp.ErrCode.ERR_OK, code);
        return next("the screen after signing in");
    }

    private static Intent next(String what) {
        Intent[] next = new Intent[1];
        // Polls until the app starts a screen and returns that intent, failing through waitFor if
        // none comes.
        TestHost.waitFor(what, () -> (next[0] = TestHost.nextStarted()) != null);
        return next[0];
    }

    private static BindMobileActivity openBindScreen(WXLoginActivity signIn) {
        // Code "bob" has no server account yet, so signing in leads to the bind screen. Waiting
        // for 性别 makes sure the tag groups have loaded.
        BindMobileActivity bind = TestHost.launch(signIn(signIn, "bob"));
        TestHost.waitFor("the tags", () -> TestHost.visibleTexts(bind).contains("性别"));
        return bind;
    }

    /** Taps the first tag of every group (学生, 男, 游戏), scrolling the group list to each as a user does. */
    private static void chooseTags(BindMobileActivity bind) {
        RecyclerView groups = bind.findViewById(R.id.recycleView);
        for (int i = 0; i < groups.getAdapter().getItemCount(); i++) {
            // A group's view holder exists only once laid out, so each group is scrolled into view
            // and given 50 ms before its first tag is tapped. Those choices reach the server as
            // tags "11,21,1".
            groups.scrollToPosition(i);
            TestHost.settle(50);
            RecyclerView tags = groups.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.recycleView);
            tags.getChildAt(0).performClick();
        }
        TestHost.settle(50);
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }


    private static State.User user(String code) {
        synchronized (state()) {
            // Reads the server's record for union id "u_" + code under the State's lock.
            return state().byUnion("u_" + code);
        }
    }

    @Test
    public void aNewUserIsAskedToBindAPhone() {
        Intent next = signIn(openSignIn(), "bob");
        assertEquals(BindMobileActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("u_bob", next.getStringExtra("userid"));
        // A new user is stored with bound "0", and the app does not count as logged in until a
        // phone is bound.
        assertEquals("0", user("bob").bound);
        assertFalse(UserInfo.isLogined());
    }

    @Test
    public void aUserWithABoundPhoneReachesTheMainScreenAndTheNextStartSkipsSignIn() {
        synchronized (state()) {
            state().signIn("alice"); // signed in and bound on another phone
        }
        TestHost.startFromLauncher(); // the first start clears any stored sign-in once
        WXLoginActivity signIn = TestHost.follow("the sign-in screen after the splash");
        assertEquals(MainActivity.class.getName(), signIn(signIn, "alice").getComponent().getClassName());
        // After a sign-in with an already bound account, the sign-in screen finishes itself.
        assertTrue(signIn.isFinishing());

        UserInfo.userInfo = null; // a new process reads the stored user
        TestHost.startFromLauncher();
        assertEquals(MainActivity.class.getName(), next("the screen after the splash").getComponent().getClassName());
    }

    @Test
    public void bindingAPhoneOpensTheMainScreenAndClosesSignIn() {
        State.User friend;
        synchronized (state()) {
            friend = state().signIn("alice");
        }
        // The friend's invite code was copied before the app opened.
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The invite code placed on the clipboard is read into et_invite, and binding then records
        // friend as bob's parent.
        clipboard.setPrimaryClip(ClipData.newPlainText("invite", friend.inviteCode));
        WXLoginActivity signIn = openSignIn();
        BindMobileActivity bind = openBindScreen(signIn);
        assertEquals(friend.inviteCode, TestHost.text(bind, R.id.et_invite));
        chooseTags(bind);
        type(bind, R.id.et_phone, PHONE);
        bind.findViewById(R.id.tv_getVerify).performClick();
        // Worked: the button shows 59s right after the request, 58s one second later, and 重新发送
        // after 59 more seconds, 60 in all.
        TestHost.waitFor("the countdown", () -> TestHost.text(bind, R.id.tv_getVerify).equals("59s重新发送"));
        TestHost.advance(1000);
        assertEquals("58s重新发送", TestHost.text(bind, R.id.tv_getVerify));
        TestHost.advance(59_000);
        assertEquals("重新发送", TestHost.text(bind, R.id.tv_getVerify));
        synchronized (state()) {
            // Types the code the server stored for this phone, so the bind succeeds.
            type(bind, R.id.et_verify, state().captchas.get("bind:" + PHONE));
        }
        bind.findViewById(R.id.btn_login).performClick();

        assertEquals(MainActivity.class.getName(), next("the main screen").getComponent().getClassName());
        assertTrue(bind.isFinishing());
        assertTrue(signIn.isFinishing());
        assertTrue(UserInfo.isLogined());
        State.User bob = user("bob");
        assertEquals(PHONE, bob.mobile);
        assertEquals("1", bob.bound);
        // The first tag of each group, in group order.
        assertEquals("11,21,1", bob.tags);
        assertEquals(friend.mId, bob.parent);
    }

    @Test
    public void aWrongCodeShowsTheStandInsMessage() {
        BindMobileActivity bind = openBindScreen(openSignIn());
        chooseTags(bind);
        type(bind, R.id.et_phone, PHONE);
        bind.findViewById(R.id.tv_getVerify).performClick();
        TestHost.waitFor("the countdown", () -> TestHost.text(bind, R.id.tv_getVerify).equals("59s重新发送"));
        synchronized (state()) {
            // Picks a code the server did not send: "0001" if the real one is "0000", otherwise
            // "0000".
            type(bind, R.id.et_verify, "0000".equals(state().captchas.get("bind:" + PHONE)) ? "0001" : "0000");
        }
        bind.findViewById(R.id.btn_login).performClick();
        TestHost.waitFor("the stand-in's message", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(TestHost.nextStarted());
        // A rejected code starts no screen and leaves bob unbound on the server.
        assertEquals("0", user("bob").bound);
    }

    @Test
    public void anEmptyPhoneIsRefusedOnTheScreen() {
        BindMobileActivity bind = openBindScreen(openSignIn());
        chooseTags(bind);
        type(bind, R.id.et_verify, "1234");
        // With the phone empty, the code button refuses at once with a toast.
        bind.findViewById(R.id.tv_getVerify).performClick();
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        TestHost.settle(100);
        bind.findViewById(R.id.btn_login).performClick();
        // The login button refuses in the same way, so two toasts show in all.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        TestHost.settle(300);
        assertNull(TestHost.nextStarted());
        synchronized (state()) {
            // An empty captcha map shows that no code request reached the server.
            assertTrue(state().captchas.isEmpty());
        }
        assertEquals("0", user("bob").bound);
    }

    @Test
    public void aCodeTheWeChatApiRefusesHidesTheLoader() {
        WXLoginActivity signIn = openSignIn();
        // An ERR_OK answer with an empty code makes the server answer code无效.
        answerSignIn(signIn, BaseResp.ErrCode.ERR_OK, "");
        TestHost.waitFor("the refusal", () -> "code无效".equals(ShadowToast.getTextOfLatestToast()));
        TestHost.settle(100);
        // Once that refusal shows, the loading dialog must be hidden again.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(TestHost.nextStarted());
    }

    @Test
    public void cancellingInWeChatStaysOnTheSignInScreen() {
        WXLoginActivity signIn = openSignIn();
        answerSignIn(signIn, BaseResp.ErrCode.ERR_USER_CANCEL, null);
        TestHost.settle(300);
        assertNull(TestHost.nextStarted());
        // Cancelling in WeChat never shows a dialog and never creates a user.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(signIn.isFinishing());
        synchronized (state()) {
            assertTrue(state().users.isEmpty());
        }
    }

    @Test
    public void withoutWeChatTheAppSaysSo() {
        // Without WeChatHost.PACKAGE installed, the tap only toasts and no request is sent.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage(WeChatHost.PACKAGE);
        WXLoginActivity signIn = openSignIn();
        signIn.findViewById(R.id.btn_login).performClick();
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
        assertNull(TestHost.nextStarted());
    }

    @Test
    public void theAgreementLinkOpensTheAgreementInTheAppsBrowser() throws Exception {
        openSignIn().findViewById(R.id.btn_xy).performClick();
        WebviewActivity page = TestHost.launch(TestHost.nextStarted());
        assertTrue(TestHost.visibleTexts(page).contains("服务协议"));
        String url = shadowOf(find(page.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
        assertEquals("file:////android_asset/xieyi.html", url);
        // Worked: "android_asset/" has 14 characters, so the substring after it is xieyi.html, the
        // asset whose title the test checks.
        try (InputStream in = page.getAssets().open(url.substring(url.indexOf("android_asset/") + 14))) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<title>服务协议</title>"));
        }
    }

    /**
     * Depth-first search that returns the first view of the type, the root itself included, or
     * null when none is found.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
