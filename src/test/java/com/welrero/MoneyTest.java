/*
 * Robolectric tests that drive the app's money screens against the server state reached through
 * TestHost. Each test seeds that state first: credits, coupons, or withdrawals sent over the app's
 * own API client. It then opens a screen through its static start method and follows the started
 * activity. Finally it checks both what the screen shows and what the state now records. The
 * helpers cover a tap followed by a short settle, setting text, the SMS-code round trip, and a
 * pull-up gesture that asks a paged list for more. Changes to the state and most reads of it are
 * made inside synchronized blocks on the state object.
 */
package com.welrero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrero.mvp.model.WithdrawBean;
import com.welrero.stub.State;
import com.welrero.ui.activity.DoubleCardActivity;
import com.welrero.ui.activity.EarnedActivity;
import com.welrero.ui.activity.GameTaskDetailActivity;
import com.welrero.ui.activity.IncomeActivity;
import com.welrero.ui.activity.IncomeListActivity;
import com.welrero.ui.activity.WithDrawActivity;
import com.welrero.ui.activity.WithDrawListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.List;
import java.util.function.Consumer;

/** Money: the income overview and lists, earnings, withdrawing, the withdrawal history and coupons. */
@RunWith(RobolectricTestRunner.class)
public class MoneyTest {

    /**
     * The user signed in for every test; its balance, withdrawals, mobile and token are the
     * server-side record that the assertions read.
     */
    private State.User alice;

    @Before
    public void setUp() {
        // The host is reset before signing in, so the sign-in lands in fresh state rather than one
        // left by an earlier test.
        TestHost.reset();
        alice = TestHost.signIn("alice");
    }

    /**
     * Twelve credits of 1.00 and one of 0.50 make the 12.50 total. The list's first page holds 10
     * rows, and one pull adds the remaining 2.
     */
    @Test
    public void incomeOverviewShowsTotalsAndOpensEachSourcesPagedList() {
        for (int i = 0; i < 12; i++) {
            // Event "6" is the same value that the screenshot row later passes as the list's
            // "type" extra.
            credit("1.00", "6", "截图任务 " + i);
        }
        credit("0.50", "18", "第1天签到");
        IncomeActivity overview = open(IncomeActivity::start);
        TestHost.waitFor("the totals", () -> TestHost.visibleTexts(overview).contains("12.50"));
        // This is the paid-out total, which stays at 0.00 while no withdrawal exists.
        assertTrue(TestHost.visibleTexts(overview).contains("0.00")); // nothing paid out yet

        click(overview, R.id.screenshot_task_get_lay);
        IncomeListActivity list = TestHost.follow("the screenshot income list");
        assertEquals("6", list.getIntent().getStringExtra("type"));
        TestHost.waitFor("the first page", () -> rows(list) == 10);
        assertTrue(TestHost.visibleTexts(list).contains("截图任务"));
        loadMore(list);
        TestHost.waitFor("the second page", () -> rows(list) == 12);

        click(overview, R.id.sign_get_lay);
        IncomeListActivity signs = TestHost.follow("the sign-in income list");
        TestHost.waitFor("the sign-in entry", () -> rows(signs) == 1);
        assertTrue(TestHost.visibleTexts(signs).contains("第1天签到"));
    }

    /**
     * Thirteen credits of 2.00 fill a first page of 10 and a second page of 3. Newest first means
     * note 12 must appear on the first page.
     */
    @Test
    public void earningsListPagesThroughTheMoneyEarned() {
        for (int i = 0; i < 13; i++) {
            credit("2.00", "7", "游戏奖励 " + i);
        }
        EarnedActivity earned = open(c -> EarnedActivity.start(c, "累计赚钱"));
        TestHost.waitFor("the first page", () -> rows(earned) == 10);
        List<String> texts = TestHost.visibleTexts(earned);
        assertTrue(texts.contains("累计赚钱"));
        assertTrue(texts.contains("游戏奖励 12")); // newest first
        assertTrue(texts.contains("2.00元"));
        loadMore(earned);
        TestHost.waitFor("the rest", () -> rows(earned) == 13);
    }

