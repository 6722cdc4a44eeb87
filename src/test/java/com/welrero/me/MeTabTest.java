/*
 * Robolectric tests of the me tab inside the main screen: the header values taken from backend
 * state, what each route row starts or shows, and the recommended-task list. Route rows are found
 * by their title text, after a short clock advance so the RecyclerView lays them out. Before a
 * tap, the helpers drain the intents the main screen already started, so nextStarted yields only
 * what that tap caused. They also advance the clock 600 ms first, past the repeated-tap guard.
 * Dialogs are looked up by a view they contain, and backend state is seeded or read only while
 * holding its lock.
 */
package com.welrero.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.welrero.MainScreenTest;
import com.welrero.R;
import com.welrero.TestHost;
import com.welrero.api.ApiClient;
import com.welrero.mvp.model.UserInfo;
import com.welrero.net.download.DownloadManager;
import com.welrero.stub.State;
import com.welrero.ui.activity.FeedbackActivity;
import com.welrero.ui.activity.InviteActivity;
import com.welrero.ui.activity.LuckyScratchActivity;
import com.welrero.ui.activity.MainActivity;
import com.welrero.ui.activity.ScratchWithdrawActivity;
import com.welrero.ui.activity.ScreenshotTaskDetailActivity;
import com.welrero.ui.activity.TaskRankActivity;
import com.welrero.ui.activity.WXLoginActivity;
import com.welrero.ui.activity.WithDrawActivity;
import com.welrero.ui.fragment.NewPersonFragment;
import com.welrero.widget.LoadingDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/** The me tab inside the main screen: the header, the route rows and the recommended tasks. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    /**
     * User signed in before each test; the header, the tasks and the dailies are checked against
     * this object.
     */
    private State.User alice;

    @Before
    public void setUp() {
        TestHost.reset();
        alice = TestHost.signIn("alice");
    }

    /**
     * Switches the bottom navigation to the person item, then waits until rows titled "退出登录" and
     * "退出" can both be found, so callers can look up any row right away.
     */
    private static NewPersonFragment meTab() {
        MainActivity main = MainScreenTest.openMain().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_person);
        NewPersonFragment me = MainScreenTest.fragment(main.getSupportFragmentManager(), NewPersonFragment.class);
        TestHost.waitFor("the me tab's rows", () -> row(me, "退出登录") != null && row(me, "退出") != null);
        return me;
    }

    /** The route row with this title, laid out. */
    private static View row(NewPersonFragment me, String title) {
        // Only attached children are searched, so a row outside the laid-out area yields null; the
        // 20 ms advance runs pending layout first.
        RecyclerView rv = me.getView().findViewById(R.id.rvRoute);
        TestHost.advance(20);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(R.id.tvRouteTitle);
            if (title.equals(t.getText().toString())) {
                return rv.getChildAt(i);
            }
        }
        return null;
    }

    /** Taps the row and answers the screen it starts (null for none). */
    private static Intent tapRow(NewPersonFragment me, String title) {
        // Each nextStarted call pops one started intent, so this empty loop discards them until
        // none are left.
        while (TestHost.nextStarted() != null) {
            // screens the main screen opened before
        }
        TestHost.advance(600); // past the guard against repeated taps
        row(me, title).performClick();
        // The 50 ms settle lets the click start its screen; the result is null when the row opens
        // a dialog instead, as with the contact row.
        TestHost.settle(50);
        return TestHost.nextStarted();
    }

    private static String text(NewPersonFragment me, int id) {
        return ((TextView) me.getView().findViewById(id)).getText().toString();
    }

    /**
     * Returns the first dialog that is still showing and holds viewId, or null. The isShowing
     * check skips dialogs that were shown earlier and have since closed.
     */
    private static Dialog shown(int viewId) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(viewId) != null) {
                return d;
            }
        }
        return null;
    }

    /**
     * True while any LoadingDialog is up; the update-check tests use it to prove the loader is
     * dismissed after both success and failure.
     */
    private static boolean loaderShowing() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof LoadingDialog && d.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Class name of the started component, or null when no screen was started.
     */
    private static String screen(Intent intent) {
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void theHeaderShowsTheUserAndEachRowOpensItsScreenOrAction() throws Exception {
        synchronized (TestHost.server().state()) {
            // Seeds a 3.50 credit and 1200 coins; the header must show them exactly as "3.50" and
            // "1200".
            TestHost.server().state().credit(alice, new BigDecimal("3.50"), "6", "速记笔记", "", "101");
            alice.coins = 1200;
        }
        NewPersonFragment me = meTab();
        assertEquals("alice", text(me, R.id.tvUserName));
        assertEquals("ID：" + alice.mId, text(me, R.id.tvUserId));
        assertEquals("3.50", text(me, R.id.tvAmount));
        assertEquals("1200", text(me, R.id.tvCoin));
        // The avatar loads asynchronously, so the test waits for a drawable instead of checking it
        // once.
        TestHost.waitFor("the avatar", () -> ((ImageView) me.getView().findViewById(R.id.ivUserIcon)).getDrawable() != null);

        assertEquals(InviteActivity.class.getName(), screen(tapRow(me, "邀请好友")));
        // The daily sign-in row reopens MainActivity with currentPage 1 rather than opening a
        // screen of its own.
        Intent sign = tapRow(me, "每日签到");
        assertEquals(MainActivity.class.getName(), screen(sign));
        assertEquals(1, sign.getIntExtra("currentPage", -1));
        assertEquals(TaskRankActivity.class.getName(), screen(tapRow(me, "周排行榜")));
        assertEquals(LuckyScratchActivity.class.getName(), screen(tapRow(me, "幸运刮卡")));
        assertEquals(FeedbackActivity.class.getName(), screen(tapRow(me, "意见反馈")));
        // The two withdraw links are plain views outside the route list, so they are clicked
        // directly and their intents read straight from nextStarted.
        me.getView().findViewById(R.id.tvWithdraw).performClick();
        assertEquals(WithDrawActivity.class.getName(), screen(TestHost.nextStarted()));
        TestHost.settle(50);
        me.getView().findViewById(R.id.tvCoinWithdraw).performClick();
        assertEquals(ScratchWithdrawActivity.class.getName(), screen(TestHost.nextStarted()));

        // The contact row starts no screen; it shows a dialog recognised by its tv_official view.
        assertNull(tapRow(me, "联系客服"));
        Dialog contact = shown(R.id.tv_official);
        assertNotNull(contact);
        contact.dismiss();

        // Against the default config the check ends in the up-to-date toast. After
        // setConfig("optional"), the version row must open the update dialog for 2.0.1, which is
        // then closed.
        tapRow(me, "检查更新");
        TestHost.waitFor("the up-to-date toast", () -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(loaderShowing());
        TestHost.server().setConfig("optional");
        tapRow(me, "版本号");
        TestHost.waitFor("the update dialog", () -> shown(R.id.download_btn) != null);
        assertTrue(TestHost.dialogTexts().contains("发现新版本 2.0.1"));
        shown(R.id.download_btn).findViewById(R.id.btn_close).performClick();

        // A 64-byte .apk file is placed in the download directory. The clean row must have deleted
        // it by the time tapRow returns, before the toast is awaited.
        File apk = new File(DownloadManager.getDownloadDir(), "old.apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(new byte[64]);
        }
        tapRow(me, "清理安装包");
        assertFalse(apk.exists());
        TestHost.waitFor("the cleaned toast", () -> "已删除所有安装包".equals(ShadowToast.getTextOfLatestToast()));

        // Sign-out needs confirming in the dialog holding tvExit. The sign-in screen starts later,
        // so the lambda stores the intent in a one-element array read after the wait.
        tapRow(me, "退出登录");
        shown(R.id.tvExit).findViewById(R.id.tvExit).performClick();
        Intent[] next = new Intent[1];
        TestHost.waitFor("the sign-in screen", () -> (next[0] = TestHost.nextStarted()) != null);
        assertEquals(WXLoginActivity.class.getName(), screen(next[0]));
        assertFalse(UserInfo.isLogined());
    }

    @Test
    public void aFailedUpdateCheckTakesItsLoaderDown() {
        NewPersonFragment me = meTab();
        synchronized (TestHost.server().state()) {
            // Switching configMode makes the next config request fail, so the update check takes
            // its error path.
            TestHost.server().state().configMode = "gone"; // the backend fails on this request
        }
        tapRow(me, "检查更新");
        TestHost.waitFor("the error toast", () -> "网络连接失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(loaderShowing());
    }

    /**
     * Form for direct API calls: the signed-in user's api_token plus key/value pairs, so kv must
     * hold an even count.
     */
    private static Map<String, String> params(String... kv) {
        Map<String, String> map = new HashMap<>();
        map.put("api_token", UserInfo.gett());
        for (int i = 0; i < kv.length; i += 2) {
            map.put(kv[i], kv[i + 1]);
        }
        return map;
    }

    /** Taps "start" on the recommended task shown first. */
    private static void startFirstRecommended(NewPersonFragment me) {
        // Each poll advances 20 ms so the list can lay out its rows. Then the clock moves 600 ms
        // past the tap guard and earlier intents are drained, so only this start's screen shows up
        // afterwards.
        RecyclerView rv = me.getView().findViewById(R.id.rvRecommendTask);
        TestHost.waitFor("the recommended tasks", () -> {
            TestHost.advance(20);
            return rv.getChildCount() > 0;
        });
        TestHost.advance(600);
        while (TestHost.nextStarted() != null) {
            // screens the main screen opened before
        }
        rv.getChildAt(0).findViewById(R.id.btStart).performClick();
    }

    @Test
    public void aRecommendedTasksStartOpensThatTask() {
        // With no task taken yet, the first recommended task is screenshot task 101, and its
        // detail screen opens with that id.
        NewPersonFragment me = meTab();
        startFirstRecommended(me);
        Intent[] next = new Intent[1];
        TestHost.waitFor("the task's screen", () -> (next[0] = TestHost.nextStarted()) != null);
        assertEquals(ScreenshotTaskDetailActivity.class.getName(), screen(next[0]));
        assertEquals("101", next[0].getStringExtra("id"));
    }

    @Test
    public void aDailyTaskIsTakenAndStartedBeforeItsScreenOpens() {
        // The three screenshot tasks are done, so the daily tasks are recommended first.
        for (String id : new String[]{"101", "102", "103"}) {
            assertTrue(ApiClient.getInstance().getApi().robScreenshotTask(params("id", id)).blockingFirst());
            synchronized (TestHost.server().state()) {
                alice.tasks.get(id).status = State.DONE;
            }
        }
        NewPersonFragment me = meTab();
        startFirstRecommended(me);
        Intent[] next = new Intent[1];
        TestHost.waitFor("the task's screen", () -> (next[0] = TestHost.nextStarted()) != null);
        assertEquals(ScreenshotTaskDetailActivity.class.getName(), screen(next[0]));
        assertEquals("201", next[0].getStringExtra("id"));
        synchronized (TestHost.server().state()) {
            assertEquals(State.RUNNING, alice.dailies.get(next[0].getStringExtra("daily_id")).status);
        }
    }

    @Test
    public void aTaskStillRunningIsShownInsteadOfTheNewOne() {
        // Task 101 is grabbed but not finished, so starting a new task shows a dialog naming the
        // running one ("速记笔记") and starts no screen.
        assertTrue(ApiClient.getInstance().getApi().robScreenshotTask(params("id", "101")).blockingFirst());
        NewPersonFragment me = meTab();
        startFirstRecommended(me);
        TestHost.waitFor("the running-task dialog", () -> TestHost.dialogTexts().contains("速记笔记"));
        assertNull(TestHost.nextStarted());
    }
}
