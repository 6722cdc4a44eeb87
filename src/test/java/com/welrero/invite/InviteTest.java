package com.welrero.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.welrero.R;
import com.welrero.TestHost;
import com.welrero.WeChatHost;
import com.welrero.mvp.model.UserInfo;
import com.welrero.stub.State;
import com.welrero.ui.activity.InviteActivity;
import com.welrero.ui.activity.InviteDetailActivity;
import com.welrero.ui.activity.InviteRecordActivity;
import com.welrero.ui.activity.QRCodeActivity;
import com.welrero.ui.fragment.InviteFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** The invite page (screen and home sub-tab), its reward entries and report, and the invite QR code. */
@RunWith(RobolectricTestRunner.class)
public class InviteTest {
    private static final long DAY = 24 * 3600_000L;

    private State.User alice;
    private static NetworkInfo network;

    @Before
    public void setUp() {
        TestHost.reset();
        alice = TestHost.signIn("alice");
    }

    @Test
    public void theInvitePageCountsANewInviteeAfterARefresh() throws IOException {
        Activity page = openInvitePage();
        assertEquals("我的邀请码：" + alice.inviteCode, text(page, R.id.tv_invitecode));
        assertEquals("0", text(page, R.id.invite_person_total_tv));
        assertEquals("0.00", text(page, R.id.invite_total_tv));
        assertEquals(alice.inviteCode, UserInfo.getUserInfo().getInvite_code());
        assertEquals(shareLink(), UserInfo.getUserInfo().getDirname());

        join("bob", alice.inviteCode);
        pull(page.findViewById(R.id.smartRefreshLayout), 600);
        TestHost.waitFor("bob counted", () -> text(page, R.id.invite_person_total_tv).equals("1"));
        assertEquals("1.00", text(page, R.id.invite_total_tv));

        page.findViewById(R.id.btn_invite).performClick();
        assertTrue(TestHost.dialogTexts().contains("立即申请达人"));
    }

    @Test
    public void theHomeSubTabShowsTheSamePageAndKnowsAnInviteMan() throws IOException {
        join("bob", alice.inviteCode);
        synchronized (TestHost.server().state()) {
            alice.isInviteMan = "1";
        }
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, InviteFragment.newInstance()).commitNow();
        TestHost.waitFor("the invite tab", () -> text(host, R.id.tv_invitecode).equals("我的邀请码：" + alice.inviteCode));
        assertEquals("1", text(host, R.id.invite_person_total_tv));
        assertEquals("1.00", text(host, R.id.invite_total_tv));

