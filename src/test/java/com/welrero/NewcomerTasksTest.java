/*
 * Robolectric tests for the newcomer screens: the new-user plan, the red-packet ladder, the
 * limited-time welfare, the one-yuan withdrawal and the money guide. Progress is made as the
 * signed-in user. Either call posts form requests to the test server's endpoints over HTTP, or the
 * state is changed directly under its lock. Screens are opened through their start methods or by
 * tapping a banner built in a bare host activity. After progress is made, each screen is reopened
 * and checked. Rows are found by their shown text instead of their position. Every tap first moves
 * the clock on by 600 ms.
 */
package com.welrero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welrero.mvp.model.BannerBean;
import com.welrero.stub.State;
import com.welrero.ui.activity.BindWXOfficialAccountsActivity;
import com.welrero.ui.activity.LimitedTimeTaskActivity;
import com.welrero.ui.activity.MainActivity;
import com.welrero.ui.activity.NewUserTaskActivity;
import com.welrero.ui.activity.OneWithdrawActivity;
import com.welrero.ui.activity.QRCodeActivity;
import com.welrero.ui.activity.RedPacketTaskActivity;
import com.welrero.ui.activity.ScreenshotTaskDetailActivity;
import com.welrero.ui.activity.SecretBookActivity;
import com.welrero.ui.customview.BannerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** The newcomer screens: new-user plan, red-packet ladder, limited-time welfare, one-yuan withdrawal, money guide. */
@RunWith(RobolectricTestRunner.class)
public class NewcomerTasksTest {
    /**
     * This is one day in milliseconds, 24 × 60 × 60 × 1000 = 86,400,000, used to move the server's
     * clock.
     */
    private static final long DAY = 86_400_000L;
    /**
     * Screens are started from the application context.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private State.User alice;

    @Before
    public void setUp() {
        TestHost.reset();
        alice = TestHost.signIn("alice");
    }

    /**
     * On a fresh user, both steps show zero progress and the reward button is disabled. Starting
     * the listed daily task passes id 201 and daily id 20101, and the server marks that daily as
     * running.
     */
    @Test
    public void newUserPlanShowsBothStepsAndStartsAListedDailyTask() {
        NewUserTaskActivity.start(app);
        NewUserTaskActivity a = TestHost.follow("the new-user plan");
        TestHost.waitFor("the steps", () -> TestHost.visibleTexts(a).contains("第2步"));
        List<String> texts = TestHost.visibleTexts(a);
        assertTrue(texts.toString(), texts.containsAll(List.of("第1步", "完成1个截图任务", "(0/1)", "完成2天每日任务", "(0/2)", "天天记账")));
        assertFalse(a.findViewById(R.id.btGetReward).isEnabled());

        click(row(a.findViewById(R.id.rvTask), "天天记账").findViewById(R.id.btStart));
        Intent next = waitStarted();
        assertEquals(ScreenshotTaskDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("201", next.getStringExtra("id"));
        assertEquals("20101", next.getStringExtra("daily_id"));
        synchronized (TestHost.server().state()) {
            assertEquals(State.RUNNING, alice.dailies.get("20101").status);
        }
    }

    /**
     * A claim made too early leaves the balance at 0.00. Finishing screenshot 101 and two dailies
     * on separate days fills both steps. The claim then pays 1.50, and the next visit shows the
     * button disabled.
     */
    @Test
    public void newUserExtraCashIsRefusedEarlyAndPaidOnceTheStepsAreDone() {
        NewUserTaskActivity.start(app);
        NewUserTaskActivity a = TestHost.follow("the new-user plan");
        TestHost.waitFor("the steps", () -> TestHost.visibleTexts(a).contains("第2步"));
        click(a.findViewById(R.id.btGetReward));
        TestHost.settle(500);
        assertEquals(new BigDecimal("0.00"), TestHost.balance(alice));

        finishScreenshot("101");
        finishDaily("20101");
        // The two dailies are finished on different server days, since the step counts days.
        nextDay();
        finishDaily("20102");
        NewUserTaskActivity.start(app);
        NewUserTaskActivity b = TestHost.follow("the new-user plan again");
        // The layout's button starts enabled, so the wait is on the finished steps the answer brings with it.
        TestHost.waitFor("the finished steps", () -> TestHost.visibleTexts(b).containsAll(List.of("(1/1)", "(2/2)")));
        assertTrue(b.findViewById(R.id.btGetReward).isEnabled());
        BigDecimal before = TestHost.balance(alice);
        click(b.findViewById(R.id.btGetReward));
        TestHost.waitFor("the reward dialog", () -> TestHost.dialogTexts().contains("+1.50"));
        assertEquals(before.add(new BigDecimal("1.50")), TestHost.balance(alice));

        NewUserTaskActivity.start(app);
        NewUserTaskActivity c = TestHost.follow("the plan after the claim");
        TestHost.waitFor("the claimed button", () -> TestHost.visibleTexts(c).contains("奖励已领取"));
        assertFalse(c.findViewById(R.id.btGetReward).isEnabled());
    }

    /**
     * Step 2's button first offers tasks, and the chosen one opens screenshot 101. Once that task
     * is finished, the same button pays 0.50 and its label changes.
     */
    @Test
    public void redPacketLadderGrabsATaskAndPaysTheStepOnceItIsDone() {
        RedPacketTaskActivity.start(app);
        RedPacketTaskActivity a = TestHost.follow("the red-packet ladder");
        RecyclerView ladder = a.findViewById(R.id.recycleView);
        TestHost.waitFor("the ladder", () -> TestHost.visibleTexts(a).contains("完成第2个任务"));
        click(row(ladder, "完成第2个任务").findViewById(R.id.btn_start));
        TestHost.waitFor("the offered tasks", () -> TestHost.dialogTexts().contains("速记笔记"));
        click(row(dialogList(), "速记笔记").findViewById(R.id.tv_open));
        Intent next = waitStarted();
        assertEquals(ScreenshotTaskDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("id"));

        // The task is finished over HTTP, and the ladder is reopened so that it reloads its
        // progress.
        finishScreenshot("101");
        RedPacketTaskActivity.start(app);
        RedPacketTaskActivity b = TestHost.follow("the ladder again");
        TestHost.waitFor("the claim", () -> TestHost.visibleTexts(b).contains("完成1个任务(1/1)"));
        BigDecimal before = TestHost.balance(alice);
        click(row(b.findViewById(R.id.recycleView), "完成第2个任务").findViewById(R.id.btn_start));
        TestHost.waitFor("the reward dialog", () -> TestHost.dialogTexts().contains("0.50"));
        assertEquals(before.add(new BigDecimal("0.50")), TestHost.balance(alice));
        TestHost.waitFor("the step marked paid", () -> "已领奖".contentEquals(
                ((TextView) row(b.findViewById(R.id.recycleView), "完成第2个任务").findViewById(R.id.btn_start)).getText()));
    }

    /**
     * One screenshot task is finished first. Step 3 is then scrolled into view, and the offer list
     * is scrolled so that later rows get bound. The tapped row must still start its own task, 202
     * with daily 20201.
     */
    @Test
    public void anOfferedDailyTaskOpensTheTappedRowNotTheLastShown() {
        finishScreenshot("101");
        RedPacketTaskActivity.start(app);
        RedPacketTaskActivity a = TestHost.follow("the red-packet ladder");
        RecyclerView ladder = a.findViewById(R.id.recycleView);
        TestHost.waitFor("the ladder", () -> ladder.getChildCount() > 0);
        ladder.scrollToPosition(2);
        TestHost.waitFor("the third step", () -> TestHost.visibleTexts(a).contains("完成第3个任务"));
        click(row(ladder, "完成第3个任务").findViewById(R.id.btn_start));
        TestHost.waitFor("the offered tasks", () -> TestHost.dialogTexts().contains("天气早知道"));
        // Scrolling binds later rows, so a screen that kept the last bound item would start the
        // wrong task.
        dialogList().scrollToPosition(5);
        TestHost.waitFor("the last offered tasks", () -> TestHost.dialogTexts().contains("三国志·战"));
        click(row(dialogList(), "趣味答题").findViewById(R.id.tv_open));
        Intent next = waitStarted();
        assertEquals("202", next.getStringExtra("id"));
        assertEquals("20201", next.getStringExtra("daily_id"));
    }

    /**
     * The second task is locked and only shows a toast, starting nothing. Finishing 102 and, on
     * the next day, 103 marks both done, and the button then pays 2.00.
     */
    @Test
    public void limitedWelfareOpensDayByDayAndPaysOnceAllAreDone() {
        LimitedTimeTaskActivity a = TestHost.launch(bannerTap("action"));
        TestHost.waitFor("the welfare tasks", () -> TestHost.visibleTexts(a).contains("第2次任务"));
        // The binding status comes in its own answer, which may follow the list's.
        TestHost.waitFor("the binding status", () -> "1".equals(ReflectionHelpers.getField(a, "bindWechatStatus")));
        assertTrue(TestHost.visibleTexts(a).containsAll(List.of("第1次任务", "去完成", "明日开启")));
        click(row(a.findViewById(R.id.recycleView), "第2次任务").findViewById(R.id.tv_status));
        assertEquals("上个任务完成后次日即可开启", ShadowToast.getTextOfLatestToast());
        assertNull(TestHost.nextStarted());
        click(row(a.findViewById(R.id.recycleView), "第1次任务").findViewById(R.id.tv_status));
        assertEquals("102", waitStarted().getStringExtra("id"));

        finishScreenshot("102");
        nextDay();
        finishScreenshot("103");
        LimitedTimeTaskActivity b = TestHost.launch(bannerTap("action"));
        TestHost.waitFor("both done", () -> TestHost.visibleTexts(b).contains("已完成")
                && !TestHost.visibleTexts(b).contains("去完成"));
        BigDecimal before = TestHost.balance(alice);
        click(b.findViewById(R.id.tv_button));
        TestHost.waitFor("the reward dialog", () -> TestHost.dialogTexts().contains("+2.00"));
        assertEquals(before.add(new BigDecimal("2.00")), TestHost.balance(alice));
    }

    /**
     * With an empty openid, tapping the first task leads to the binding screen instead of the
     * task.
     */
    @Test
    public void limitedWelfareSendsAUserWithoutTheOfficialAccountToBindIt() {
        synchronized (TestHost.server().state()) {
            alice.openid = "";
        }
        LimitedTimeTaskActivity a = TestHost.launch(bannerTap("action"));
        TestHost.waitFor("the welfare tasks", () -> TestHost.visibleTexts(a).contains("第1次任务"));
        // The extra settle lets the binding answer arrive before the tap.
        TestHost.settle(300);
        click(row(a.findViewById(R.id.recycleView), "第1次任务").findViewById(R.id.tv_status));
        assertEquals(BindWXOfficialAccountsActivity.class.getName(), waitStarted().getComponent().getClassName());
    }

    /**
     * Both conditions start unmet, and each row leads to its own screen: invites open the QR code,
     * and tasks open the main screen on page 0. Three finished screenshots and two users whose
     * parent is this user meet both conditions. After that both rows read the same, and the invite
     * row opens page 2.
     */
    @Test
    public void oneYuanWithdrawalShowsBothConditionsAndEachRowLeadsOn() {
        OneWithdrawActivity a = TestHost.launch(bannerTap("one"));
        TestHost.waitFor("the conditions", () -> TestHost.visibleTexts(a).contains("需完成3个任务(0/3)"));
        assertTrue(TestHost.visibleTexts(a).containsAll(List.of("需邀请2个好友(0/2)", "未满足资格")));
        assertEquals(List.of("去做任务"), TestHost.texts(a.findViewById(R.id.linear_totask)));
        assertEquals(List.of("去邀请好友"), TestHost.texts(a.findViewById(R.id.linear_toinvite)));
        click(a.findViewById(R.id.linear_toinvite));
        assertEquals(QRCodeActivity.class.getName(), waitStarted().getComponent().getClassName());
        click(a.findViewById(R.id.linear_totask));
        Intent tasks = waitStarted();
        assertEquals(MainActivity.class.getName(), tasks.getComponent().getClassName());
        assertEquals(0, tasks.getIntExtra("currentPage", -1));

        for (String id : new String[]{"101", "102", "103"}) {
            finishScreenshot(id);
        }
        synchronized (TestHost.server().state()) {
            // Setting parent to this user's mId is what counts the new users as invited friends.
            TestHost.server().state().signIn("bob").parent = alice.mId;
            TestHost.server().state().signIn("carol").parent = alice.mId;
        }
        OneWithdrawActivity b = TestHost.launch(bannerTap("one"));
        TestHost.waitFor("both met", () -> TestHost.visibleTexts(b).contains("需邀请2个好友(2/2)"));
        assertTrue(TestHost.visibleTexts(b).containsAll(List.of("需完成3个任务(3/3)", "已满足资格")));
        assertEquals(List.of("去提现"), TestHost.texts(b.findViewById(R.id.linear_totask)));
        assertEquals(List.of("去提现"), TestHost.texts(b.findViewById(R.id.linear_toinvite)));
        assertFalse(TestHost.visibleTexts(b).contains("未满足资格"));
        click(b.findViewById(R.id.linear_toinvite));
        assertEquals(2, waitStarted().getIntExtra("currentPage", -1));
    }

    /**
     * With "demo" in the user's claimed set, the task row opens the red-packet ladder instead of
     * the main screen.
     */
    @Test
    public void oneYuanTaskRowLeadsToTheRedPacketsOnceTheNewUserPlanIsDone() {
        synchronized (TestHost.server().state()) {
            alice.claimed.add("demo");
        }
        OneWithdrawActivity a = TestHost.launch(bannerTap("one"));
        TestHost.waitFor("the conditions", () -> TestHost.visibleTexts(a).contains("需完成3个任务(0/3)"));
        click(a.findViewById(R.id.linear_totask));
        assertEquals(RedPacketTaskActivity.class.getName(), waitStarted().getComponent().getClassName());
    }

    /**
     * Choosing a tab or the game radio button scrolls the list so that that section starts exactly
     * at the top. The advance of 3000 lets the scroll finish.
     */
    @Test
    public void moneyGuideSwitchesSectionsByTab() {
        SecretBookActivity.start(app);
        SecretBookActivity a = TestHost.follow("the money guide");
        RecyclerView list = a.findViewById(R.id.recycleView);
        TestHost.waitFor("the sections", () -> list.getChildCount() > 0);
        assertTrue(TestHost.texts(a.findViewById(R.id.tabLayout)).containsAll(List.of("截图任务", "游戏任务", "邀请好友", "一元提现")));
        assertEquals("选择截图任务，按步骤试玩并上传截图，审核通过即得奖励", topSection(list));

        click(tab(a, "邀请好友"));
        TestHost.advance(3000);
        assertEquals("分享邀请二维码，好友完成任务后你也能得到奖励", topSection(list));
        click(a.findViewById(R.id.game_rbtn));
        TestHost.advance(3000);
        assertEquals("下载游戏并玩到指定等级，每达成一档即可领取奖励", topSection(list));
    }

    // ---- helpers ----

    /** Taps a banner of this target type on some screen and returns the screen it asks for. */
    private Intent bannerTap(String targetType) {
        // A bare activity hosts a one-page banner whose image comes from the test server's base
        // URL. The tap lands on the first child of the banner's first page.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BannerBean bean = new BannerBean();
        bean.target_type = targetType;
        bean.image = TestHost.server().baseUrl() + "img/banner.png";
        BannerView banner = new BannerView(host, List.of(bean), -1);
        host.setContentView(banner);
        TestHost.waitFor("the banner page", () -> ((ViewGroup) banner.getChildAt(0)).getChildCount() > 0);
        click(((ViewGroup) banner.getChildAt(0)).getChildAt(0));
        return waitStarted();
    }

    /**
     * The one-element array lets the lambda hand back the intent it took from nextStarted.
     */
    private static Intent waitStarted() {
        Intent[] next = new Intent[1];
        TestHost.waitFor("a screen to start", () -> (next[0] = TestHost.nextStarted()) != null);
        return next[0];
    }

    /** A tap, a moment after the one before (the app ignores taps closer than half a second). */
    private static void click(View v) {
        // A missing view fails here with a clear message instead of a NullPointerException.
        assertNotNull(v);
        TestHost.advance(600);
        v.performClick();
        TestHost.settle(100);
    }

    /** The row of this list that shows the text. */
    private static View row(RecyclerView list, String text) {
        for (int k = 0; k < list.getChildCount(); k++) {
            if (has(list.getChildAt(k), text)) {
                return list.getChildAt(k);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /**
     * A match needs the whole text of a TextView, and the search covers all descendants.
     */
    private static boolean has(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
                if (has(((ViewGroup) v).getChildAt(k), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static RecyclerView dialogList() {
        return org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.recycleView);
    }

    /**
     * The first TextView with this title is found, then the search climbs to its nearest clickable
     * ancestor. If no text matches, the result is null.
     */
    private static View tab(Activity a, String title) {
        View[] found = new View[1];
        find(a.findViewById(R.id.tabLayout), title, found);
        return found[0];
    }

    private static void find(View v, String text, View[] found) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && found[0] == null) {
            found[0] = v;
        } else if (v instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
                find(((ViewGroup) v).getChildAt(k), text, found);
            }
        }
        // The climb runs at every level of the recursion, but once found holds a clickable view
        // the loop does nothing.
        while (found[0] != null && !found[0].isClickable() && found[0].getParent() instanceof View) {
            found[0] = (View) found[0].getParent();
        }
    }

    /** The description of the guide section that starts at the top edge of the list. */
    private static String topSection(RecyclerView list) {
        for (int k = 0; k < list.getChildCount(); k++) {
            View row = list.getChildAt(k);
            if (row.getTop() <= 0 && row.getBottom() > 0) {
                assertEquals("the section's start is cut off", 0, row.getTop());
                return ((TextView) row.findViewById(R.id.tv_title)).getText().toString();
            }
        }
        throw new AssertionError("no section at the top");
    }

    private static void nextDay() {
        synchronized (TestHost.server().state()) {
            TestHost.server().state().advance(DAY);
        }
    }


    /** The user takes a screenshot task and gets it signed off on the stand-in. */
    private void finishScreenshot(String id) {
        call("v2/screen/rob", "id", id);
        call("v2/screen/sign", "id", id);
    }

    /** The user takes a day of a daily task, starts it and finishes it on the stand-in. */
    private void finishDaily(String dailyId) {
        call("v2/daily_ad/get_daily", "daily_id", dailyId);
        call("v2/daily_ad/start_at", "daily_id", dailyId);
        call("v2/daily_ad/finish", "daily_id", dailyId);
    }

    /**
     * Keys are appended as they are, and only values are URL-encoded. For example,
     * call("v2/screen/rob", "id", "101") posts api_token=<token>&id=101. The arguments must come
     * in pairs. Any answer whose code is not "0", and any I/O failure, fails the test.
     */
    private void call(String path, String... kv) {
        try {
            StringBuilder body = new StringBuilder("api_token=" + alice.token);
            for (int k = 0; k < kv.length; k += 2) {
                body.append('&').append(kv[k]).append('=').append(URLEncoder.encode(kv[k + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(TestHost.server().baseUrl() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                JsonObject answer = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                assertEquals(path + ": " + answer, "0", answer.get("code").getAsString());
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
