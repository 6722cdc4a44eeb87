/*
 * Robolectric tests that drive the game task screens against the server held by TestHost. Each
 * test signs a user in, starts a screen, waits for the asynchronous answers to appear, then checks
 * what is shown and what the server state records. The helpers at the end take started intents
 * from the queue, launch screens, and read a detail screen's tier rows. They also tap views after
 * stepping the clock past the repeat-tap guard and play a pull-up drag as touch events.
 */
package com.welrero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welrero.api.ApiClient;
import com.welrero.api.ApiService;
import com.welrero.application.AppConfig;
import com.welrero.base.ApiException;
import com.welrero.mvp.model.GameTaskDetailItemBean;
import com.welrero.mvp.model.UserInfo;
import com.welrero.stub.State;
import com.welrero.ui.activity.GameStepActivity;
import com.welrero.ui.activity.GameTaskDetailActivity;
import com.welrero.ui.activity.PicturesActivity;
import com.welrero.ui.activity.RuningTaskActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/** The game task list, the game task detail and its tutorial. */
@RunWith(RobolectricTestRunner.class)
public class GameTaskTest {

    @Before
    public void setUp() {
        // Each test starts from the state TestHost.reset restores. Intents started by an earlier
        // test may still be queued, which is why started skips those that do not match.
        TestHost.reset();
    }

    @Test
    public void aCategoryShowsItsGamesAndPullingUpMovesToTheNext() {
        TestHost.signIn("alice");
        // start only starts the intent; open then takes it from the started queue and launches the
        // screen.
        RuningTaskActivity.start(RuntimeEnvironment.getApplication(), 0);
        Activity list = open(RuningTaskActivity.class);
        // "每日任务" is not offered, and with two categories left the first one is picked.
        TestHost.waitFor("the games of 热门推荐", () -> TestHost.visibleTexts(list).contains("三国志·战"));
        assertTrue(TestHost.visibleTexts(list).contains("极速赛车"));
        assertFalse(TestHost.visibleTexts(list).contains("消消乐园"));
        assertFalse(TestHost.visibleTexts(list).contains("每日任务"));

        // pullUp first scrolls the list to its end, so the drag that follows acts as a pull past
        // the end, which here switches to the next category.
        pullUp(list.findViewById(R.id.smartRefreshLayout));
        TestHost.waitFor("the games of 休闲游戏", () -> TestHost.visibleTexts(list).contains("消消乐园"));
        assertFalse(TestHost.visibleTexts(list).contains("三国志·战"));
        // Past the last category the pull wraps round to the first one.
        pullUp(list.findViewById(R.id.smartRefreshLayout));
        TestHost.waitFor("the games of 热门推荐 again", () -> TestHost.visibleTexts(list).contains("三国志·战"));

        tapText(list, "休闲游戏");
        TestHost.waitFor("the games of the picked category", () -> TestHost.visibleTexts(list).contains("消消乐园"));
        tapText(list, "消消乐园");
        // The detail screen receives the game id under the empty-string extra key.
        assertEquals("302", started(GameTaskDetailActivity.class).getStringExtra(""));
    }