    /**
     * Withdrawing the 20 tier from a 30.00 balance leaves 10.00 on the server.
     */
    @Test
    public void withdrawingToWeChatLowersTheBalanceAndShowsInTheHistory() {
        credit("30.00", "6", "截图任务");
        WithDrawActivity screen = openWithdraw();
        click(screen, R.id.linlay_2); // 20元
        type(screen, R.id.et_name, "张三");
        // The code is fetched before submitting, because the submit sends whatever code sits in
        // et_code.
        requestCode(screen);
        // Sending the code shows the progress dialog only: the form stays on screen.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.smartRefreshLayout).getVisibility());
        click(screen, R.id.tv_submit);

        // The withdrawal is answered asynchronously, so the test waits on the server record rather
        // than the screen.
        TestHost.waitFor("the withdrawal", () -> {
            synchronized (TestHost.server().state()) {
                return alice.withdrawals.size() == 1;
            }
        });
        synchronized (TestHost.server().state()) {
            assertEquals("10.00", alice.balance.toPlainString());
            assertEquals("微信", alice.withdrawals.get(0).way);
            assertEquals("张三", alice.withdrawals.get(0).name);
        }
        // The ¥20 tier gives coupons, so the coupon dialog tells of them.
        TestHost.waitFor("the coupon dialog", () -> TestHost.dialogTexts().contains("翻倍卡"));
        TestHost.waitFor("the new balance", () -> TestHost.visibleTexts(screen).contains("10.00"));

        // The coupon dialog is closed before the history link on the screen behind it is tapped.
        ShadowDialog.getLatestDialog().dismiss();
        click(screen, R.id.tv_withdraw_detail);
        WithDrawListActivity history = TestHost.follow("the withdrawal history");
        TestHost.waitFor("the record", () -> rows(history) == 1);
        List<String> texts = TestHost.visibleTexts(history);
        assertTrue(texts.contains("-20.00"));
        assertTrue(texts.contains("已到账"));
    }

    /**
     * Two refusals come from the screen and one from the server. The 500 tier is above the 30.00
     * balance, and a submit without a name is rejected. Then, after the code is sent, a -15.00
     * entry drops the server balance to 15.00 while the screen still holds 30.00. The server's
     * refusal leaves the balance and the withdrawal list unchanged.
     */
    @Test
    public void withdrawalsAreRefusedWithTheScreensOrTheStandInsMessage() {
        credit("30.00", "6", "截图任务");
        WithDrawActivity screen = openWithdraw();
        click(screen, R.id.linlay_4); // 500元
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        click(screen, R.id.linlay_2); // 20元
        click(screen, R.id.tv_submit);
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());

