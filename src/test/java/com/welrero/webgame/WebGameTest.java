/*
 * Robolectric tests that drive the mini-game list, leaderboard, H5 game screens, in-app browser
 * and official-account screen, checking both what they show and what the test server recorded.
 * Robolectric only records the Intents an activity starts, so each test takes the next one from
 * TestHost.nextStarted and launches it itself. Work that finishes after the triggering call is
 * awaited with TestHost.waitFor or TestHost.settle. Results on the server are read from its state
 * under that state's monitor. The helpers find a screen's WebView shadow, call the page-side
 * bridge objects by reflection, and collect EventBus codes.
 */
package com.welrero.webgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrero.R;
import com.welrero.TestHost;
import com.welrero.WeChatHost;
import com.welrero.mvp.model.EventBusBaseBean;
import com.welrero.stub.State;
import com.welrero.ui.activity.BindWXOfficialAccountsActivity;
import com.welrero.ui.activity.GameWebActivity;
import com.welrero.ui.activity.NanFengGameActivity;
import com.welrero.ui.activity.WebGameListActivity;
import com.welrero.ui.activity.WebGameRankActivity;
import com.welrero.ui.activity.WebviewActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/** The mini-game list and leaderboards, the H5 games and their reward videos, the in-app browser, the official account. */
@RunWith(RobolectricTestRunner.class)
public class WebGameTest {
    /**
     * The user signed in before each test; tests build expected URLs from its token and check its
     * scores, balance, counters and interactiveStarted on the server side.
     */
    private State.User alice;

    /**
     * Each test starts with TestHost.reset and then signs alice in, so a test sees none of the
     * changes made by another.
     */
    @Before
    public void setUp() {
        TestHost.reset();
        alice = TestHost.signIn("alice");
    }

    @Test
    public void theGameListShowsThePoolsAndOpensALeaderboardAndTheHall() {
        // BannerView opens the list for a banner of target type "ad_game" with this Intent.
        Activity list = TestHost.launch(new Intent(RuntimeEnvironment.getApplication(), WebGameListActivity.class));
        // The list appears after launch, so the test waits for the last game's name before it
        // checks the rest of the texts at once.
        TestHost.waitFor("the games", () -> TestHost.visibleTexts(list).contains("打砖块"));
        // Each game name is paired with its pool amount: 跳一跳 with 100.00 and 打砖块 with 50.00.
        assertTrue(TestHost.visibleTexts(list).containsAll(List.of("跳一跳", "100.00", "打砖块", "50.00")));

        RecyclerView rv = list.findViewById(R.id.recycleView);
        // The second row (index 1) opens the leaderboard, and its Intent must identify game "2".
        rv.getChildAt(1).performClick();
        Intent rank = TestHost.nextStarted();
        assertEquals(WebGameRankActivity.class.getName(), rank.getComponent().getClassName());
        assertEquals("2", rank.getStringExtra(""));

        list.findViewById(R.id.tvAllGame).performClick();
        // tvAllGame starts the hall; the test launches that recorded Intent as a
        // NanFengGameActivity.
        NanFengGameActivity hall = TestHost.launch(TestHost.nextStarted());
        // The hall's address comes from the backend and carries the user's token.
        TestHost.waitFor("the game hall", () -> web(hall).getLastLoadedUrl() != null);
        // Expected address: the server's base URL, then "game/hall?api_token=", then alice's
        // token.
        assertEquals(TestHost.server().baseUrl() + "game/hall?api_token=" + alice.token, web(hall).getLastLoadedUrl());
    }

    @Test
    public void theLeaderboardSwitchesDaysAndPaysYesterdaysRankOnce() {
        // Every read or write of the server state in this class holds this same monitor.
        synchronized (TestHost.server().state()) {
            // The score key is "<gameId>|<date>", so this gives game 1 a score of 700 for
            // yesterday and none for today.
            alice.scores.put("1|" + TestHost.server().state().today().minusDays(1), 700);
        }
        WebGameRankActivity.start(RuntimeEnvironment.getApplication(), "1");
        Activity a = TestHost.launch(TestHost.nextStarted());
        TestHost.waitFor("today's ranking", () -> "跳一跳".equals(TestHost.text(a, R.id.tvGameName)));
        // No score today: not ranked, nothing to claim.
        assertEquals("我的排名：未上榜", TestHost.text(a, R.id.tvMyRank));
        assertEquals("0", TestHost.text(a, R.id.tvMyScore));
        assertFalse(a.findViewById(R.id.btAward).isEnabled());

        // The first child of the TabLayout holds the tab views, and index 1 is the second tab,
        // which shows yesterday.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) a.findViewById(R.id.tabLayout)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        TestHost.waitFor("yesterday's ranking", () -> "700".equals(TestHost.text(a, R.id.tvMyScore)));
        // Behind the seed's 860, so second, and the game pays 5.00 for second place.
        assertEquals("2", TestHost.text(a, R.id.tvMyRank));
        // The seeded leader's name, its 860 points and its 10.00 prize are all shown alongside
        // alice's row.
        assertTrue(TestHost.visibleTexts(a).containsAll(List.of("赚钱小能手", "860分", "10.00元")));
        assertTrue(a.findViewById(R.id.btAward).isEnabled());

        a.findViewById(R.id.btAward).performClick();
        // The claim is paid once: the dialog shows 5.00, the button turns off, and the balance
        // becomes exactly 5.00.
        TestHost.waitFor("the reward dialog", () -> TestHost.dialogTexts().contains("5.00"));
        assertFalse(a.findViewById(R.id.btAward).isEnabled());
        synchronized (TestHost.server().state()) {
            assertEquals(new BigDecimal("5.00"), alice.balance);
        }

        // "开始" plays the game the ranking names.
        a.findViewById(R.id.btStart).performClick();
        Intent game = TestHost.nextStarted();
        assertEquals(GameWebActivity.class.getName(), game.getComponent().getClassName());
        // The game to play comes from the ranking: game 1 gives base URL + "game/1" under the
        // extra "H5_URL".
        assertEquals(TestHost.server().baseUrl() + "game/1", game.getStringExtra("H5_URL"));
    }

