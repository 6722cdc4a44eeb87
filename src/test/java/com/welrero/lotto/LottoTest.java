/*
 * Drives the lottery screens under Robolectric against the in-process backend that TestHost
 * exposes, and checks what is rendered against the server's State. Each test resets that backend,
 * signs alice in and opens LottoActivity through its own start method. A reward video is played by
 * pausing and resuming the activity controller. Time moves only through TestHost.advance and
 * settle, so each wait has to outlast the screen's delayed loads. Reads and writes of the server's
 * lotteries and users are made while holding State's monitor.
 */
package com.welrero.lotto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.welrero.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.welrero.TestHost;
import com.welrero.WeChatHost;
import com.welrero.mvp.model.EventBusBaseBean;
import com.welrero.stub.State;
import com.welrero.ui.activity.LottoActivity;
import com.welrero.ui.activity.LottoGuideActivity;
import com.welrero.ui.activity.LottoResultActivity;
import com.welrero.ui.activity.LottoShareActivity;
import com.welrero.ui.activity.PastLottoQueryActivity;
import com.welrero.ui.activity.WebviewActivity;
import com.welrero.utils.EventBusUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import cn.iwgang.countdownview.CountdownView;

/** The lottery: both rooms, tickets earned by videos, the guide, past draws and a draw's result. */
@RunWith(RobolectricTestRunner.class)
public class LottoTest {
    /**
     * Signed in afresh for every test; the server records ticket ownership against her mId, as the
     * codes maps show.
     */
    private State.User alice;

    @Before
    public void setUp() {
        // Resetting before signing in starts every test from empty lotteries, which is what lets
        // tests assert exact counts such as zero participants.
        TestHost.reset();
        alice = TestHost.signIn("alice");
    }

    /** Opens the lottery as its entry points do; it loads once its first resume has settled. */
    private ActivityController<LottoActivity> open() {
        // start only fires the intent; the activity is then built from that captured intent so
        // that the extras start sets reach it.
        LottoActivity.start(RuntimeEnvironment.getApplication());
        // setup runs create, start and resume, and that resume schedules the first load.
        ActivityController<LottoActivity> c = Robolectric.buildActivity(LottoActivity.class, TestHost.nextStarted()).setup();
        reload("the lottery", c.get());
        return c;
    }

    /** Lets the screen's load after a resume (posted 500 ms later) run and its answer arrive. */
    private static void reload(String what, LottoActivity a) {
        // 600 ms passes the load's 500 ms delay with room to spare.
        TestHost.advance(600);
        // The phase title appears only once the answer is bound, so its presence marks the end of
        // the load.
        TestHost.waitFor(what, () -> TestHost.visibleTexts(a).stream().anyMatch(t -> t.startsWith("第")));
        TestHost.settle(300);
    }

    /** The reward video plays over the screen: the app pauses, the video reports, the app resumes. */
    private static void watchVideo(ActivityController<LottoActivity> c, int button) {
        // 0 means a dialog button the caller already clicked started the video.
        if (button != 0) {
            c.get().findViewById(button).performClick();
        }
        // Pausing and then resuming mimics the video covering the screen; the resume schedules the
        // delayed reload that the following advance lets run.
        c.pause();
        TestHost.settle(200);
        c.resume();
        TestHost.advance(600);
    }

    /**
     * acId picks the room: "" for the normal room and "6" for the high one, as the tests use them.
     */
    private List<String> myCodes(String acId) {
        synchronized (TestHost.server().state()) {
            return TestHost.server().state().lottos.get(acId).codesOf(alice.mId);
        }
    }

