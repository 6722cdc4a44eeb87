/*
 * Robolectric tests of the daily task list, the daily app-play set and a multi-day task's day
 * list, all against the backend state held by TestHost. Screens are built directly or from the
 * intent their static start fired. SignHost taps them past the repeated-tap guard, and
 * SignHost.post sends the requests other pages of the app would send. The backend clock is moved
 * with state().advance and the app clock with TestHost.advance, so time-based rules can be crossed
 * without waiting. Reward checks compare alice's balance before and after each claim.
 */
package com.welrero.sign;

import static com.welrero.sign.SignHost.post;
import static com.welrero.sign.SignHost.tap;
import static com.welrero.sign.SignHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrero.R;
import com.welrero.TestHost;
import com.welrero.stub.State;
import com.welrero.ui.activity.DailyTaskActivity;
import com.welrero.ui.activity.DailyTaskDetailActivity;
import com.welrero.ui.activity.NewDailyTaskActivity;
import com.welrero.ui.activity.ScreenshotTaskDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.math.BigDecimal;
import java.util.TimeZone;

/** The daily task list (NewDailyTaskActivity), the daily app-play set (DailyTaskActivity) and a multi-day task's days. */
@RunWith(RobolectricTestRunner.class)
public class DailyTaskTest {

    /**
     * User signed in before each test; balances and daily entries are read from this object.
     */
    private State.User alice;

    @Before
    public void setUp() {
        TestHost.reset();
        alice = TestHost.signIn("alice");
    }

    @Test
    public void watchThreeVideosThenClaimTheRow() {
        NewDailyTaskActivity list = Robolectric.buildActivity(NewDailyTaskActivity.class).setup().get();
        // The list rebinds its rows as counts change, so each wait looks the row up again by its
        // goal text instead of reusing a view.
        View row = row(list, "观看3次完整视频");
        for (int k = 1; k <= 3; k++) {
            // Tap k plays video k; after three taps the count reads "观看次数3/3", and the next tap
            // claims 0.20.
            tap(row.findViewById(R.id.tv_getreward)); // too few videos: the tap plays one
            String count = "观看次数" + k + "/3";
            TestHost.waitFor(count, () -> text(row(list, "观看3次完整视频"), R.id.tv_finish_num).equals(count));
        }
        tap(row(list, "观看3次完整视频").findViewById(R.id.tv_getreward));
        TestHost.waitFor("the reward dialog", () -> TestHost.dialogTexts().contains("+0.20"));
        TestHost.waitFor("the row claimed", () -> text(row(list, "观看3次完整视频"), R.id.tv_getreward).equals("已领取"));
        assertEquals(new BigDecimal("0.20"), TestHost.balance(alice));
    }

    @Test
    public void theTaskCountRowIsRefusedUntilTwoTasksAreDone() {
        NewDailyTaskActivity list = Robolectric.buildActivity(NewDailyTaskActivity.class).setup().get();
        // With no task done today the claim is refused by a dialog and nothing is paid.
        tap(row(list, "今日累计完成任务>=2").findViewById(R.id.tv_getreward));
        TestHost.waitFor("the refusal", () -> TestHost.dialogTexts().contains("所完成的任务数量不够哦~"));
        assertEquals(0, TestHost.balance(alice).signum());

        // Finishing two dailies through the API also pays them. The balance is captured
        // afterwards, so the final assertion isolates the row's 0.30.
        for (String daily : new String[]{"20101", "20301"}) { // done on their own pages
            post("v2/daily_ad/get_daily", "daily_id", daily);
            post("v2/daily_ad/start_at", "daily_id", daily);
            post("v2/daily_ad/finish", "daily_id", daily);
        }
        BigDecimal paid = TestHost.balance(alice);
        // A pull-down gesture reloads the list so the row's count can reach "完成次数2/2".
        SignHost.pullDown(list.findViewById(R.id.smartRefreshLayout));
        TestHost.waitFor("two tasks done", () -> text(row(list, "今日累计完成任务>=2"), R.id.tv_finish_num).equals("完成次数2/2"));
        tap(row(list, "今日累计完成任务>=2").findViewById(R.id.tv_getreward));
        TestHost.waitFor("the reward dialog", () -> TestHost.dialogTexts().contains("+0.30"));
        assertEquals(paid.add(new BigDecimal("0.30")), TestHost.balance(alice));
    }