        host.findViewById(R.id.btn_invite).performClick();
        assertTrue(TestHost.dialogTexts().contains("您已是邀请达人"));
        TestHost.settle(100);
        host.findViewById(R.id.lay3).performClick();
        Intent rewards = TestHost.nextStarted();
        assertEquals(InviteDetailActivity.class.getName(), rewards.getComponent().getClassName());
        assertEquals("1.00", rewards.getStringExtra("total_price"));
    }

    @Test
    public void rewardEntriesPageWithTheTotalOnTop() throws IOException {
        for (int i = 1; i <= 12; i++) {
            join("friend" + i, alice.inviteCode);
        }
        Activity page = openInvitePage();
        page.findViewById(R.id.lay3).performClick();
        Activity rewards = TestHost.follow("the reward entries");
        TestHost.waitFor("the first page", () -> rows(rewards) == 10);
        assertEquals("12.00", text(rewards, R.id.tv_invite_income));
        View newest = row(rewards, 0);
        assertEquals("friend12", text(newest, R.id.income_tv));
        assertEquals("+1.00元", text(newest, R.id.amount_tv));
        synchronized (TestHost.server().state()) {
            assertEquals("ID:" + TestHost.server().state().byUnion("u_friend12").mId, text(newest, R.id.id_tv));
        }

        loadMore(rewards);
        TestHost.waitFor("the second page", () -> rows(rewards) == 12);
        assertEquals("friend1", text(row(rewards, 11), R.id.income_tv));
        loadMore(rewards);
        TestHost.settle(300);
        assertEquals(12, rows(rewards)); // all 12 held: no further page is asked for
    }

    /** A next page that fails leaves the error layer; its retry starts again from page 1 instead of adding page 1 twice. */
    @Test
    public void retryingAFailedNextPageOfRewardEntriesRepeatsNoRow() throws IOException {
        for (int i = 1; i <= 12; i++) {
            join("friend" + i, alice.inviteCode);
        }
        InviteDetailActivity.start(RuntimeEnvironment.getApplication(), "12.00");
        Activity rewards = TestHost.follow("the reward entries");
        TestHost.waitFor("the first page", () -> rows(rewards) == 10);
        retryAfterAFailedNextPage(rewards, 10);
        loadMore(rewards);
        TestHost.waitFor("the second page", () -> rows(rewards) == 12);
    }

    @Test
    public void theInviteReportPagesByDay() throws IOException {
        join("friend0", alice.inviteCode); // two on the first day
        for (int i = 1; i <= 12; i++) {
            join("friend" + i, alice.inviteCode);
            synchronized (TestHost.server().state()) {
                TestHost.server().state().advance(DAY);
            }
        }
        Activity page = openInvitePage();
        page.findViewById(R.id.lay2).performClick();
        Activity report = TestHost.follow("the invite report");
        TestHost.waitFor("the first page", () -> rows(report) == 10);
        View latest = row(report, 0);
        String latestDay;
        synchronized (TestHost.server().state()) {
            latestDay = TestHost.server().state().today().minusDays(1).toString();
        }
        assertEquals(latestDay, text(latest, R.id.tv_date));
        assertEquals("1", text(latest, R.id.tv_num));
        assertEquals("1.00", text(latest, R.id.tv_price));

        retryAfterAFailedNextPage(report, 10);
        loadMore(report);
        TestHost.waitFor("the second page", () -> rows(report) == 12);
        View first = row(report, 11);
        assertEquals("2", text(first, R.id.tv_num));
        assertEquals("2.00", text(first, R.id.tv_price));
        assertEquals("1.00", text(first, R.id.tv_avgprice));
    }

    @Test
    public void theQrCodeCarriesTheShareLinkIsSavedAndSharedToWeChatAndQQ() throws Exception {
        WeChatHost.install();
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        Activity page = openInvitePage();
        page.findViewById(R.id.tv_invite1).performClick();
        QRCodeActivity code = TestHost.launch(TestHost.nextStarted());
        String link = shareLink();
        ImageView shown = code.findViewById(R.id.user_personal_qrcode_iv);
        assertEquals(link, decode(((BitmapDrawable) shown.getDrawable()).getBitmap()));
        assertEquals("alice", text(code, R.id.tv_nickname));

        code.findViewById(R.id.tv_save_photo).performClick();
        assertEquals("二维码已保存至本地相册", ShadowToast.getTextOfLatestToast());
        byte[] saved = TestHost.gallery(1);
        assertEquals(link, decode(BitmapFactory.decodeByteArray(saved, 0, saved.length)));

        TestHost.settle(100); // ButterKnife takes one click per main-looper turn
        code.findViewById(R.id.tv_wx).performClick();
        SendMessageToWX.Req chat = new SendMessageToWX.Req(WeChatHost.nextRequest().getExtras());
        assertEquals(SendMessageToWX.Req.WXSceneSession, chat.scene);
        assertEquals(link, ((WXWebpageObject) chat.message.mediaObject).webpageUrl);

        TestHost.settle(100);
        code.findViewById(R.id.tv_friends).performClick();
        SendMessageToWX.Req moments = new SendMessageToWX.Req(WeChatHost.nextRequest().getExtras());
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, moments.scene);
        assertEquals(link, ((WXWebpageObject) moments.message.mediaObject).webpageUrl);

        TestHost.settle(100);
        code.findViewById(R.id.tv_qq).performClick();
        Intent toQQ = TestHost.nextStarted();
        assertEquals(Intent.ACTION_SEND, toQQ.getAction());
        assertEquals("com.tencent.mobileqq", toQQ.getPackage());
        assertEquals(link, toQQ.getStringExtra(Intent.EXTRA_TEXT));
    }

    // ---- helpers ----

    private static Activity openInvitePage() {
        InviteActivity.start(RuntimeEnvironment.getApplication());
        Activity page = TestHost.follow("the invite page");
        TestHost.waitFor("the invite summary", () -> text(page, R.id.tv_invitecode).startsWith("我的邀请码：W"));
        return page;
    }

    /** The link alice shares: the stand-in's invite page for her code. */
    private String shareLink() {
        return TestHost.server().baseUrl() + "page/invite?code=" + alice.inviteCode;
    }

    /** A newcomer signs in with WeChat and enters the inviter's code in their own app. */
    private static void join(String name, String code) throws IOException {
        State.User u;
        synchronized (TestHost.server().state()) {
            u = TestHost.server().state().signIn(name);
        }
        HttpURLConnection c = (HttpURLConnection) new URL(TestHost.server().baseUrl() + "v2/invite").openConnection(Proxy.NO_PROXY);
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("api_token=" + u.token + "&invite_code=" + code).getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            String answer = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(answer, answer.contains("\"code\":\"0\""));
        }
    }

    /** The phone goes offline for the next page, comes back, and the user taps retry. */
    private static void retryAfterAFailedNextPage(Activity screen, int firstPage) {
        offline(true);
        loadMore(screen);
        TestHost.waitFor("the error layer", () -> screen.findViewById(R.id.net_err_lay).getVisibility() == View.VISIBLE);
        offline(false);
        screen.findViewById(R.id.fail_btn).performClick();
        TestHost.waitFor("the list again", () -> screen.findViewById(R.id.smartRefreshLayout).getVisibility() == View.VISIBLE);
        assertEquals(firstPage, rows(screen));
        TestHost.settle(100);
    }

    private static void offline(boolean off) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (off) {
            network = cm.getActiveNetworkInfo();
        }
        shadowOf(cm).setActiveNetworkInfo(off ? null : network);
    }

    private static String decode(Bitmap bmp) throws Exception {
        int w = bmp.getWidth(), h = bmp.getHeight();
        int[] pixels = new int[w * h];
        bmp.getPixels(pixels, 0, w, 0, 0, w, h);
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)));
        return new QRCodeReader().decode(binary, Map.of(DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText();
    }

    private static int rows(Activity a) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) a.findViewById(R.id.recycleView)).getAdapter();
        return adapter == null ? -1 : adapter.getItemCount();
    }

    /** The row at position as the list draws it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static View row(Activity a, int position) {
        RecyclerView list = a.findViewById(R.id.recycleView);
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Scrolls the list to its end and drags it up, as a user asks for the next page. */
    private static void loadMore(Activity a) {
        View layout = a.findViewById(R.id.smartRefreshLayout);
        View content = ((ViewGroup) layout).getChildAt(0);
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).scrollToPosition(rows(a) - 1);
        } else {
            content.scrollBy(0, 100_000);
        }
        TestHost.advance(100);
        pull(layout, -600);
    }

    private static void pull(View layout, int dy) {
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f, y = layout.getHeight() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
        TestHost.settle(50);
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View v, int id) {
        return String.valueOf(((TextView) v.findViewById(id)).getText());
    }
}