    @Test
    public void aGamesRewardVideoIsReportedAndGoesBackToThePage() throws Exception {
        GameWebActivity.start(RuntimeEnvironment.getApplication(), TestHost.server().baseUrl() + "game/1");
        GameWebActivity a = TestHost.launch(TestHost.nextStarted());
        // The screen appends "/?api_token=" and the token, so base + "game/1" loads as base +
        // "game/1/?api_token=" + alice's token.
        assertEquals(TestHost.server().baseUrl() + "game/1/?api_token=" + alice.token, web(a).getLastLoadedUrl());

        // The page's video button: android.loadAd(adId, adType).
        Object android = web(a).getJavascriptInterface("android");
        Method loadAd = android.getClass().getMethod("loadAd", String.class, String.class);
        loadAd.setAccessible(true);
        // An empty ad id with type "h5game"; the server counts the video under "ad:h5game".
        loadAd.invoke(android, "", "h5game");
        // After the video the screen loads javascript:callByAndroid() to tell the page.
        TestHost.waitFor("the reward sent to the page", () -> "javascript:callByAndroid()".equals(web(a).getLastLoadedUrl()));
        synchronized (TestHost.server().state()) {
            assertEquals(1, alice.count(TestHost.server().state().today(), "ad:h5game"));
        }
    }

    @Test
    public void theHallsBridgePlaysAVideoOnlyInAGameAndAnswersTheCall() throws Exception {
        NanFengGameActivity.start(RuntimeEnvironment.getApplication());
        NanFengGameActivity a = TestHost.launch(TestHost.nextStarted());
        TestHost.waitFor("the game hall", () -> web(a).getLastLoadedUrl() != null);
        // When the page has loaded, the app injects the page's side of the bridge.
        WebView wv = a.findViewById(R.id.webView);
        // ShadowWebView does not run the WebViewClient by itself, so the test reports the page as
        // finished.
        web(a).getWebViewClient().onPageFinished(wv, web(a).getLastLoadedUrl());
        // The injected script is loaded as a javascript: URL, so it becomes the last loaded URL.
        String injected = web(a).getLastLoadedUrl();
        assertTrue(injected.startsWith("javascript:(function () {"));
        assertTrue(injected.contains("window.gameBridge_core.callNative(callId, name, JSON.stringify(args || []));"));

        // Outside a game the call is dropped: no video, no answer.
        callNative(a, "cb1", "playAd", "[0]");
        // If playAd had been answered, the last loaded URL would no longer be the injected script.
        TestHost.settle(300);
        assertEquals(injected, web(a).getLastLoadedUrl());
        // setInGame with [1] is answered through dispatchMessageFromNative for cb2 and turns the
        // game state on.
        callNative(a, "cb2", "setInGame", "[1]");
        TestHost.settle(100);
        assertTrue(web(a).getLastLoadedUrl().startsWith("javascript:gameBridge.dispatchMessageFromNative('cb2', "));
        // Inside a game the same playAd call plays a video, answers cb3 with '[1000]', and the
        // server counts one "ad:nf1".
        callNative(a, "cb3", "playAd", "[0]");
        TestHost.waitFor("the video's answer", () ->
                "javascript:gameBridge.dispatchMessageFromNative('cb3', '[1000]')".equals(web(a).getLastLoadedUrl()));
        synchronized (TestHost.server().state()) {
            assertEquals(1, alice.count(TestHost.server().state().today(), "ad:nf1"));
        }
    }