    @Test
    public void grabDownloadPlayRefreshAndClaimTiersWithAndWithoutADoubleCard() throws Exception {
        State.User alice = TestHost.signIn("alice");
        GameTaskDetailActivity.start(RuntimeEnvironment.getApplication(), "302");
        // Built through a controller from the started intent, instead of through open, so the test
        // can pause and resume the screen later.
        ActivityController<GameTaskDetailActivity> c = Robolectric.buildActivity(GameTaskDetailActivity.class, started(GameTaskDetailActivity.class)).setup();
        GameTaskDetailActivity a = c.get();
        // Opening a task not yet taken grabs it, and the game's installer downloads.
        TestHost.waitFor("the downloaded installer", () -> AppConfig.btnInstallEarn.equals(TestHost.text(a, R.id.download_btn)));
        assertTrue(TestHost.visibleTexts(a).containsAll(List.of("消消乐园", "通过第5关", "通过第20关")));
        // The first game task also shows the account part, installed or not.
        assertEquals(View.VISIBLE, a.findViewById(R.id.linear_userinfo).getVisibility());
        // Server state is read while holding its monitor, so the reads do not interleave with
        // updates made by the server.
        synchronized (TestHost.server().state()) {
            assertEquals(State.RUNNING, alice.tasks.get("302").status);
            assertTrue(alice.downloaded.contains("302"));
        }
        // The answer to the download report comes on its own; the screen needs it to offer opening.
        TestHost.waitFor("the download report's answer", () -> "1".equals(ReflectionHelpers.getField(a, "isMeDown")));
        // Marking the game's package installed and then pausing and resuming makes the screen
        // check again, and the button switches to the open-app label.
        TestHost.installApp("com.example.match");
        c.pause().resume();
        assertEquals(AppConfig.btnOpenApp, TestHost.text(a, R.id.download_btn));

        // A tier not reached yet opens the game instead of claiming.
        tapTier(a, 0);
        assertGameOpened();
        // An empty ledger shows that nothing was credited.
        assertEquals(0, alice.ledger.size());

        // Playing once reaches the first tier; the refresh shows it and it is claimed (no card held).
        tap(a, R.id.download_btn);
        assertGameOpened();
        tap(a, R.id.btn_refresh);
        TestHost.waitFor("the refreshed tiers", () -> "1".equals(tiers(a).get(0).is_complete));
        tapTier(a, 0);
        TestHost.waitFor("the reward dialog", () -> TestHost.dialogTexts().contains("+0.60"));
        TestHost.waitFor("the claimed tier", () -> !tierButton(a, 0).isEnabled());
        assertEquals(new BigDecimal("0.60"), TestHost.balance(alice));

        // A double card raises the second tier (1.40) by its value (0.50, at most doubling it) and is used up.
        State.Coupon card;
        synchronized (TestHost.server().state()) {
            card = TestHost.server().state().grant(alice, "1", 1, null);
        }
        // With the card granted directly in server state, the same open-and-refresh steps reach
        // the second tier.
        tap(a, R.id.download_btn);
        tap(a, R.id.btn_refresh);
        TestHost.waitFor("the second tier reached", () -> "1".equals(tiers(a).get(1).is_complete));
        tapTier(a, 1);
        TestHost.waitFor("the double card offer", () -> TestHost.dialogTexts().contains("翻倍卡"));
        // 1.40 plus the card's 0.50 gives the 1.9 offered in the dialog.
        assertTrue(TestHost.dialogTexts().contains("￥1.9"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit).performClick();
        TestHost.waitFor("the raised reward", () -> TestHost.dialogTexts().contains("+1.9"));
        // 0.60 from the first tier plus 1.90 from the second gives 2.50.
        assertEquals(new BigDecimal("2.50"), TestHost.balance(alice));
        synchronized (TestHost.server().state()) {
            // Status "2" is the card used up, and with both tiers claimed the task is done.
            assertEquals("2", card.status);
            assertEquals(State.DONE, alice.tasks.get("302").status);
        }
    }

    @Test
    public void aFirstTierSentWithoutADegreeIsStillBound() {
        TestHost.signIn("alice");
        synchronized (TestHost.server().state()) {
            // The degree is cleared in server data before the screen opens. The test then checks
            // that the tier is still listed and that its button has a click handler.
            TestHost.server().state().ad("302").tiers.get(0).degree = null;
        }
        GameTaskDetailActivity.start(RuntimeEnvironment.getApplication(), "302");
        Activity a = open(GameTaskDetailActivity.class);
        TestHost.waitFor("the second tier", () -> TestHost.visibleTexts(a).contains("通过第20关"));
        assertTrue(TestHost.visibleTexts(a).contains("通过第5关"));
        assertTrue(tierButton(a, 0).hasOnClickListeners());
    }

    @Test
    public void claimingATierNotReachedIsRefusedWithTheStandInsMessage() {
        State.User alice = TestHost.signIn("alice");
        // Calls the API directly, with no screen, so the server's answer alone is checked.
        ApiService api = ApiClient.getInstance().getApi();
        // The task is grabbed first, as opening the detail screen would do.
        assertTrue(api.robGameTask(params("id", "302")).blockingFirst());
        try {
            api.getGameReward(params("id", "302", "cpl_id", "30201", "type", "play", "account_name", "玩家" + alice.mId)).blockingFirst();
            throw new AssertionError("an unreached tier was paid");
        } catch (RuntimeException e) {
            // blockingFirst wraps the error in a RuntimeException, so the check looks at the
            // cause.
            assertTrue(e.getCause() instanceof ApiException);
            assertEquals("任务未完成", e.getCause().getMessage());
        }
        // setScale(2) is needed because BigDecimal.equals also compares scale, so 0 and 0.00 are
        // not equal.
        assertEquals(BigDecimal.ZERO.setScale(2), TestHost.balance(alice));
    }

    @Test
    public void theTutorialShowsTheRulesAndStepsAndOpensAPicture() {
        TestHost.signIn("alice");
        GameStepActivity.start(RuntimeEnvironment.getApplication());
        Activity a = open(GameStepActivity.class);
        TestHost.settle(100);
        List<String> texts = TestHost.visibleTexts(a);
        assertTrue(texts.contains("充值奖励：按要求充值金额，即可领取奖励"));
        assertTrue(texts.containsAll(List.of("01", "第1步", "点击游戏赚钱，选择感兴趣的游戏，点击开始赚钱。")));
        RecyclerView steps = a.findViewById(R.id.recycleView);
        assertEquals(5, steps.getAdapter().getItemCount());
        // The fifth row is scrolled into view and the clock advanced so that its view holder
        // exists before the click.
        steps.scrollToPosition(4);
        TestHost.advance(100);
        steps.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.iv_step).performClick();
        Intent pictures = started(PicturesActivity.class);
        // The pictures screen receives the tapped index and the full list of five step pictures.
        assertEquals(4, pictures.getIntExtra("position", -1));
        assertEquals(5, ((List<?>) pictures.getSerializableExtra("list")).size());
    }

