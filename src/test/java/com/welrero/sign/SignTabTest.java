/*
 * Robolectric tests of the sign-in tab, hosted as a bare fragment in a plain FragmentActivity, and
 * of today's sign-in detail screen. Each test signs in its own user, seeds past sign days or
 * finishes tasks through SignHost.post, then drives the screen with taps. Pausing and resuming the
 * host stands for coming back from another page, which reloads the tab. Balances, sign rewards and
 * coupons are checked in backend state under its lock. Events with code 1003 posted on the default
 * EventBus are collected for one test.
 */
package com.welrero.sign;

import static com.welrero.sign.SignHost.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.welrero.R;
import com.welrero.TestHost;
import com.welrero.mvp.model.EventBusBaseBean;
import com.welrero.stub.State;
import com.welrero.ui.activity.DailySignDetailActivity;
import com.welrero.ui.activity.ScreenshotTaskDetailActivity;
import com.welrero.ui.fragment.NewSignFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * The sign-in tab (main tab 2, hosted here on its own): the 7-day strip, the sign video, the sign
 * tasks and today's claim; and today's sign-in detail screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SignTabTest {

    /**
     * Kept so tests can pause and resume the host, which reloads the fragment.
     */
    private ActivityController<FragmentActivity> host;
    private FragmentActivity tab;
    /**
     * Data of code 1003 events, filled by onEvent once the test registers.
     */
    private final List<Object> events = new ArrayList<>();

    @Before
    public void setUp() {
        TestHost.reset();
    }

    @Test
    public void watchTheVideoDoTwoSignTasksAndClaimToday() {
        State.User alice = TestHost.signIn("alice");
        open();
        // On day 1 the strip offers 0.3 and the video count starts at 0/1.
        TestHost.waitFor("the strip", () -> text(R.id.tv_sign).equals("签到完成领取0.3元微信红包"));
        assertEquals("完成一个任务，再获得0.30元微信奖励", text(R.id.tv_now_day_reward));
        assertEquals(7, ((RecyclerView) tab.findViewById(R.id.rvSign)).getAdapter().getItemCount());
        assertTrue(TestHost.visibleTexts(tab).containsAll(List.of("1天", "7天", "0.80", "1.00")));
        TestHost.waitFor("the counts", () -> text(R.id.tv_sign_total_count).equals("｜视频签到任务（0/1)"));

        tap(R.id.bt_watch_video);
        TestHost.waitFor("the video counted", () -> text(R.id.tv_sign_total_count).equals("｜视频签到任务（1/1)"));

        for (int k = 1; k <= 2; k++) {
            // The settle lets the task card bind, so the name read here is the one the tap starts.
            TestHost.settle(300);
            String shown = text(R.id.tv_task_name_center);
            tap(R.id.bt_doing_task);
            Intent[] page = new Intent[1];
            TestHost.waitFor("the sign task's page", () -> (page[0] = TestHost.nextStarted()) != null);
            assertEquals(ScreenshotTaskDetailActivity.class.getName(), page[0].getComponent().getClassName());
            String dailyId = page[0].getStringExtra("daily_id");
            synchronized (TestHost.server().state()) {
                // The started page's daily must point at the ad whose title the card showed, and
                // must already be RUNNING.
                assertEquals(shown, TestHost.server().state().ad(alice.dailies.get(dailyId).adId).title);
                assertEquals(State.RUNNING, alice.dailies.get(dailyId).status);
            }
            post("v2/daily_ad/finish", "daily_id", dailyId); // done on the task's own page
            host.pause().resume();
            int done = k;
            // The loop variable is copied to an effectively final local so the lambda can use it;
            // the count reads "(1/2)", then "(2/2)".
            TestHost.waitFor("the sign task counted", () -> text(R.id.tv_sign_plus_count).equals("｜签到加成任务(" + done + "/2)"));
            // Refreshing must swap in a different task for the next pass.
            tap(R.id.tv_task_refresh);
            TestHost.waitFor("another sign task", () -> !text(R.id.tv_task_name_center).equals(shown));
        }

        BigDecimal before = alice.balance;
        tap(R.id.ll_get_reward);
        TestHost.waitFor("the reward dialog", () -> TestHost.dialogTexts().contains("关闭"));
        synchronized (TestHost.server().state()) {
            // The claim pays 0.30 and records it as today's sign reward.
            assertEquals(before.add(new BigDecimal("0.30")), alice.balance);
            assertEquals(new BigDecimal("0.30"), alice.signRewards.get(TestHost.server().state().today()));
        }
        tap(R.id.fail_btn); // reloads, as showing the tab again does
        TestHost.waitFor("today marked", () -> text(R.id.tv_sign).equals("今日奖励已领取，明日再来"));
        assertFalse(tab.findViewById(R.id.ll_get_reward).isEnabled());
    }

    @Test
    public void claimingBeforeTheSignTasksIsRefused() {
        State.User bob = TestHost.signIn("bob");
        open();
        tap(R.id.bt_watch_video);
        TestHost.waitFor("the video counted", () -> text(R.id.tv_sign_total_count).equals("｜视频签到任务（1/1)"));
        // Only the video is done, so the claim is refused by a toast and neither balance nor
        // today's reward changes.
        tap(R.id.ll_get_reward);
        assertEquals("请先完成签到任务", ShadowToast.getTextOfLatestToast());
        synchronized (TestHost.server().state()) {
            assertEquals(0, bob.balance.signum());
            assertNull(bob.signRewards.get(TestHost.server().state().today()));
        }
    }

    /** Day 7: today's amount counts the day's cards, they are paid with the claim, and tomorrow starts the cycle over. */
    @Test
    public void theSeventhDayPaysItsCardsAndTomorrowIsTheFirstDayAgain() {
        State.User carol = TestHost.signIn("carol");
        synchronized (TestHost.server().state()) {
            LocalDate today = TestHost.server().state().today();
            // Six earlier days at 0.30 each make today the seventh day of the cycle.
            for (int k = 1; k <= 6; k++) {
                carol.signDays.add(today.minusDays(k));
                carol.signRewards.put(today.minusDays(k), new BigDecimal("0.30"));
            }
        }
        for (String daily : List.of("20101", "20301")) { // two tasks done today on their own pages
            post("v2/daily_ad/get_daily", "daily_id", daily);
            post("v2/daily_ad/start_at", "daily_id", daily);
            post("v2/daily_ad/finish", "daily_id", daily);
        }
        // Registered before the tab opens so the 1003 event sent with the claim is caught.
        EventBus.getDefault().register(this);
        open();
        // Day 7's strip offers 2.0 and the video button offers 1.00 first.
        TestHost.waitFor("day 7", () -> text(R.id.tv_sign).equals("签到完成领取2.0元微信红包"));
        assertEquals("先领1.00元", text(R.id.bt_watch_video));
        tap(R.id.bt_watch_video);
        TestHost.waitFor("the sign ready", () -> text(R.id.tv_sign_total_count).equals("｜视频签到任务（1/1)"));
        tap(R.id.ll_get_reward);
        // The claim must name two doubling cards, announce 0.30 for tomorrow, and store one coupon
        // of amount 2.
        TestHost.waitFor("the reward dialog", () -> TestHost.dialogTexts().contains("任务奖励翻倍卡*2"));
        assertTrue(events.contains("明日签到微信秒到:0.30元"));
        synchronized (TestHost.server().state()) {
            assertEquals(1, carol.coupons.size());
            assertEquals(2, carol.coupons.get(0).amount);
        }
    }

    @Subscribe
    public void onEvent(EventBusBaseBean e) {
        // Keeps only the data of events with code 1003.
        if (e.getCode() == 1003) {
            events.add(e.getData());
        }
    }

    /** A newcomer's detail screen: watching the sign video meets today's need and claims the reward by itself. */
    @Test
    public void aNewcomersDetailClaimsTodayOnceTheVideoIsWatched() {
        State.User dave = TestHost.signIn("dave");
        // Starts day 1's sign as the tab would, so the detail screen has a sign to complete.
        post("v2/check/start", "check_day", "1"); // the sign tab starts today's sign
        DailySignDetailActivity.start(RuntimeEnvironment.getApplication(), 1, "0.30", "0.30", "0.30", "1");
        Activity detail = TestHost.follow("today's sign-in detail");
        // A newcomer needs only the video; its count starts at 0/1, and watching claims 0.30
        // without a further tap.
        TestHost.waitFor("the video count", () -> SignHost.text(detail, R.id.tv_finish_choujiang_num).equals("完成次数0/1"));
        SignHost.tap(detail.findViewById(R.id.iv_video));
        TestHost.waitFor("the sign success", () -> TestHost.dialogTexts().contains("累计签到1天,金额+0.30元\n明日还可获得奖励0.30元"));
        synchronized (TestHost.server().state()) {
            assertEquals(new BigDecimal("0.30"), dave.balance);
            assertEquals(new BigDecimal("0.30"), dave.signRewards.get(TestHost.server().state().today()));
        }
    }

    /** The detail screen of a day after the first: the video and two tasks done, today's reward is claimed by itself. */
    @Test
    public void theDetailClaimsTheSecondDayOnceItsVideoAndTasksAreDone() {
        State.User erin = TestHost.signIn("erin");
        synchronized (TestHost.server().state()) {
            LocalDate yesterday = TestHost.server().state().today().minusDays(1);
            erin.signDays.add(yesterday);
            erin.signRewards.put(yesterday, new BigDecimal("0.30"));
        }
        // Day 2 follows yesterday's sign. Two tasks done against one needed shows as "(2/1)", so
        // the video alone completes the claim.
        post("v2/check/start", "check_day", "2");
        for (String daily : List.of("20101", "20301")) { // two tasks done today on their own pages
            post("v2/daily_ad/get_daily", "daily_id", daily);
            post("v2/daily_ad/start_at", "daily_id", daily);
            post("v2/daily_ad/finish", "daily_id", daily);
        }
        BigDecimal before = erin.balance;
        DailySignDetailActivity.start(RuntimeEnvironment.getApplication(), 2, "0.30", "0.50", "0.50", "0");
        Activity detail = TestHost.follow("today's sign-in detail");
        TestHost.waitFor("the goals", () -> SignHost.text(detail, R.id.tv_finish2).equals("2.完成1个签到任务(2/1)"));
        SignHost.tap(detail.findViewById(R.id.iv_video));
        TestHost.waitFor("the sign success", () -> TestHost.dialogTexts().contains("累计签到2天,金额+0.30元\n明日还可获得奖励0.50元"));
        synchronized (TestHost.server().state()) {
            assertEquals(before.add(new BigDecimal("0.30")), erin.balance);
        }
    }

    private void open() {
        // Builds a plain host activity and adds the fragment with commitNow, so its views exist
        // before text or tap runs.
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        tab = host.get();
        tab.getSupportFragmentManager().beginTransaction().add(android.R.id.content, NewSignFragment.newInstance()).commitNow();
    }

    /**
     * Reads the text of a view anywhere in the host's window.
     */
    private String text(int id) {
        return SignHost.text(tab, id);
    }

    /**
     * Taps a view of the tab through SignHost, which waits past the tap guard first.
     */
    private void tap(int id) {
        SignHost.tap(tab.findViewById(id));
    }
}