    @Test
    public void bothRoomsShowPhasePrizeParticipantsAndCountdown() {
        LottoActivity a = open().get();
        List<String> texts = TestHost.visibleTexts(a);
        assertTrue(texts.toString(), texts.contains("第120期"));
        assertTrue(texts.contains("普通场奖励100.00"));
        assertTrue(texts.contains("高倍场奖励300.00"));
        assertTrue(texts.contains("0人参加，已发放奖券0张"));
        assertTrue(texts.contains("中奖金额： 100.00元"));
        assertTrue(TestHost.text(a, R.id.tvOpenTime).endsWith("20:00  奖励份数：10份"));
        assertTrue(texts.contains("您还没有奖券"));
        // The countdown must be positive and at most 86 400 000 ms, one day.
        long left = ((CountdownView) a.findViewById(R.id.tvRemainTime)).getRemainTime();
        assertTrue(left > 0 && left <= 86400_000L);

        // Switching rooms reloads asynchronously, so the high room's prize is awaited before
        // anything is read.
        a.findViewById(R.id.llHigh).performClick();
        TestHost.waitFor("the high room", () -> TestHost.visibleTexts(a).contains("中奖金额： 300.00元"));
        assertTrue(TestHost.text(a, R.id.tvOpenTime).endsWith("奖励份数：3份"));
        // The other room's entry carries its badge.
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_normal).getVisibility());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.iv_plus).getVisibility());
    }

    @Test
    public void videosEarnAtMostTwoTicketsARoom() {
        ActivityController<LottoActivity> c = open();
        LottoActivity a = c.get();
        // Join: the watched video earns the first ticket, shown in a dialog.
        watchVideo(c, R.id.llJoin);
        assertEquals(1, myCodes("").size());
        String first = myCodes("").get(0);
        // Waits for both the screen's ticket and the dialog's code view, since the two arrive
        // separately.
        TestHost.waitFor("the first ticket", () -> first.equals(TestHost.text(a, R.id.tvMyTicket)) && TestHost.shownWith(R.id.tvCode) != null);
        assertEquals(first, ((TextView) TestHost.shownWith(R.id.tvCode)).getText().toString());
        assertTrue(TestHost.visibleTexts(a).contains("1人参加，已发放奖券1张"));
        assertEquals(first, TestHost.text(a, R.id.tvMyTicket));
        assertTrue(TestHost.visibleTexts(a).contains("观看视频点击下载即可再得一张奖券"));

        // "再得一张奖券" plays another video; one watched without tapping its download earns nothing.
        TestHost.shownWith(R.id.btImprove).performClick();
        // Button 0: the dialog's button already started this video.
        watchVideo(c, 0);
        assertEquals(1, myCodes("").size());
        // With no ticket earned, the server count stays at 1 and a dialog offering another video
        // appears.
        TestHost.waitFor("the no-ticket dialog", () -> TestHost.shownWith(R.id.btLoad) != null);

        // Watched with a tap on its download bar, the video earns the second ticket.
        TTRewardVideoAd.viewerTapsDownloadBar = true;
        TestHost.shownWith(R.id.btLoad).performClick();
        watchVideo(c, 0);
        // The second code shows in its own view, tvMyTicketLast.
        TestHost.waitFor("the second ticket", () -> myCodes("").size() == 2 && TestHost.text(a, R.id.tvMyTicketLast).equals(myCodes("").get(1)));
        assertEquals(myCodes("").get(1), ((TextView) TestHost.shownWith(R.id.tvCode)).getText().toString());
        assertEquals("点我瓜分1888奖励", ((TextView) TestHost.shownWith(R.id.tvClose)).getText().toString());
        // At two tickets the join and add entries hide and the wait panel takes their place.
        assertEquals(View.VISIBLE, a.findViewById(R.id.llWait).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.llJoin).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.llAdd).getVisibility());

        // A third claim (an interactive ad finished elsewhere) is refused with the stand-in's message.
        EventBusUtils.post(new EventBusBaseBean(10011));
        TestHost.waitFor("the refusal", () -> "本期奖券已领完，请等待开奖".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal leaves the server at two tickets for the room.
        assertEquals(2, myCodes("").size());
    }

    @Test
    public void theHighRoomsSecondTicketComesFromAnInteractivePage() {
        LottoActivity a = open().get();
        synchronized (TestHost.server().state()) {
            // Seeding one code for alice in the high room puts her at one ticket there, so the
            // screen offers the interactive page for the second ticket.
            TestHost.server().state().lottos.get("6").codes.put("55556666", alice.mId);
        }
        a.findViewById(R.id.llHigh).performClick();
        // interactiveLink is private and is read by reflection; llAdd opens that link, so it must
        // have arrived before the tap.
        TestHost.waitFor("the interactive offer", () -> TestHost.visibleTexts(a).contains("观看互动广告即可再得一张奖券")
                && ReflectionHelpers.getField(a, "interactiveLink") != null);
        a.findViewById(R.id.llAdd).performClick();
        Intent page = TestHost.nextStarted();
        assertEquals(WebviewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").contains("page/interactive-"));
        WebviewActivity web = TestHost.launch(page);
        // Loading the page records a start for alice on the server, and that start is what the
        // ticket is later credited against.
        TestHost.waitFor("the started page", () -> {
            synchronized (TestHost.server().state()) {
                return !alice.interactiveStarted.isEmpty();
            }
        });
        web.onBackPressed(); // done with the page
        // Leaving the page credits the second ticket, and the lottery shows it in a dialog.
        TestHost.waitFor("the second ticket", () -> myCodes("6").size() == 2 && TestHost.shownWith(R.id.tvCode) != null);
        assertTrue(web.isFinishing());
        assertEquals(myCodes("6").get(1), ((TextView) TestHost.shownWith(R.id.tvCode)).getText().toString());
        // Closes the ticket dialog.
        TestHost.shownWith(R.id.tvClose).performClick();
    }

    @Test
    public void theTipAndTheSecondTicketShowOnlyInTheStatesThatShowThem() {
        ActivityController<LottoActivity> c = open();
        LottoActivity a = c.get();
        // isShown is used below rather than getVisibility because it also requires every ancestor
        // to be visible.
        View tip = a.findViewById(R.id.tvTip);
        View last = a.findViewById(R.id.tvMyTicketLast);
        // Codes alice earned meanwhile in the normal room show when she comes back to the page.
        for (String code : new String[]{"11112222", "33334444"}) {
            synchronized (TestHost.server().state()) {
                TestHost.server().state().lottos.get("").codes.put(code, alice.mId);
            }
            // Pausing and resuming again schedules the delayed reload, which the following advance
            // lets run.
            c.pause().resume();
            TestHost.advance(600);
            TestHost.waitFor("the code " + code, () -> TestHost.visibleTexts(a).contains(code));
        }
        // The first code brought the tip; with two the room waits for its draw, and the tip is gone.
        assertEquals("观看视频点击下载即可再得一张奖券", TestHost.text(a, R.id.tvTip));
        assertEquals(View.VISIBLE, a.findViewById(R.id.llWait).getVisibility());
        assertFalse(tip.isShown());
        assertTrue(last.isShown());

        // The high room, where she has no ticket, shows none of the normal room's.
        a.findViewById(R.id.llHigh).performClick();
        TestHost.waitFor("the high room", () -> TestHost.visibleTexts(a).contains("中奖金额： 300.00元"));
        assertTrue(TestHost.visibleTexts(a).contains("您还没有奖券"));
        assertFalse(last.isShown());
    }

    @Test
    public void guideOpensFromTheLottery() {
        open().get().findViewById(R.id.btGuide).performClick();
        LottoGuideActivity guide = TestHost.launch(TestHost.nextStarted());
        // Joining all visible texts finds the sentence whichever view holds it.
        assertTrue(String.join("", TestHost.visibleTexts(guide)).contains("每场每期最多两张"));
    }

    @Test
    public void pastDrawsPageBySwitchRoomAndOpenAResult() {
        LottoActivity a = open().get();
        // The reference is taken once so that the same State can be locked and then advanced.
        State st = TestHost.server().state();
        String drawnPhaseId;
        synchronized (st) {
            State.Lotto l = st.lottos.get("");
            // The phase id is saved before advancing, because the result intent must carry this
            // phase's id.
            drawnPhaseId = l.id;
            l.codes.put("11112222", alice.mId);
            l.codes.put("33334444", alice.mId);
            // Twelve days on: the normal room has drawn twelve phases, the first with alice's codes.
            st.advance(12 * 86400_000L);
        }
        a.findViewById(R.id.btQuery).performClick();
        PastLottoQueryActivity past = TestHost.launch(TestHost.nextStarted());
        RecyclerView list = past.findViewById(R.id.recycleView);
        TextView more = past.findViewById(R.id.tv_more);
        // The first page holds 10 entries.
        TestHost.waitFor("the first page", () -> list.getAdapter().getItemCount() == 10);
        // The phase still open is listed among them with its in-progress label.
        assertTrue(TestHost.visibleTexts(past).contains("正在开奖"));
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();
        // 12 drawn phases and the open one: the second page brings the last three, and "more" hides.
        TestHost.waitFor("the second page", () -> list.getAdapter().getItemCount() == 13);
        TestHost.settle(200);
        assertEquals(View.INVISIBLE, more.getVisibility());

        // The high room has its own draws.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) past.findViewById(R.id.tabLayout)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        TestHost.waitFor("the high room's draws", () -> list.getAdapter().getItemCount() == 10);
        tabs.getChildAt(0).performClick();
        TestHost.waitFor("the normal room's draws", () -> list.getAdapter().getItemCount() == 10);
        TestHost.settle(200);

        // The oldest normal draw is on page 2; reopen from page 1 and pick the draw alice played.
        more.performClick();
        TestHost.waitFor("the second page again", () -> list.getAdapter().getItemCount() == 13);
        TestHost.settle(200);
        // Measuring 480 px wide with an unbounded height and then laying out binds all 13 rows, so
        // position 12, the oldest draw, has a view holder to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(12).itemView.performClick();
        Intent result = TestHost.nextStarted();
        assertEquals(drawnPhaseId, result.getStringExtra("id"));
        LottoResultActivity r = TestHost.launch(result);
        TestHost.waitFor("the result", () -> TestHost.visibleTexts(r).contains("第120期"));
        List<String> texts = TestHost.visibleTexts(r);
        assertTrue(texts.toString(), texts.contains("已中奖"));
        assertTrue(texts.contains("1人参加，已发放奖券2张"));
        // Matches the normal room's 100.00 prize split into 10 shares; alice's two codes account
        // for 2 of those shares.
        assertTrue(texts.contains("奖金：10.00"));
        assertTrue(texts.contains("份数：2"));
        List<String> winners = new ArrayList<>(List.of("11112222", "33334444"));
        assertTrue(texts.containsAll(winners));
        assertTrue(texts.contains(alice.mId));
    }

    @Test
    public void theLotteryCardIsSharedToWeChatMomentsAndQQ() {
        // Makes the WeChat SDK's target appear installed, so requests to it can be captured.
        WeChatHost.install();
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // Registering the QQ package with the shadow package manager lets the share screen find
        // it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        open().get().findViewById(R.id.llShare).performClick();
        LottoShareActivity share = TestHost.launch(TestHost.nextStarted());

        share.findViewById(R.id.tv_wx).performClick();
        // The request is rebuilt from the extras the SDK sent, which lets its scene and image be
        // checked.
        SendMessageToWX.Req chat = new SendMessageToWX.Req(WeChatHost.nextRequest().getExtras());
        assertEquals(SendMessageToWX.Req.WXSceneSession, chat.scene);
        assertTrue(((WXImageObject) chat.message.mediaObject).imageData.length > 0);

        TestHost.settle(100); // ButterKnife takes one click per main-looper turn
        share.findViewById(R.id.tv_friends).performClick();
        SendMessageToWX.Req moments = new SendMessageToWX.Req(WeChatHost.nextRequest().getExtras());
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, moments.scene);
        assertTrue(((WXImageObject) moments.message.mediaObject).imageData.length > 0);

        // QQ gets the card saved to the gallery.
        Uri saved = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"); // its first image
        TestHost.settle(100);
        share.findViewById(R.id.tv_qq).performClick();
        Intent toQQ = TestHost.nextStarted();
        assertEquals(Intent.ACTION_SEND, toQQ.getAction());
        assertEquals("com.tencent.mobileqq", toQQ.getPackage());
        assertEquals("image/*", toQQ.getType());
        assertEquals(saved, toQQ.getParcelableExtra(Intent.EXTRA_STREAM));
        // The saved card holds data, read back through TestHost's gallery.
        assertTrue(TestHost.gallery(1).length > 0);
    }
}