    @Test
    public void anInteractiveLinkStartsWhenItsPageOpensAndFinishesWhenTheUserLeaves() {
        // Registered before the screen opens, so every code it posts is collected.
        List<Integer> events = busEvents();
        String link = TestHost.server().baseUrl() + "page/interactive-1";
        // The last argument "1" is the link's id; the server records the start as "<today>|1".
        WebviewActivity.startInteract(RuntimeEnvironment.getApplication(), "互动广告", link, "normaltype", true, "1");
        WebviewActivity a = TestHost.launch(TestHost.nextStarted());
        assertEquals(link, web(a).getLastLoadedUrl());
        assertTrue(TestHost.visibleTexts(a).contains("互动广告"));
        TestHost.waitFor("the started link", () -> {
            synchronized (TestHost.server().state()) {
                return alice.interactiveStarted.contains(TestHost.server().state().today() + "|1");
            }
        });

        // Leaving an interactive page closes it, posts exactly one bus code, 10011, and counts one
        // "interactive" on the server.
        a.onBackPressed();
        TestHost.waitFor("the screen closing", a::isFinishing);
        assertEquals(List.of(10011), events);
        synchronized (TestHost.server().state()) {
            assertEquals(1, alice.count(TestHost.server().state().today(), "interactive"));
        }
    }

    @Test
    public void backOnAPlainPageGoesBackThenClosesWithoutFinishingALink() {
        List<Integer> events = busEvents();
        WebviewActivity.start(RuntimeEnvironment.getApplication(), "服务协议", "file:////android_asset/xieyi.html", "normaltype");
        WebviewActivity a = TestHost.launch(TestHost.nextStarted());
        // The user follows a link in the page.
        web(a).pushEntryToHistory("file:////android_asset/xieyi.html");
        web(a).pushEntryToHistory("file:////android_asset/xieyi.html#privacy");

        a.onBackPressed();
        assertEquals(1, web(a).getGoBackInvocations());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
        // A plain "normaltype" page posts no bus code when it closes, even after a wait.
        TestHost.settle(300);
        assertTrue(events.isEmpty());
    }

    @Test
    public void followingTheOfficialAccountShowsTheCodeCopiesTheNameAndOpensWeChat() {
        WeChatHost.install();
        ComponentName launcher = new ComponentName(WeChatHost.PACKAGE, WeChatHost.PACKAGE + ".ui.LauncherUI");
        // WeChat's launcher activity is registered with a MAIN/LAUNCHER filter, so the app's
        // lookup of WeChat's launch Intent resolves to this component.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(launcher, main);
        Activity a = TestHost.launch(BindWXOfficialAccountsActivity.createIntent(RuntimeEnvironment.getApplication()));

        // The QR-code dialog shows the code, and its close button dismisses it before the next
        // tap.
        tap(a, R.id.btn_qr_code);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.ivQrCode).isShown());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_close).performClick();

        // Copy puts "乐游社" on the clipboard, shows a toast and starts WeChat's launcher.
        tap(a, R.id.btn_copy);
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("乐游社", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功,正在为您打开微信", ShadowToast.getTextOfLatestToast());
        assertEquals(launcher, TestHost.nextStarted().getComponent());

        tap(a, R.id.btn_guide);
        // The guide dialog carries the app's confirm text.
        assertTrue(TestHost.dialogTexts().contains(a.getString(R.string.w_confirm)));
    }

    /**
     * Some screens hold the WebView as R.id.webView; the others hold it somewhere under
     * R.id.web_view, where it is found by a search.
     */
    private static ShadowWebView web(Activity a) {
        View root = a.findViewById(R.id.webView);
        if (root == null) {
            root = find(a.findViewById(R.id.web_view));
        }
        return shadowOf((WebView) root);
    }

    /**
     * Depth-first search in child order; gives the first WebView found, or null when the tree has
     * none.
     */
    private static View find(View v) {
        if (v instanceof WebView) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View w = find(((ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }

    /** A tap on a ButterKnife-bound button, which takes further taps again once the main looper has run. */
    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        // Runs what the click posted to the main looper before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }


    /** The page's side of the hall's bridge: gameBridge_core.callNative(callId, name, argsJson). */
    private static void callNative(NanFengGameActivity a, String callId, String name, String args) throws Exception {
        // Calls the object that the hall registered as "gameBridge_core", as the page would.
        Object core = web(a).getJavascriptInterface("gameBridge_core");
        Method call = core.getClass().getMethod("callNative", String.class, String.class, String.class);
        call.setAccessible(true);
        call.invoke(core, callId, name, args);
    }

    /** The codes of the app's bus events from now on. */
    private static List<Integer> busEvents() {
        // The returned list is the subscriber's own, so it keeps filling with codes as the app
        // posts them.
        BusEvents events = new BusEvents();
        EventBus.getDefault().register(events);
        return events.codes;
    }

    public static class BusEvents {
        final List<Integer> codes = new ArrayList<>();

        @Subscribe
        public void on(EventBusBaseBean e) {
            // Only the code of each event is kept, in the order the events arrive.
            codes.add(e.getCode());
        }
    }
}
