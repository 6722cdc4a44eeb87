/*
 * Tests the home tab's three lists under Robolectric against the in-process test server: fast
 * money by category, the money leaderboard by day, and the find feed. Each test credits the
 * signed-in user in the server's State, opens MainActivity, and switches lists by tapping the same
 * tab views a user would. It then waits for the RecyclerView rows to match. The rows and amounts
 * helpers read what the list and its adapter hold. Every read or change of the shared State
 * happens inside a synchronized block on it, as the tests do throughout.
 */
package com.welrero;

import static com.welrero.MainScreenTest.fragment;
import static com.welrero.TestHost.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.welrero.stub.State;
import com.welrero.ui.activity.GameTaskDetailActivity;
import com.welrero.ui.activity.MainActivity;
import com.welrero.ui.activity.ScreenshotTaskDetailActivity;
import com.welrero.ui.fragment.FastMoneyFragment;
import com.welrero.ui.fragment.FindFragment;
import com.welrero.ui.fragment.HomeFragment;
import com.welrero.ui.fragment.MoneyRankFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/** The lists of the home tab: fast money by category, the money leaderboard by day, and the find feed. */
@RunWith(RobolectricTestRunner.class)
public class HomeListsTest {

    /**
     * Signed in anew before each test, right after TestHost.reset, so each test starts from
     * TestHost's initial state with alice as the user.
     */
    private State.User alice;

    @Before
    public void setUp() {
        TestHost.reset();
        alice = TestHost.signIn("alice");
    }

    /** Taps tab i of a Flyco tab layout, as the user does. */
    private static void tapTab(View tabLayout, int i) {
        ((ViewGroup) ((ViewGroup) tabLayout).getChildAt(0)).getChildAt(i).performClick();
    }