    @Test
    public void theIntervalRowPaysARandomRewardThenCountsDownItsInterval() {
        NewDailyTaskActivity list = Robolectric.buildActivity(NewDailyTaskActivity.class).setup().get();
        View row = row(list, "拼人品，开大奖");
        assertEquals("限时每30分钟领取", text(row, R.id.tv_price));
        tap(row.findViewById(R.id.tv_getreward)); // plays the interval video; the reward follows by itself
        // The interval reward is random and follows the video without another tap. It is the only
        // credit in this test, so the dialog must show the whole balance, capped at 0.30.
        TestHost.waitFor("the random reward", () -> TestHost.balance(alice).signum() > 0);
        TestHost.waitFor("the reward dialog", () -> TestHost.dialogTexts().contains(TestHost.balance(alice).toPlainString()));
        assertTrue(TestHost.balance(alice).compareTo(new BigDecimal("0.30")) <= 0);
        TestHost.waitFor("the countdown", () -> text(row(list, "拼人品，开大奖"), R.id.tv_getreward).equals("奖励重置中"));
        View counting = row(list, "拼人品，开大奖");
        assertEquals(View.VISIBLE, counting.findViewById(R.id.tvCountdown).getVisibility());
        assertFalse(counting.findViewById(R.id.tv_getreward).isEnabled());

        // Both clocks move 30 minutes: the backend's so the interval has passed there, the app's
        // so the row's countdown expires and triggers the reload.
        TestHost.server().state().advance(30 * 60_000L);
        TestHost.advance(30 * 60_000L); // the countdown ends and the list reloads
        TestHost.waitFor("the row open again", () -> text(row(list, "拼人品，开大奖"), R.id.tv_getreward).equals("领取随机奖励"));
        assertEquals(View.GONE, row(list, "拼人品，开大奖").findViewById(R.id.tvCountdown).getVisibility());
    }

    @Test
    public void anIntervalVideoWatchedBeforeTheListOpensIsPaidAtItsRandomAmount() {
        // Counting today's interval video before the list exists means opening the list alone must
        // pay the random reward and show it.
        alice.bump(TestHost.server().state().today(), "ad:interval_video");
        Robolectric.buildActivity(NewDailyTaskActivity.class).setup();
        TestHost.waitFor("the random reward", () -> TestHost.balance(alice).signum() > 0);
        TestHost.waitFor("the random reward's dialog", () -> TestHost.dialogTexts().contains(TestHost.balance(alice).toPlainString()));
    }

