/*
 * Tests the weekly game and screenshot leaderboards and their previous-period screens under
 * Robolectric. Each test seeds credits in the server's State: first last week by moving its clock
 * back a WEEK, then this week after moving it forward again. It then opens TaskRankActivity and
 * reads the board fragment's texts. The rank, gap, paging, tier and date texts are checked against
 * numbers worked out from those credits. The screenshot test also turns the network off to check
 * that the last-period screen shows an error and reloads on retry.
 */
package com.welrero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.welrero.stub.State;
import com.welrero.ui.activity.GameLastRankActivity;
import com.welrero.ui.activity.ScreenshotRankLastActivity;
import com.welrero.ui.activity.TaskRankActivity;
import com.welrero.ui.fragment.GameRankFragment;
import com.welrero.ui.fragment.ScreenshotRankFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

/** The weekly game and screenshot boards, their paging, and the previous periods. */
@RunWith(RobolectricTestRunner.class)
public class LeaderboardTest {
    /**
     * One week in milliseconds, used to move the server clock back into last week and forward
     * again.
     */
    private static final long WEEK = 7 * 86_400_000L;
    /**
     * Matches the dates the boards print, such as a deadline or a week's range.
     */
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy.MM.dd");

    private State.User alice;

    @Before
    public void setUp() {
        TestHost.reset();
        alice = TestHost.signIn("alice");
    }

    @Test
    public void theGameBoardShowsMyRankAndTiersPagesWithMoreAndOpensTheLastPeriod() {
        synchronized (TestHost.server().state()) {
            State st = TestHost.server().state();
            // Going back a week puts alice's 3.00 into the previous period; advancing by the same
            // amount restores the clock for this week's credits.
            st.advance(-WEEK);
            st.credit(alice, new BigDecimal("3.00"), "7", "极速赛车", "", "303");
            st.advance(WEEK);
            st.credit(alice, new BigDecimal("2.00"), "7", "消消乐园", "", "302");
            for (int i = 1; i <= 12; i++) { // 1.50 … 12.50 this week, next to the seed's 56.00, 23.00 and 9.00
                st.credit(st.signIn("p" + i), new BigDecimal(i + ".50"), "7", "三国志·战", "", "301");
            }
        }
        TaskRankActivity.start(RuntimeEnvironment.getApplication());
        FragmentActivity a = GameTaskTest.open(TaskRankActivity.class);
        View board = fragment(a, GameRankFragment.class).getView();
        // 16 players: alice's 2.00 is 15th, 0.50 behind the 14th.
        TestHost.waitFor("my rank", () -> TestHost.texts(board).contains("15\n0.50"));
        // Worked: this week's deadline is Monday plus six days, the Sunday, computed in State.ZONE
        // as the server's dates are.
        LocalDate monday = LocalDate.now(State.ZONE).with(DayOfWeek.MONDAY);
        assertTrue(TestHost.texts(board).containsAll(List.of("截止日期：" + monday.plusDays(6).format(DAY), "30.00元", "第4-5名奖励",
                "第6-10名奖励", "第11-20名奖励", "1.00元")));
        RecyclerView rows = board.findViewById(R.id.recycleView);
        // The first page holds ten of the 16 players.
        assertEquals(10, rows.getAdapter().getItemCount());

        TextView more = board.findViewById(R.id.tv_more);
        assertEquals("查看更多", more.getText().toString());
        // tv_more loads the other six rows and then reads 已经到底了.
        more.performClick();
        TestHost.waitFor("the second page", () -> rows.getAdapter().getItemCount() == 16);
        assertEquals("已经到底了", more.getText().toString());
        List<String> texts = TestHost.texts(board);
        // alice's row gives her name, her score and 1.00元, the reward for the 第11-20名 tier her
        // 15th place falls in.
        assertEquals(List.of("alice", "2.0元", "1.00元"), texts.subList(texts.indexOf("alice"), texts.indexOf("alice") + 3));
        // A row opens onto the games its player earned from.
        GameTaskTest.tapText(board, "alice");
        assertTrue(TestHost.texts(board).containsAll(List.of("消消乐园", "+2.00元")));

        a.findViewById(R.id.tv_last_rank).performClick();
        Activity lastWeek = GameTaskTest.open(GameLastRankActivity.class);
        // Last week: the seed's three players, then alice's 3.00, 6.00 behind 9.00.
        TestHost.waitFor("last week's board", () -> "4".equals(TestHost.text(lastWeek, R.id.tv_my_rank)));
        assertEquals("6.00", TestHost.text(lastWeek, R.id.tv_my_above));
        // Last week's range runs from the Monday seven days back to yesterday's Sunday.
        assertEquals(monday.minusDays(7).format(DAY) + "-" + monday.minusDays(1).format(DAY), TestHost.text(lastWeek, R.id.tv_date));
        assertEquals(4, ((RecyclerView) lastWeek.findViewById(R.id.recycleView)).getAdapter().getItemCount());
        assertEquals("已经到底了", TestHost.text(lastWeek, R.id.tv_more));
    }

    @Test
    public void theScreenshotBoardAndItsLastPeriodWhichRetriesAfterAFailure() {
        synchronized (TestHost.server().state()) {
            State st = TestHost.server().state();
            st.advance(-WEEK);
            st.credit(alice, new BigDecimal("0.80"), "6", "天气早知道", "", "102");
            st.advance(WEEK);
            st.credit(alice, new BigDecimal("1.20"), "6", "速记笔记", "", "101");
        }
        TaskRankActivity.startWithPage(RuntimeEnvironment.getApplication());
        FragmentActivity a = GameTaskTest.open(TaskRankActivity.class);
        View board = fragment(a, ScreenshotRankFragment.class).getView();
        // Worked: alice's 1.20 ranks 4th, 7.80 behind the row above, which must hold 9.00.
        TestHost.waitFor("my rank", () -> TestHost.texts(board).contains("4\n7.80"));
        assertTrue(TestHost.texts(board).containsAll(List.of("奖30.00元", "第4-5名奖励", "alice", "1.2元", "5.00元", "已经到底了")));

        // Offline, the previous period fails; back online, retry loads it.
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // The current network info is kept so it can be put back once the offline check is done.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network the last-period request fails, so net_err_lay becomes visible
        // instead of the board.
        shadowOf(cm).setActiveNetworkInfo(null);
        a.findViewById(R.id.tv_last_rank).performClick();
        Activity lastWeek = GameTaskTest.open(ScreenshotRankLastActivity.class);
        TestHost.waitFor("the error", () -> lastWeek.findViewById(R.id.net_err_lay).getVisibility() == View.VISIBLE);
        shadowOf(cm).setActiveNetworkInfo(online);
        lastWeek.findViewById(R.id.fail_btn).performClick();
        TestHost.waitFor("last week's board", () -> "4".equals(TestHost.text(lastWeek, R.id.tv_my_rank)));
        // Worked: last period her 0.80 is 4th again, and 9.00 − 0.80 gives the 8.20 gap.
        assertEquals("8.20", TestHost.text(lastWeek, R.id.tv_my_above));
        assertTrue(TestHost.visibleTexts(lastWeek).containsAll(List.of("alice", "0.8元")));
    }

    /**
     * Searches only the activity's top-level fragments, unlike MainScreenTest.fragment, and fails
     * the test instead of returning null.
     */
    private static Fragment fragment(FragmentActivity a, Class<? extends Fragment> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

}
