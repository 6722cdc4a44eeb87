/*
 * Robolectric tests that claim tasks for signed-in users through ApiService and then check
 * RuningTaskActivity and RushRewardActivity through their views. The first test claims game 302
 * and screenshot task 101. It checks that the all-tasks tab lists both, that each group tab keeps
 * only its own kind, and that tapping a game opens GameTaskDetailActivity with the id under the
 * empty-string key. The second test has bob, then alice, claim game 303 and report two opens each,
 * with the server clock moved between them. It then checks that the pools are listed largest first
 * and that the game opens in rank mode with bob ranked above alice.
 */
package com.welrero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welrero.api.ApiClient;
import com.welrero.api.ApiService;
import com.welrero.stub.State;
import com.welrero.ui.activity.GameTaskDetailActivity;
import com.welrero.ui.activity.RuningTaskActivity;
import com.welrero.ui.activity.RushRewardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** My running tasks in their groups, and the rush-reward games. */
@RunWith(RobolectricTestRunner.class)
public class RunningTaskTest {

    @Before
    public void setUp() {
        // Runs before each test and before any sign-in, so that every test starts from the host's
        // reset state.
        TestHost.reset();
    }

    @Test
    public void runningTasksAreGroupedByTabAndOneIsContinued() {
        TestHost.signIn("alice");
        ApiService api = ApiClient.getInstance().getApi();
        // Both claims must return true before the screen is opened, so the two titles that the
        // test waits for are already held by alice.
        assertTrue(api.robGameTask(GameTaskTest.params("id", "302")).blockingFirst());
        assertTrue(api.robScreenshotTask(GameTaskTest.params("id", "101")).blockingFirst());

        RuningTaskActivity.start(RuntimeEnvironment.getApplication(), 1);
        Activity a = GameTaskTest.open(RuningTaskActivity.class);
        View page = (View) a.findViewById(R.id.tabLayout).getParent(); // the running page, without the activity's own tabs
        // The list loads asynchronously, so the test waits for a title anywhere in the activity
        // before it reads texts under the page.
        TestHost.waitFor("the running tasks", () -> TestHost.visibleTexts(a).contains("《速记笔记》"));
        List<String> all = TestHost.texts(page);
        assertTrue(all.containsAll(List.of("全部进行中", "游戏任务", "截图任务", "每日任务", "《消消乐园》", "《速记笔记》")));

        GameTaskTest.tapText(page, "截图任务");
        // The test waits for the game title to go rather than for the screenshot title to appear,
        // because that title was already shown under the all-tasks tab.
        TestHost.waitFor("the screenshot group", () -> !TestHost.texts(page).contains("《消消乐园》"));
        assertTrue(TestHost.texts(page).contains("《速记笔记》"));
        GameTaskTest.tapText(page, "每日任务");
        // No daily task was claimed, so the filter is finished only when the adapter holds zero
        // items.
        TestHost.waitFor("the empty daily group", () -> ((RecyclerView) a.findViewById(R.id.recycleView)).getAdapter().getItemCount() == 0);
        assertFalse(TestHost.texts(page).contains("《速记笔记》"));
        GameTaskTest.tapText(page, "游戏任务");
        TestHost.waitFor("the game group", () -> TestHost.texts(page).contains("《消消乐园》"));
        assertFalse(TestHost.texts(page).contains("《速记笔记》"));

        GameTaskTest.tapText(page, "《消消乐园》");
        // The intent that started the detail screen carries the task id under the empty-string
        // key.
        assertEquals("302", GameTaskTest.started(GameTaskDetailActivity.class).getStringExtra(""));
    }

    @Test
    public void rushRewardsListTheGamesWithTheirPoolsAndOpenOneInRankMode() {
        State.User alice = TestHost.signIn("alice"), bob;
        State st = TestHost.server().state();
        // The shared server state is changed only while holding its own monitor, as at every other
        // access in these tests.
        synchronized (st) {
            bob = st.signIn("bob");
        }
        // bob, then alice, reach 完成10场比赛 (the game's second tier: two reported plays)
        ApiService api = ApiClient.getInstance().getApi();
        for (State.User u : List.of(bob, alice)) {
            // Each user's own token is put in the parameters, so bob can act without signing in to
            // the app; the HashMap copy gives a mutable map in place of the immutable Map.of.
            Map<String, String> game = new HashMap<>(Map.of("api_token", u.token, "id", "303", "ad_id", "303"));
            assertTrue(api.robGameTask(game).blockingFirst());
            assertTrue(api.reportOpenTask(game).blockingFirst());
            assertTrue(api.reportOpenTask(game).blockingFirst());
            synchronized (st) {
                // Moving the clock a minute after each user makes bob's second report earlier than
                // alice's, which the order check on the standings relies on.
                st.advance(60_000L);
            }
        }
        RuningTaskActivity.start(RuntimeEnvironment.getApplication(), 0);
        Activity list = GameTaskTest.open(RuningTaskActivity.class);
        list.findViewById(R.id.ivReward).performClick();
        Activity rush = GameTaskTest.open(RushRewardActivity.class);
        TestHost.waitFor("the games", () -> TestHost.visibleTexts(rush).contains("三国志·战"));
        // The largest pool first.
        List<String> texts = TestHost.visibleTexts(rush);
        // Only the game names and the pool lines are kept, so the comparison checks their relative
        // order and nothing else.
        texts.removeIf(t -> !t.startsWith("冲顶") && !List.of("三国志·战", "极速赛车", "消消乐园").contains(t));
        assertEquals(List.of("三国志·战", "冲顶总奖励：5.00", "极速赛车", "冲顶总奖励：3.00", "消消乐园", "冲顶总奖励：2.00"), texts);

        GameTaskTest.tapText(rush, "极速赛车");
        Intent detail = GameTaskTest.started(GameTaskDetailActivity.class);
        assertEquals("303", detail.getStringExtra(""));
        assertTrue(detail.getBooleanExtra("isRank", false));
        GameTaskDetailActivity game = TestHost.launch(detail);
        TestHost.waitFor("the game", () -> TestHost.visibleTexts(game).contains("极速赛车"));
        // In rank mode the last tab is selected and the rank rewards are shown, then the standings.
        assertEquals(View.VISIBLE, game.findViewById(R.id.layout_rank_reward).getVisibility());
        assertTrue(TestHost.visibleTexts(game).containsAll(List.of("最快完成10场比赛", "第1名", "+8.00元", "第4-5名", "+1.00元")));
        // The second radio button switches from the rank rewards to the standings list.
        game.findViewById(R.id.radio_button_rank_reward2).performClick();
        View standings = game.findViewById(R.id.recycleViewRank);
        TestHost.settle(100);
        List<String> rows = TestHost.texts(standings);
        assertTrue(rows.toString(), rows.indexOf("玩家" + bob.mId) < rows.indexOf("玩家" + alice.mId));
        // The name text sits inside its row, so its parent is the row on which the marker for the
        // current user is looked up.
        View aliceRow = (View) GameTaskTest.find(standings, "玩家" + alice.mId).getParent();
        View bobRow = (View) GameTaskTest.find(standings, "玩家" + bob.mId).getParent();
        assertEquals(View.VISIBLE, aliceRow.findViewById(R.id.symbol_is_me).getVisibility());
        assertEquals(View.GONE, bobRow.findViewById(R.id.symbol_is_me).getVisibility());
    }
}