    /**
     * Puts the current token first, then the key/value pairs from alternating arguments; for
     * example ("id","302") adds id=302. An odd count throws ArrayIndexOutOfBoundsException when
     * reading the value for the last key.
     */
    static Map<String, String> params(String... kv) {
        Map<String, String> map = new HashMap<>();
        map.put("api_token", UserInfo.gett());
        for (int i = 0; i < kv.length; i += 2) {
            map.put(kv[i], kv[i + 1]);
        }
        return map;
    }


    private static void tap(Activity a, int id) {
        TestHost.advance(600); // past the guard against repeated taps
        a.findViewById(id).performClick();
        TestHost.settle(100);
    }

    private static List<GameTaskDetailItemBean> tiers(GameTaskDetailActivity a) {
        // Returns the adapter's own data list, so after a refresh it holds the new tier beans.
        return ((BaseQuickAdapter<GameTaskDetailItemBean, ?>) ((RecyclerView) a.findViewById(R.id.recycleView)).getAdapter()).getData();
    }

    private static View tierButton(Activity a, int k) {
        // getChildAt counts only attached rows, so k is a row on screen; it matches the adapter
        // position only while the list is at its top.
        return ((RecyclerView) a.findViewById(R.id.recycleView)).getChildAt(k).findViewById(R.id.tv_getreward);
    }

    private static void tapTier(Activity a, int k) {
        // The same 600 ms step as tap, to get past the repeat-tap guard.
        TestHost.advance(600);
        tierButton(a, k).performClick();
        TestHost.settle(100);
    }


    /** The next start of the given screen, passing over other intents (such as an installer left by an earlier test's download). */
    static Intent started(Class<? extends Activity> screen) {
        // Matches on the class name of an explicit component; an intent with no component never
        // matches.
        return next(i -> i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName()));
    }

    static <T extends Activity> T open(Class<T> screen) {
        return TestHost.launch(started(screen));
    }

    private static Intent next(Predicate<Intent> wanted) {
        // A one-slot array lets the lambda hand out the match, because captured locals must be
        // effectively final.
        Intent[] found = new Intent[1];
        TestHost.waitFor("a started screen", () -> {
            // Each call drains the queue. Intents that do not match are taken off it and dropped,
            // so a later search cannot find them.
            for (Intent i = TestHost.nextStarted(); i != null; i = TestHost.nextStarted()) {
                if (wanted.test(i)) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private static void assertGameOpened() {
        // The game is opened by an intent addressed to its package. Searching for it also consumes
        // every queued start before that intent.
        next(i -> "com.example.match".equals(i.getPackage()));
    }

    /** Scrolls the content to its end and drags it up from there, as a finger would. */
    static void pullUp(View layout) {
        ((ViewGroup) layout).getChildAt(0).scrollBy(0, 100_000);
        // All events share the down time t, and the event times step 10 ms apart so the drag has a
        // speed.
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f, y = layout.getHeight() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves of 60 px each lift the finger 600 px above where it started; for example,
            // the fifth move is at y - 300.
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - 60 * i, 0));
        }
        // The up comes 120 ms after the down, at the spot of the last move (y - 600), and ends the
        // drag.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y - 600, 0));
    }

    static void tapText(Activity activity, String text) {
        tapText(activity.getWindow().getDecorView(), text);
    }

    /** Clicks the nearest clickable view around the shown text. */
    static void tapText(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            // The message lists the texts found under root, to show what was on screen instead.
            throw new AssertionError("no text " + text + " in " + TestHost.texts(root));
        }
        // Climbs to the first ancestor with a click listener. If no view in the chain has one, the
        // topmost view in the chain is clicked.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        TestHost.settle(50);
    }

    static View find(View v, String text) {
        // A view that is not shown is skipped together with all its children, so only visible text
        // is found.
        if (!v.isShown()) {
            return null;
        }
        // contentEquals compares by characters with any CharSequence, including styled text.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            // Searches depth first in child order, so the first match in layout order is returned.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }
}