    /**
     * The set taken from the home dialog's daily tab: the first app is opened, played for its two
     * minutes and reported; the set's bonus is claimed once every app is done.
     */
    @Test
    public void playTheSetsAppsThenClaimTheSetsReward() {
        // The default time zone is swapped for the backend's and restored in finally, so other
        // tests keep the original.
        TimeZone phone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone(State.ZONE)); // the phone is in the backend's time zone
        try {
            // Takes the set of three dailies as the home dialog would; the first is played through
            // the installed ledger app.
            post("v2/daily_ad/get_dailies", "daily_ids", "20101,20201,20301");
            TestHost.installApp("com.example.ledger");
            DailyTaskActivity.launch(RuntimeEnvironment.getApplication());
            // The activity is built from the intent that launch started, so it sees the same
            // extras as a real start.
            ActivityController<DailyTaskActivity> screen = Robolectric.buildActivity(DailyTaskActivity.class, TestHost.nextStarted()).setup();
            DailyTaskActivity set = screen.get();
            RecyclerView rows = set.findViewById(R.id.recycleView);
            TestHost.waitFor("the set", () -> rows.getChildCount() == 3);
            assertTrue(TestHost.visibleTexts(set).containsAll(java.util.List.of("天天记账", "趣味答题", "每日资讯")));

            // Tapping the second app first is refused with a dialog naming the first app, and
            // 20201 stays ACCEPTED.
            tap(rows.getChildAt(1).findViewById(R.id.download_btn)); // not in order: refused, naming the first app
            assertTrue(TestHost.dialogTexts().contains("天天记账"));
            assertEquals(State.ACCEPTED, daily("20201").status);

            // The backend clock goes back 121 s before the start report and forward 121 s after.
            // The play report then sees 121 s elapsed, more than two minutes.
            TestHost.server().state().advance(-121_000); // the app is opened two minutes ago ...
            tap(rows.getChildAt(0).findViewById(R.id.download_btn));
            assertEquals("com.example.ledger", TestHost.nextStarted().getComponent().getPackageName());
            TestHost.waitFor("the start report", () -> State.RUNNING.equals(daily("20101").status));
            TestHost.server().state().advance(121_000); // ... and played until now
            // Pausing and resuming stands for coming back from the app; the tap after it sends the
            // play report, which pays 20101's 0.30.
            screen.pause().resume();
            TestHost.settle(300);
            tap(rows.getChildAt(0).findViewById(R.id.download_btn));
            TestHost.waitFor("the play report", () -> State.DONE.equals(daily("20101").status));
            assertEquals(new BigDecimal("0.30"), TestHost.balance(alice));

            // The set's bonus button is refused while two apps are unplayed, so the balance stays
            // at 0.30.
            tap(set.findViewById(R.id.tv_button)); // two apps still to play: refused
            assertEquals(new BigDecimal("0.30"), TestHost.balance(alice));

            for (String daily : new String[]{"20201", "20301"}) { // done on their own pages
                post("v2/daily_ad/start_at", "daily_id", daily);
                post("v2/daily_ad/finish", "daily_id", daily);
            }
            // Resuming reloads the set; with all three dailies done the progress bar reads 100 and
            // the bonus pays +0.50.
            screen.pause().resume();
            TestHost.waitFor("all done", () -> ((android.widget.ProgressBar) set.findViewById(R.id.progress_task)).getProgress() == 100);
            BigDecimal before = TestHost.balance(alice);
            tap(set.findViewById(R.id.tv_button));
            TestHost.waitFor("the set's reward", () -> TestHost.dialogTexts().contains("+0.50"));
            assertEquals(before.add(new BigDecimal("0.50")), TestHost.balance(alice));
        } finally {
            TimeZone.setDefault(phone);
        }
    }

    /** Coming back the next day: today's item is grabbed and its own screenshot page opens. */
    @Test
    public void grabTodaysItemOfAMultiDayTask() {
        // Opens task 202's day list; the list shows two days, the first claimable and not yet
        // accepted.
        DailyTaskDetailActivity.start(RuntimeEnvironment.getApplication(), "202", 1);
        ActivityController<DailyTaskDetailActivity> screen = Robolectric.buildActivity(DailyTaskDetailActivity.class, TestHost.nextStarted()).setup();
        DailyTaskDetailActivity detail = screen.get();
        RecyclerView days = detail.findViewById(R.id.recycleView);
        TestHost.waitFor("the days", () -> days.getChildCount() == 2);
        assertTrue(TestHost.visibleTexts(detail).containsAll(java.util.List.of("趣味答题", "0.80元", "可领取", "未接受")));

        // Tapping day 1 grabs daily 20201 and opens task 202's screenshot page carrying that
        // daily_id.
        tap(days.getChildAt(0).findViewById(R.id.contentView));
        assertEquals("20201", screenshotPage().getStringExtra("daily_id"));
        // The list reloads behind the page; a late answer would overwrite the one after coming back.
        TestHost.waitFor("day 1 taken", () -> text(days.getChildAt(0), R.id.tv_status).equals("已接受"));
        post("v2/daily_ad/finish", "daily_id", "20201"); // done on its page

        // Moving the backend a day ahead and resuming makes day 2 claimable; tapping it grabs
        // 20202, now RUNNING.
        TestHost.server().state().advance(24 * 3600_000L);
        screen.pause().resume();
        TestHost.waitFor("day 2 open", () -> text(days.getChildAt(1), R.id.tv_status).equals("可领取"));
        tap(days.getChildAt(1).findViewById(R.id.contentView));
        assertEquals("20202", screenshotPage().getStringExtra("daily_id"));
        assertEquals(State.RUNNING, daily("20202").status);
    }

    /**
     * Waits for the next started screen, checks it is task 202's screenshot detail, and returns
     * its intent for the daily_id.
     */
    private static Intent screenshotPage() {
        Intent[] page = new Intent[1];
        TestHost.waitFor("the screenshot page", () -> (page[0] = TestHost.nextStarted()) != null);
        assertEquals(ScreenshotTaskDetailActivity.class.getName(), page[0].getComponent().getClassName());
        assertEquals("202", page[0].getStringExtra("id"));
        return page[0];
    }

    /** The list's row whose goal reads goal, once it is shown. */
    private static View row(NewDailyTaskActivity list, String goal) {
        // Polls until an attached row's goal text equals goal. Rows without tv_total_num are
        // skipped, and contentEquals compares the CharSequence without copying it.
        RecyclerView rv = list.findViewById(R.id.recycleView);
        View[] found = new View[1];
        TestHost.waitFor("the row " + goal, () -> {
            for (int i = 0; i < rv.getChildCount(); i++) {
                TextView t = rv.getChildAt(i).findViewById(R.id.tv_total_num);
                if (t != null && goal.contentEquals(t.getText())) {
                    found[0] = rv.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }


    /**
     * Reads alice's entry for a daily id while holding the backend state's lock.
     */
    private State.Inst daily(String id) {
        synchronized (TestHost.server().state()) {
            return alice.dailies.get(id);
        }
    }
}
