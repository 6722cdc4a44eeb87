/*
 * Tests the signed-in main screen: its bottom tabs, the home numbers and banners, the task dialog
 * and the running-task widget. It also holds helpers the other screen tests call. openMain builds
 * MainActivity through its whole lifecycle, and home waits until the server's numbers have loaded.
 * frames moves the clock while drawing so pager scrolls and tab switches complete, and onScreen
 * decides whether a view really shows. Each test seeds the server's State under its lock, acts on
 * views as a user would, and checks the next started intent or what shows.
 */
package com.welrero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.welrero.api.ApiClient;
import com.welrero.mvp.model.BannerBean;
import com.welrero.stub.State;
import com.welrero.ui.activity.GameTaskDetailActivity;
import com.welrero.ui.activity.InviteActivity;
import com.welrero.ui.activity.LimitedTimeTaskActivity;
import com.welrero.ui.activity.LottoActivity;
import com.welrero.ui.activity.MainActivity;
import com.welrero.ui.activity.NewUserTaskActivity;
import com.welrero.ui.activity.OneWithdrawActivity;
import com.welrero.ui.activity.RedPacketTaskActivity;
import com.welrero.ui.activity.ScreenshotTaskDetailActivity;
import com.welrero.ui.activity.TaskRankActivity;
import com.welrero.ui.activity.WebGameListActivity;
import com.welrero.ui.activity.WebviewActivity;
import com.welrero.ui.fragment.FastMoneyFragment;
import com.welrero.ui.fragment.FindFragment;
import com.welrero.ui.fragment.HomeFragment;
import com.welrero.ui.fragment.HomeTabFragment;
import com.welrero.ui.fragment.InviteFragment;
import com.welrero.ui.fragment.NewPersonFragment;
import com.welrero.ui.fragment.NewSignFragment;
import com.welrero.utils.HomeDialogUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The main screen signed in: its tabs, the home tab's numbers and banners, the task dialog and the running-task widget. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private State.User alice;

    @Before
    public void setUp() {
        TestHost.reset();
        alice = TestHost.signIn("alice");
        // Sets the static dialog tab back to tabDefault, so every test opens the task dialog on
        // the default tab.
        HomeDialogUtil.currentTab = HomeDialogUtil.tabDefault;
        synchronized (TestHost.server().state()) {
            TestHost.server().state().advance(86_400_000L); // alice joined yesterday: she gets no new-user alert
        }
    }

    public static ActivityController<MainActivity> openMain() {
        // setup takes the activity through create, start, resume and becoming visible, so its
        // views are laid out when it is returned.
        return Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
    }

    /** The first fragment of this class in the manager or, depth first, inside its fragments. */
    public static <F extends Fragment> F fragment(FragmentManager fm, Class<F> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
            // Only added fragments are searched inside, because getChildFragmentManager throws for
            // a fragment not attached to a host.
            F inner = f.isAdded() ? fragment(f.getChildFragmentManager(), cls) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Draws frames while the clock moves on, as the screen would: a pager's smooth scroll runs on them. */
    static void frames(android.app.Activity a) {
        View root = a.getWindow().getDecorView();
        android.graphics.Canvas canvas = new android.graphics.Canvas(
                android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        // Worked: 40 steps of 25 ms move the clock one second, drawing the decor view into an
        // off-screen bitmap of its size after each step.
        for (int i = 0; i < 40; i++) {
            TestHost.advance(25);
            root.draw(canvas);
        }
    }

    static boolean onScreen(View v) {
        Rect r = new Rect();
        // True only for an existing view that is shown along with all its parents, with a visible
        // part of nonzero width and height.
        return v != null && v.isShown() && v.getGlobalVisibleRect(r) && r.width() > 0 && r.height() > 0;
    }

    /** The home task dialog, while it shows. */
    static View taskDialog() {
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            // The task dialog is told apart from other shown dialogs by the presence of
            // radio_btn1.
            if (d.isShowing() && d.findViewById(R.id.radio_btn1) != null) {
                return d.getWindow().getDecorView();
            }
        }
        return null;
    }

    static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    static HomeFragment home(MainActivity main) {
        HomeFragment home = fragment(main.getSupportFragmentManager(), HomeFragment.class);
        // tvAllAmount stays empty until the home numbers arrive, so later reads after this wait
        // see the loaded values.
        TestHost.waitFor("the home numbers", () -> !text(home, R.id.tvAllAmount).isEmpty());
        return home;
    }

    @Test
    public void homeTabShowsTheUsersMoneyAndEveryTabShowsItsPage() {
        synchronized (TestHost.server().state()) {
            State st = TestHost.server().state();
            st.credit(alice, new BigDecimal("3.00"), "6", "速记笔记", "", "101");
            st.advance(86_400_000L); // that was yesterday
            st.credit(alice, new BigDecimal("0.50"), "6", "天天记账", "", "201");
            alice.coins = 1200;
        }
        MainActivity main = openMain().get();
        HomeFragment home = home(main);
        assertEquals("3.50", text(home, R.id.tvAllAmount));
        assertEquals("今日+0.50", text(home, R.id.tvTodayAmount));
        // Worked: 3.00 yesterday plus 0.50 today gives the 3.50 total; both today fields show only
        // the 0.50.
        assertEquals("0.50", text(home, R.id.tv_income_today)); // today's earnings, not the balance
        assertEquals("1200", text(home, R.id.tvCoin));
        FrameLayout banners = home.getView().findViewById(R.id.banner_layout);
        ViewPager pager = (ViewPager) ((ViewGroup) banners.getChildAt(0)).getChildAt(0);
        // The server's eight banners, each of which eachBannerOpensTheScreenItNames taps.
        assertEquals(8, pager.getAdapter().getCount());
        assertTrue(onScreen(banners));

        BottomNavigationView nav = main.findViewById(R.id.bottom_navigation);
        FragmentManager fm = main.getSupportFragmentManager();
        int[] items = {R.id.action_invite, R.id.action_withdraw, R.id.action_person};
        List<Class<? extends Fragment>> pages = Arrays.asList(NewSignFragment.class, FindFragment.class, NewPersonFragment.class);
        // Each bottom-bar item must bring its own page on screen and take the home page off it.
        for (int i = 0; i < items.length; i++) {
            nav.setSelectedItemId(items[i]);
            frames(main);
            assertTrue(pages.get(i).getSimpleName(), onScreen(topLevel(fm, pages.get(i)).getView()));
            assertFalse(onScreen(home.getView()));
        }
        // action_money brings the home page back.
        nav.setSelectedItemId(R.id.action_money);
        frames(main);
        assertTrue(onScreen(home.getView()));

        HomeTabFragment tabs = fragment(fm, HomeTabFragment.class);
        // The home tab strip switches pages within the home area the same way.
        tabs.getView().findViewById(R.id.llFastMoney).performClick();
        frames(main);
        assertTrue(onScreen(fragment(fm, FastMoneyFragment.class).getView()));
        tabs.getView().findViewById(R.id.llInvite).performClick();
        frames(main);
        assertTrue(onScreen(fragment(fm, InviteFragment.class).getView()));
        assertFalse(onScreen(home.getView()));
        tabs.getView().findViewById(R.id.llHome).performClick();
        frames(main);
        assertTrue(onScreen(home.getView()));
    }

    /**
     * Looks only in the activity's own manager, not in child managers, and fails the test instead
     * of returning null.
     */
    private static <F extends Fragment> F topLevel(FragmentManager fm, Class<F> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    @Test
    public void eachBannerOpensTheScreenItNames() {
        MainActivity main = openMain().get();
        HomeFragment home = home(main);
        FrameLayout banners = home.getView().findViewById(R.id.banner_layout);
        // the stand-in's banners, in their order
        List<Object[]> seen = new ArrayList<>();
        seen.add(new Object[]{LottoActivity.class, null});
        seen.add(new Object[]{InviteActivity.class, null});
        seen.add(new Object[]{GameTaskDetailActivity.class, "301"});
        seen.add(new Object[]{ScreenshotTaskDetailActivity.class, "101"});
        seen.add(new Object[]{OneWithdrawActivity.class, null});
        seen.add(new Object[]{WebviewActivity.class, "page/activity"});
        seen.add(new Object[]{LimitedTimeTaskActivity.class, null});
        seen.add(new Object[]{WebGameListActivity.class, null});
        tapEach(banners, seen);

        // the target types the stand-in's banners don't use
        List<BannerBean> more = new ArrayList<>();
        for (String type : new String[]{"game_ranking", "clock", "new", "ad_screen"}) {
            BannerBean b = new BannerBean();
            b.target_type = type;
            b.image = "";
            more.add(b);
        }
        // After addBanner the strip holds only these four pages, as the count check in tapEach
        // confirms.
        home.addBanner(more);
        TestHost.advance(100);
        seen.clear();
        seen.add(new Object[]{TaskRankActivity.class, null});
        // An Integer expectation is checked against the currentPage extra: clock opens
        // MainActivity on page 1, ad_screen on page 0.
        seen.add(new Object[]{MainActivity.class, 1});
        seen.add(new Object[]{NewUserTaskActivity.class, null});
        seen.add(new Object[]{MainActivity.class, 0});
        tapEach(banners, seen);
    }

    /** Turns the banner strip to each page, taps it and checks the screen that opens. */
    private static void tapEach(FrameLayout banners, List<Object[]> expected) {
        ViewPager pager = (ViewPager) ((ViewGroup) banners.getChildAt(0)).getChildAt(0);
        assertEquals(expected.size(), pager.getAdapter().getCount());
        for (int i = 0; i < expected.size(); i++) {
            // Jumps without a smooth scroll; the 50 ms let the pager settle on the new page.
            pager.setCurrentItem(i, false);
            TestHost.advance(50);
            View page = null;
            for (int c = 0; c < pager.getChildCount(); c++) {
                // The page on show is the child whose left edge equals the pager's scroll offset;
                // children laid out to either side are skipped.
                if (pager.getChildAt(c).getLeft() == pager.getScrollX()) {
                    page = pager.getChildAt(c);
                }
            }
            page.performClick();
            Intent next = TestHost.nextStarted();
            Class<?> screen = (Class<?>) expected.get(i)[0];
            Object arg = expected.get(i)[1];
            assertEquals("banner " + i, screen.getName(), next.getComponent().getClassName());
            if (arg instanceof Integer) {
                assertEquals(arg, next.getIntExtra("currentPage", -1));
            } else if (screen == WebviewActivity.class) {
                assertTrue(next.getStringExtra("url").endsWith((String) arg));
            } else if (screen == GameTaskDetailActivity.class) {
                assertEquals(arg, next.getStringExtra("")); // the screen's extra key is an emptied literal
            } else if (arg != null) {
                assertEquals(arg, next.getStringExtra("id"));
            }
        }
    }

    @Test
    public void aTaskStartedFromTheTaskDialogRunsAndTheWidgetShowsIt() {
        ActivityController<MainActivity> controller = openMain();
        MainActivity main = controller.get();
        HomeFragment home = home(main);
        View widget = main.findViewById(R.id.llRunningTask);
        // The widget stays hidden until a task is running.
        assertFalse(widget.isShown());

        TestHost.advance(600); // past the menu's double-tap guard
        home.getView().findViewById(R.id.iv_task_menu).performClick();
        TestHost.waitFor("the task dialog", () -> TestHost.texts(taskDialog()).contains("速记笔记"));
        View dialog = taskDialog();
        dialog.findViewById(R.id.radio_btn4).performClick(); // 简单试玩: daily tasks
        TextView type = dialog.findViewById(R.id.tv_type);
        TestHost.waitFor("the easy tab", () -> HomeDialogUtil.tabEasy.equals(type.getText().toString()));
        String name = ((TextView) dialog.findViewById(R.id.tv_appName)).getText().toString();
        dialog.findViewById(R.id.linear_start).performClick();
        Intent[] next = new Intent[1];
        TestHost.waitFor("the task's screen", () -> (next[0] = TestHost.nextStarted()) != null);
        assertEquals(ScreenshotTaskDetailActivity.class.getName(), next[0].getComponent().getClassName());
        // The daily id names the instance the start created. It must be RUNNING and belong to the
        // ad the intent names, and that ad's title must be the name the dialog showed.
        String dailyId = next[0].getStringExtra("daily_id");
        synchronized (TestHost.server().state()) {
            State.Inst running = alice.dailies.get(dailyId);
            assertEquals(State.RUNNING, running.status);
            assertEquals(running.adId, next[0].getStringExtra("id"));
            assertEquals(name, TestHost.server().state().ad(running.adId).title);
        }
        assertFalse(dialog.isShown());
        android.app.Activity task = TestHost.launch(next[0]);
        TestHost.waitFor("the task's screen", () -> TestHost.visibleTexts(task).contains(name));

        controller.pause().stop(); // the user is on the task's screen, then comes back
        controller.restart().start().resume();
        // After restart and resume the main screen shows the widget for the running task; tapping
        // it lists the running tasks in a dialog.
        TestHost.waitFor("the running-task widget", widget::isShown);
        widget.performClick();
        TestHost.waitFor("the running tasks", () -> TestHost.dialogTexts().contains(name));
    }

    /** The task menu as a user who joined today: the new-user alert once a day, whose tap opens the red packets. */
    @Test
    public void aNewUsersFirstAlertOpensTheRedPackets() {
        // bob signs in after setUp moved the clock a day, so he joined today and gets the new-user
        // alert.
        TestHost.signIn("bob");
        HomeFragment home = home(openMain().get());
        TestHost.advance(600);
        home.getView().findViewById(R.id.iv_task_menu).performClick();
        TestHost.waitFor("the new-user alert", () -> TestHost.shownWith(R.id.iv_alert) != null);
        TestHost.shownWith(R.id.iv_alert).performClick();
        assertEquals(RedPacketTaskActivity.class.getName(), TestHost.nextStarted().getComponent().getClassName());

        TestHost.advance(600); // the second alert of the day is the task dialog
        home.getView().findViewById(R.id.iv_task_menu).performClick();
        TestHost.waitFor("the task dialog", () -> taskDialog() != null);
    }

    @Test
    public void aTaskPastItsTimeLimitIsOfferedForCancelling() {
        // Claims task 101 through the API before the screen opens; blockingFirst waits for the
        // server's answer, which must be true.
        assertTrue(ApiClient.getInstance().getApi().robScreenshotTask(GameTaskTest.params("id", "101")).blockingFirst());
        synchronized (TestHost.server().state()) {
            // Worked: 1,801,000 ms is 30 minutes and one second, just past the task's limit.
            TestHost.server().state().advance(1801_000L); // past the task's 30 minutes
        }
        HomeFragment home = home(openMain().get());
        TestHost.advance(600);
        home.getView().findViewById(R.id.iv_task_menu).performClick();
        TestHost.waitFor("the cancel dialog", () -> TestHost.shownWith(R.id.tv_ok) != null && TestHost.dialogTexts().contains("速记笔记"));
        TestHost.advance(600); // past the double-tap guard
        TestHost.shownWith(R.id.tv_ok).performClick();
        // The task is cancelled once alice's tasks on the server no longer hold 101.
        TestHost.waitFor("the cancelled task", () -> {
            synchronized (TestHost.server().state()) {
                return !alice.tasks.containsKey("101");
            }
        });
    }

    @Test
    public void theDailyTabTotalsItsTasksInYuanAndCents() {
        MainActivity main = openMain().get();
        HomeFragment home = home(main);
        TestHost.advance(600);
        home.getView().findViewById(R.id.iv_task_menu).performClick();
        TestHost.waitFor("the task dialog", () -> TestHost.texts(taskDialog()).contains("速记笔记"));
        View dialog = taskDialog();
        // radio_btn5 is the daily tab, whose header 每日任务 marks it as loaded.
        dialog.findViewById(R.id.radio_btn5).performClick();
        TestHost.waitFor("the daily tab", () -> TestHost.texts(dialog).contains("每日任务"));
        // 0.30 + 0.40 + 0.20 for the three tasks, and 0.50 for taking them all
        assertTrue(TestHost.texts(dialog).toString(), TestHost.texts(dialog).contains("1.40元"));
    }
}