        type(screen, R.id.et_name, "张三");
        requestCode(screen);
        credit("-15.00", "withdraw", "别处的支出"); // the balance drops below ¥20 meanwhile
        // The clock moves on so that this submit is not taken as a repeat of the earlier tap.
        TestHost.advance(1000);
        click(screen, R.id.tv_submit);
        TestHost.waitFor("the stand-in's refusal", () -> TestHost.dialogTexts().contains("余额不足"));
        synchronized (TestHost.server().state()) {
            assertTrue(alice.withdrawals.isEmpty());
            assertEquals("15.00", alice.balance.toPlainString());
        }
    }

    /**
     * The account field stays hidden until the Alipay option is chosen. A 50 withdrawal from 60.00
     * leaves 10.00, and the account typed later is the one recorded.
     */
    @Test
    public void alipayAsksForTheAccountAndSendsIt() {
        credit("60.00", "6", "截图任务");
        WithDrawActivity screen = openWithdraw();
        assertFalse(screen.findViewById(R.id.pay_name).isShown());
        click(screen, R.id.fl_zhifubao);
        assertTrue(screen.findViewById(R.id.pay_name).isShown());
        click(screen, R.id.linlay_3); // 50元
        type(screen, R.id.et_name, "李四");
        requestCode(screen);
        click(screen, R.id.tv_submit);
        assertEquals("请输入支付宝账号", ShadowToast.getTextOfLatestToast());

        type(screen, R.id.pay_name, "lisi@example.com");
        // The clock is advanced so that this second submit counts as a new tap.
        TestHost.advance(1000);
        click(screen, R.id.tv_submit);
        TestHost.waitFor("the withdrawal", () -> {
            synchronized (TestHost.server().state()) {
                return alice.withdrawals.size() == 1;
            }
        });
        synchronized (TestHost.server().state()) {
            assertEquals("支付宝", alice.withdrawals.get(0).way);
            assertEquals("lisi@example.com", alice.withdrawals.get(0).account);
            assertEquals("10.00", alice.balance.toPlainString());
        }
        TestHost.waitFor("the success dialog", () -> TestHost.dialogTexts().contains("确定"));
        // The reload shows the account the stand-in now knows, locked.
        TestHost.waitFor("the locked account", () -> !screen.findViewById(R.id.pay_name).isEnabled());
    }

    /**
     * A 300.00 credit covers eleven 20 withdrawals, leaving 80.00. The history then shows 10
     * records on its first page and 1 after a pull.
     */
    @Test
    public void withdrawalHistoryPagesThroughTheRecords() {
        credit("300.00", "6", "截图任务");
        for (int i = 0; i < 11; i++) {
            withdrawOverHttp();
        }
        WithDrawListActivity history = open(WithDrawListActivity::start);
        TestHost.waitFor("the first page", () -> rows(history) == 10);
        loadMore(history);
        TestHost.waitFor("the last record", () -> rows(history) == 11);
    }

    /**
     * Thirteen coupons are granted in this order: one used, one with "301" as its fourth argument,
     * ten plain, one used. That makes 11 unused. The unused tab therefore pages 10 and then 11,
     * while the all tab pages 10 and then 13.
     */
    @Test
    public void couponsListAllOrUnusedPageThroughAndOpenTheirTask() {
        synchronized (TestHost.server().state()) {
            State st = TestHost.server().state();
            st.grant(alice, "1", 1, null).status = "2"; // used
            st.grant(alice, "1", 1, "301");
            for (int i = 0; i < 10; i++) { // 13 coupons, 11 of them unused
                st.grant(alice, "1", 1, null);
            }
            st.grant(alice, "1", 1, null).status = "2";
        }
        DoubleCardActivity screen = open(DoubleCardActivity::start);
        TestHost.waitFor("the first page", () -> rows(screen) == 10);
        // This scope text is asserted on the first page of the all list.
        assertTrue(TestHost.visibleTexts(screen).contains("使用范围：三国志·战任务使用"));
        loadMore(screen);
        TestHost.waitFor("all coupons", () -> rows(screen) == 13);

        click(screen, R.id.rbtn_unused);
        TestHost.waitFor("the unused ones", () -> rows(screen) == 10);
        loadMore(screen);
        TestHost.waitFor("all unused ones", () -> rows(screen) == 11);

        click(screen, R.id.rbtn_all);
        // Row 0's status icon is part of the wait, because only the all list can have a used
        // coupon on top; the unused list has none.
        TestHost.waitFor("all again", () -> rows(screen) == 10 && row(screen, 0).findViewById(R.id.iv_status).isShown());
        row(screen, 0).performClick(); // a used coupon does nothing
        // A null from nextStarted means the tap on the used coupon started no activity.
        assertNull(TestHost.nextStarted());
        row(screen, 1).performClick();
        Intent next = TestHost.nextStarted();
        assertEquals(GameTaskDetailActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * The bean is parsed straight from JSON and handed to setData, with no server involved. Its 20
     * tier has an empty amount string, and the test checks that linlay_11 still switches to GONE
     * despite it.
     */
    @Test
    public void anEmptyCouponAmountStillUpdatesTheNewcomerViews() {
        credit("30.00", "6", "截图任务");
        WithDrawActivity screen = openWithdraw();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.linlay_11).getVisibility());
        WithdrawBean bean = new Gson().fromJson("{\"balance\":\"30.00\",\"mobile\":\"13800000001\",\"one_times\":\"0\","
                + "\"invite_man\":\"0\",\"is_newcomer\":\"0\",\"is_finished_new\":\"1\",\"total_num\":\"0\",\"need_num\":\"3\","
                + "\"need_rem_num\":\"2\",\"rem_two\":\"0\",\"news\":[],"
                + "\"withdraw_20\":{\"give_coupons\":\"1\",\"amount\":\"\",\"coupon\":{\"value\":\"0.50\"}}}", WithdrawBean.class);
        screen.setData(bean);
        assertEquals(View.GONE, screen.findViewById(R.id.linlay_11).getVisibility());
    }

    // ---- helpers ----

    private void credit(String amount, String event, String note) {
        synchronized (TestHost.server().state()) {
            TestHost.server().state().credit(alice, new BigDecimal(amount), event, note, "", "");
        }
    }

    /**
     * The screen is started from the application context. The activity that follow returns is
     * typed by the caller's assignment.
     */
    private static <T extends Activity> T open(Consumer<Context> start) {
        start.accept(RuntimeEnvironment.getApplication());
        return TestHost.follow("the screen");
    }

    /**
     * The page counts as loaded once the masked form of the user's number is shown.
     */
    private static WithDrawActivity openWithdraw() {
        WithDrawActivity screen = open(WithDrawActivity::start);
        TestHost.waitFor("the withdraw page", () -> TestHost.visibleTexts(screen).contains("138****0001"));
        return screen;
    }

    /**
     * Each tap is followed by a short settle so that posted work can run before the next
     * assertion.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        TestHost.settle(50);
    }

    /**
     * The text is set directly on the field, without key events.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Asks for the code through the confirm dialog and types the one the stand-in sent. */
    private void requestCode(WithDrawActivity screen) {
        click(screen, R.id.tv_getVerify);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        String[] code = new String[1];
        TestHost.waitFor("the SMS code", () -> {
            synchronized (TestHost.server().state()) {
                return (code[0] = TestHost.server().state().captchas.get("withdraw:" + alice.mobile)) != null;
            }
        });
        TestHost.waitFor("the countdown", () -> TestHost.visibleTexts(screen).contains("59s重新发送"));
        type(screen, R.id.et_code, code[0]);
    }

    /** A ¥20 WeChat withdrawal through the app's API, as the screen sends it. */
    private void withdrawOverHttp() {
        com.welrero.api.ApiService api = com.welrero.api.ApiClient.getInstance().getApi();
        java.util.Map<String, String> map = new java.util.HashMap<>();
        map.put("api_token", alice.token);
        map.put("mobile", alice.mobile);
        map.put("type", "withdraw");
        api.getVerifyCode(map).blockingFirst();
        synchronized (TestHost.server().state()) {
            map.put("code", TestHost.server().state().captchas.get("withdraw:" + alice.mobile));
        }
        map.put("amount", "20");
        map.put("pay_name", "张三");
        assertTrue(api.withdrawToWx(map).blockingFirst());
    }

    /**
     * Every paged screen in these tests uses the recycleView id.
     */
    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.recycleView);
    }

    /**
     * The result is -1 while there is no adapter yet, so a wait for a count such as 0 cannot pass
     * too early.
     */
    private static int rows(Activity a) {
        RecyclerView.Adapter<?> adapter = list(a).getAdapter();
        return adapter == null ? -1 : adapter.getItemCount();
    }

    /**
     * findViewByPosition only finds laid-out rows, so the position must be on screen.
     */
    private static View row(Activity a, int position) {
        RecyclerView rv = list(a);
        return rv.getLayoutManager().findViewByPosition(position);
    }

    /** Scrolls the list to its end and drags it up, as a user asks for the next page. */
    private static void loadMore(Activity a) {
        SmartRefreshLayout layout = a.findViewById(R.id.smartRefreshLayout);
        scrollToEnd(layout);
        TestHost.advance(100);
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() * 0.8f;
        float[] ys = {y, y - 40, y - 40 - layout.getHeight()};
        for (int i = 0; i < ys.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, x, ys[i], 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x, ys[2], 0));
        TestHost.settle(50);
    }

    /**
     * The method recurses through every child, so lists nested inside the refresh layout are also
     * scrolled to their last item or, for a NestedScrollView, to the bottom.
     */
    private static void scrollToEnd(View v) {
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null) {
            ((RecyclerView) v).scrollToPosition(((RecyclerView) v).getAdapter().getItemCount() - 1);
        } else if (v instanceof NestedScrollView) {
            v.scrollTo(0, ((NestedScrollView) v).getChildAt(0).getHeight());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                scrollToEnd(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