    /** The texts of each row the list shows, in order. */
    private static List<String> rows(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        // One entry per adapter position, in adapter order, so the result's size always equals the
        // item count.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            // A position with no view holder yet, because it is not laid out, yields null, so
            // comparing with an expected list fails until every row is bound; this is why the
            // tests poll it inside waitFor.
            out.add(h == null ? null : ((TextView) h.itemView.findViewById(id)).getText().toString());
        }
        return out;
    }

    private static void credit(State.User u, String amount, String adId) {
        State st = TestHost.server().state();
        synchronized (st) {
            // The code argument follows the ad: "7" when its kind is 2, otherwise "6". The title
            // and ad id come from the same ad, so the credit looks like one earned on that task.
            st.credit(u, new BigDecimal(amount), st.ad(adId).kind == 2 ? "7" : "6", st.ad(adId).title, "", adId);
        }
    }

    @Test
    public void fastMoneyListsEachCategoryAndOpensATappedTask() {
        MainActivity main = MainScreenTest.openMain().get();
        main.findViewById(R.id.llFastMoney).performClick();
        MainScreenTest.frames(main);
        Fragment page = fragment(main.getSupportFragmentManager(), FastMoneyFragment.class);
        RecyclerView list = page.getView().findViewById(R.id.rvTask);
        View tabs = page.getView().findViewById(R.id.tabLayout);
        // Nine is the count of all tasks before any tab is tapped; tab 1 then narrows the list to
        // three screenshot tasks and tab 2 to three daily ones.
        TestHost.waitFor("all tasks", () -> list.getAdapter().getItemCount() == 9);
        tapTab(tabs, 1);
        TestHost.waitFor("the screenshot tasks", () -> rows(list, R.id.tvTaskName).equals(List.of("速记笔记", "天气早知道", "走路宝")));
        tapTab(tabs, 2);
        TestHost.waitFor("the daily tasks", () -> rows(list, R.id.tvTaskName).equals(List.of("天天记账", "趣味答题", "每日资讯")));
        assertTrue(onScreen(list));

        list.findViewHolderForAdapterPosition(1).itemView.performClick(); // 趣味答题, day 1
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda hand back the intent it found, since a lambda can
        // only capture effectively final locals.
        TestHost.waitFor("the task's screen", () -> (next[0] = TestHost.nextStarted()) != null);
        assertEquals(ScreenshotTaskDetailActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("202", next[0].getStringExtra("id"));
        assertEquals("20201", next[0].getStringExtra("daily_id"));
        // Tapping the daily row claims it on the server: instance 20201 is already RUNNING by the
        // time the detail screen's intent has been started.
        synchronized (TestHost.server().state()) {
            assertEquals(State.RUNNING, alice.dailies.get("20201").status);
        }
    }

    private static boolean onScreen(View v) {
        return MainScreenTest.onScreen(v);
    }

    @Test
    public void theMoneyLeaderboardShowsEachDaysRows() {
        State st = TestHost.server().state();
        credit(alice, "9.00", "101");
        synchronized (st) {
            // Advancing the State's clock by 86,400,000 ms, one day, between credits spreads them
            // over three days: 9.00 two days ago, 7.00 yesterday, 1.00 today.
            st.advance(86_400_000L);
        }
        credit(alice, "7.00", "102");
        synchronized (st) {
            st.advance(86_400_000L);
        }
        credit(alice, "1.00", "103");
        MainActivity main = MainScreenTest.openMain().get();
        HomeFragment home = MainScreenTest.home(main);
        tapTab(home.getView().findViewById(R.id.tabLayout), 1); // 赚钱排行榜
        MainScreenTest.frames(main);
        Fragment rank = fragment(home.getChildFragmentManager(), MoneyRankFragment.class);
        RecyclerView list = rank.getView().findViewById(R.id.rvRank);
        // alice and the stand-in's three leaders, by the day's money
        TestHost.waitFor("today's rows", () -> texts(list).contains("alice"));
        // Today alice comes last with her 1.00, after the three seeded leaders.
        assertEquals(List.of("赚钱小能手", "每天进步", "悠然", "alice"), rows(list, R.id.tvTaskName));
        assertEquals("+1.00", rows(list, R.id.tvDailyAmount).get(3));
        // Worked: the total column sums all three days, 9.00 + 7.00 + 1.00 = +17.00.
        assertEquals("+17.00", rows(list, R.id.tvTotalAmount).get(3));

        rank.getView().findViewById(R.id.btYesterday).performClick();
        TestHost.waitFor("yesterday's rows", () -> texts(list).contains("+7.00"));
        // Yesterday's 7.00 moves alice up to third, ahead of 悠然; the day before, her 9.00 does the
        // same.
        assertEquals(List.of("赚钱小能手", "每天进步", "alice", "悠然"), rows(list, R.id.tvTaskName));

        rank.getView().findViewById(R.id.btEve).performClick();
        TestHost.waitFor("the rows of the day before", () -> texts(list).contains("+9.00"));
        assertEquals(List.of("赚钱小能手", "每天进步", "alice", "悠然"), rows(list, R.id.tvTaskName));
        // On that day alice's third row shows its rank as TOP3.
        assertEquals("TOP3", rows(list, R.id.tvRank).get(2));
    }

    private static FindFragment findTab(MainActivity main) {
        // action_withdraw is the bottom-bar item that shows FindFragment; frames then lets the
        // switch finish before the fragments are searched.
        main.<com.google.android.material.bottomnavigation.BottomNavigationView>findViewById(R.id.bottom_navigation)
                .setSelectedItemId(R.id.action_withdraw);
        MainScreenTest.frames(main);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FindFragment) {
                return (FindFragment) f;
            }
        }
        // Fails the test rather than returning null, so callers can use the result directly.
        throw new AssertionError("no find tab");
    }

    @Test
    public void theFindFeedFiltersByRewardAndOpensATappedRow() {
        credit(alice, "0.80", "102");
        MainActivity main = MainScreenTest.openMain().get();
        FindFragment find = findTab(main);
        RecyclerView feed = find.getView().findViewById(R.id.rvFind);
        View content = find.getView().findViewById(R.id.llContent);
        // Worked: alice's single 0.80 credit plus four other users' rewards make five rows.
        TestHost.waitFor("the feed", () -> feed.getAdapter().getItemCount() == 5);
        assertTrue(onScreen(feed));
        // others' rewards and the user's own, newest first, turning while the list rests at the top
        assertTrue(rows(feed, R.id.tvUserName).containsAll(List.of("alice", "小鹿", "阿杰", "晴天", "木木")));
        RecyclerView tiers = find.getView().findViewById(R.id.rvTab);
        // Tier 2 is the filter for rewards over 1.00 yuan.
        assertEquals("奖励>1.00元", ((TextView) tiers.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tvTab)).getText());
        tiers.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tvTab).performClick();
        // alice's 0.80 drops out under that filter, leaving two rows. The header then shows their
        // count, 2, and their sum, 4.20.
        TestHost.waitFor("the rewards over 1 yuan", () -> feed.getAdapter().getItemCount() == 2);
        // The 200 ms let any work the filter set off run before the page's visibility is checked.
        TestHost.settle(200);
        assertTrue("the page stays after the filter", content.isShown());
        assertEquals(List.of("小鹿", "阿杰"), rows(feed, R.id.tvUserName));
        assertEquals("2", ((TextView) find.getView().findViewById(R.id.tvCount)).getText());
        assertEquals("4.20", ((TextView) find.getView().findViewById(R.id.tvAward)).getText());

        // The row is found by name rather than by a fixed position, so the tap lands on 阿杰
        // whatever its index.
        feed.findViewHolderForAdapterPosition(rows(feed, R.id.tvUserName).indexOf("阿杰")).itemView.performClick(); // a game, checked first
        Intent[] next = new Intent[1];
        TestHost.waitFor("the game's screen", () -> (next[0] = TestHost.nextStarted()) != null);
        assertEquals(GameTaskDetailActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("301", next[0].getStringExtra(""));
        TestHost.settle(200);
        assertTrue("the page stays after the check", content.isShown());
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void theFeedRotationShowsTheRowsInTheirNewOrder() {
        // Two credits plus the four other users' rewards make six rows.
        credit(alice, "0.60", "102");
        credit(alice, "0.50", "103");
        MainActivity main = MainScreenTest.openMain().get();
        RecyclerView feed = findTab(main).getView().findViewById(R.id.rvFind);
        FindFragment.TaskAdapter adapter = (FindFragment.TaskAdapter) feed.getAdapter();
        // The h1200dp qualifier gives a tall screen, and the wait also requires every one of the
        // six rows to be bound, with no null award text.
        TestHost.waitFor("six rows", () -> adapter.getItemCount() == 6 && !rows(feed, R.id.tvTaskAward).contains(null));
        List<String> before = amounts(adapter);
        assertEquals(before, rows(feed, R.id.tvTaskAward));
        // amounts reads the adapter's data, which changes as soon as the feed turns; the views
        // follow after the row animations the next advance lets finish.
        TestHost.waitFor("a turn of the feed", () -> !amounts(adapter).equals(before));
        TestHost.advance(1000); // the rows' animations
        List<String> turned = new ArrayList<>(before);
        // Worked: one turn moves the last of the six rows to the top, so a, b, c, d, e, f becomes
        // f, a, b, c, d, e. Both the data and the shown rows must match that order.
        turned.add(0, turned.remove(5));
        assertEquals(turned, amounts(adapter));
        assertEquals(turned, rows(feed, R.id.tvTaskAward));
    }

    private static List<String> amounts(FindFragment.TaskAdapter adapter) {
        List<String> out = new ArrayList<>();
        // getData is the adapter's backing list, read in order without touching any view.
        for (com.welrero.mvp.model.FindBean.ListBean row : adapter.getData()) {
            out.add(row.getAmount());
        }
        return out;
    }
}
