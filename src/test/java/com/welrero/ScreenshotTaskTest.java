/*
 * Robolectric tests for ScreenshotTaskDetailActivity. open() starts the screen through its own
 * start(), records every text of the download button and drives the lifecycle by hand.
 * claimInstallAndPlay, pick and submit build on it and on each other to carry task 101 from claim
 * to submission. The tests then read the server's State under its monitor to check status,
 * answers, uploads and open reports. Two tests add an entry to the shared seed ad 101 on a deep
 * copy and restore the original in finally. The fields are set up again for each test by setUp and
 * the helpers.
 */
package com.welrero;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.welrero.net.download.DownloadManager;
import com.welrero.stub.State;
import com.welrero.ui.activity.PicturesActivity;
import com.welrero.ui.activity.ScreenshotTaskDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Try-an-app tasks: claim, download and open the app, upload screenshots, review, claim, cancel; the sample pictures. */
@RunWith(RobolectricTestRunner.class)
public class ScreenshotTaskTest {
    /**
     * Signed in by setUp; its tasks and open reports are read from the server state.
     */
    private State.User alice;
    /**
     * Each open() replaces this controller, so pause, resume and destroy always apply to the
     * screen that was opened last.
     */
    private ActivityController<ScreenshotTaskDetailActivity> screen;
    /** Every text the download button showed, in order. */
    private final List<String> downloadTexts = new ArrayList<>();
    /**
     * Set by submit, so that the uploaded bytes can be compared with the file that was picked.
     */
    private File picked;

    @Before
    public void setUp() {
        TestHost.reset();
        alice = TestHost.signIn("alice");
    }

    /** Opens the task through the screen's own start(), as the task lists do, and waits for its detail. */
    private ScreenshotTaskDetailActivity open(String id) {
        ScreenshotTaskDetailActivity.start(RuntimeEnvironment.getApplication(), id);
        // The intent that start() handed out is used to build the activity, so the screen gets the
        // same extras as when a list opens it.
        screen = Robolectric.buildActivity(ScreenshotTaskDetailActivity.class, TestHost.nextStarted()).create();
        ScreenshotTaskDetailActivity a = screen.get();
        ((TextView) a.findViewById(R.id.download_btn)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change is appended, repeats included, so tests can check the order in
                // which labels appeared.
                downloadTexts.add(s.toString());
            }
        });
        screen.start().postCreate(null).resume().visible();
        // Returns once the name field is non-empty, that is, once the task detail has been bound.
        TestHost.waitFor("the task detail", () -> TestHost.text(a, R.id.name_tv).length() > 0);
        return a;
    }


    /**
     * Returns null when alice holds no instance of the id, for example before the claim or after a
     * cancel.
     */
    private State.Inst task(String id) {
        synchronized (TestHost.server().state()) {
            return alice.tasks.get(id);
        }
    }


    /** Claims 101 (on opening), lets the APK download, installs it, comes back and opens the app from the screen. */
    private ScreenshotTaskDetailActivity claimInstallAndPlay() throws Exception {
        ScreenshotTaskDetailActivity a = open("101");
        TestHost.waitFor("the downloaded APK", () -> downloadTexts.contains("安装赚钱"));
        TestHost.settle(200);
        TestHost.installApp("com.example.notes");
        // A pause and a resume let the screen notice the installed package, which turns the button
        // into the label for opening the app.
        screen.pause().resume();
        tap(a, R.id.download_btn);
        return a;
    }

    /** A user's tap: the screen ignores a second tap within half a second. */
    private static void tap(Activity a, int id) {
        // Advancing 600 ms puts every tap outside the screen's half-second window for repeated
        // taps.
        TestHost.advance(600);
        a.findViewById(id).performClick();
    }

    /** Plays the system picker: answers the picker the row started with a file: Uri of a new PNG. */
    private static File pick(ScreenshotTaskDetailActivity a) throws IOException {
        tap(a, R.id.layout_choose_pic);
        // The reply below reuses the intent of this request, so it reaches the handler that the
        // row registered.
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        // A 40 by 60 image filled with one colour gives a small, valid PNG file to upload.
        Bitmap bmp = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(Color.rgb(30, 140, 90));
        File f = new File(a.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        return f;
    }

    /** Picks the screenshot, fills the field and submits, until the screen confirms the submission. */
    private void submit(ScreenshotTaskDetailActivity a) throws Exception {
        picked = pick(a);
        // Ad 101 asks for one screenshot, so the counter reads 1 of 1 after a single pick.
        assertEquals("提交任务(1/1)", TestHost.text(a, R.id.post_btn));
        ((EditText) a.findViewById(R.id.et_value)).setText("13800001111");
        tap(a, R.id.post_btn);
        TestHost.waitFor("the submitted dialog", () -> TestHost.dialogTexts().contains("截图已提交，审核通过后奖励自动到账"));
    }

    @Test
    public void openingATaskShowsItAndClaimsIt() {
        ScreenshotTaskDetailActivity a = open("101");
        // The claim comes from opening the screen alone; no button is tapped.
        TestHost.waitFor("the claim", () -> task("101") != null);
        assertEquals(State.RUNNING, task("101").status);
        List<String> texts = TestHost.visibleTexts(a);
        assertTrue(texts.toString(), texts.containsAll(List.of("速记笔记", "1.20元", "第1天", "注册成功页面", "注册手机号:")));
        assertEquals(View.VISIBLE, a.findViewById(R.id.linear_teaching).getVisibility()); // the steps
        TestHost.waitFor("the claim's dialog", () -> TestHost.dialogTexts().contains("速记笔记】，进行截图"));
    }

    @Test
    public void theAppIsDownloadedInstalledAndOpened() throws Exception {
        ScreenshotTaskDetailActivity a = open("101");
        TestHost.waitFor("the downloaded APK", () -> downloadTexts.contains("安装赚钱"));
        // The 100% label must have been shown before the install label, as seen in the recorded
        // order.
        assertTrue(downloadTexts.toString(), downloadTexts.indexOf("下载中100%") >= 0
                && downloadTexts.indexOf("下载中100%") < downloadTexts.indexOf("安装赚钱"));
        Intent installer = TestHost.nextStarted();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        // The APK is cached under its package name.
        assertTrue(new File(DownloadManager.getCacheDir(), "com.example.notes.apk").length() > 0);

        TestHost.installApp("com.example.notes");
        screen.pause().resume();
        assertEquals("打开应用", TestHost.text(a, R.id.download_btn));
        tap(a, R.id.download_btn);
        Intent launched = TestHost.nextStarted();
        assertEquals("com.example.notes", launched.getComponent().getPackageName());
        TestHost.waitFor("the open report", () -> {
            synchronized (TestHost.server().state()) {
                // Exactly one open report must reach the server after the single tap.
                return alice.opens.getOrDefault("101", List.of()).size() == 1;
            }
        });
        String before = TestHost.text(a, R.id.task_remain_tv);
        TestHost.advance(2000);
        // The countdown starts from 30:00. Two seconds later the text compares lower, for example
        // "29:58" after "30:00", because both strings share the prefix and the digits compare by
        // character.
        assertTrue(before, before.matches("请在(30:00|29:5\\d)内完成"));
        assertTrue(TestHost.text(a, R.id.task_remain_tv).compareTo(before) < 0);
    }

    @Test
    public void screenshotsAreUploadedTheTaskGoesToReviewAndIsPaidWhenItPasses() throws Exception {
        submit(claimInstallAndPlay());
        State.Inst t = task("101");
        assertEquals(State.REVIEW, t.status);
        // The answer is stored as JSON under the field's key, here account.
        assertEquals("{\"account\":\"13800001111\"}", t.extra);
        byte[] stored;
        synchronized (TestHost.server().state()) {
            assertEquals(1, TestHost.server().state().uploads.size());
            stored = TestHost.server().state().uploads.values().iterator().next();
        }
        // The OSS SDK's PUT reached the stand-in with the picture, which the submitted URL serves.
        assertArrayEquals(Files.readAllBytes(picked.toPath()), stored);
        // The stored URL serves back exactly the uploaded bytes.
        try (InputStream in = new URL(t.images).openStream()) {
            assertArrayEquals(stored, in.readAllBytes());
        }

        synchronized (TestHost.server().state()) {
            // Moving the state clock on by 61 seconds lets the review pass, as the asserts after
            // the reopen show.
            TestHost.server().state().advance(61_000);
        }
        // The screen is destroyed and opened again so that the detail is loaded fresh from the
        // server.
        screen.pause().stop().destroy();
        ScreenshotTaskDetailActivity again = open("101");
        assertEquals("已完成", TestHost.text(again, R.id.download_btn));
        // compareTo ignores scale, so a balance of 1.2 and one of 1.20 both pass.
        assertEquals(0, new BigDecimal("1.20").compareTo(TestHost.balance(alice)));
    }

    @Test
    public void eachAnswerFieldIsShownAndSentUnderItsOwnKeyAfterARefresh() throws Exception {
        State.Ad notes = TestHost.server().state().ad("101");
        JsonArray keys = notes.extra_keys;
        notes.extra_keys = keys.deepCopy(); // the seed is shared by all tests: a second field for this one only
        notes.extra_keys.add(JsonParser.parseString("{\"key\": \"nick\", \"type\": \"text\", \"desc\": \"注册昵称\"}"));
        try {
            ScreenshotTaskDetailActivity a = claimInstallAndPlay();
            RecyclerView fields = a.findViewById(R.id.recycleViewParm);
            assertTrue(TestHost.visibleTexts(a).containsAll(List.of("注册手机号:", "注册昵称:")));
            ((EditText) fields.getChildAt(0).findViewById(R.id.et_value)).setText("13911112222");
            ((EditText) fields.getChildAt(1).findViewById(R.id.et_value)).setText("小明");
            pick(a);
            // Pulled down, the page loads the task again and builds its screenshot rows anew.
            View layout = a.findViewById(R.id.smartRefreshLayout);
            long t = SystemClock.uptimeMillis();
            // The gesture is a pull-down: DOWN at y 100, nine MOVEs 40 px apart up to y 460, then
            // UP at y 500, each 10 ms after the last.
            for (int i = 0; i <= 10; i++) {
                int action = i == 0 ? MotionEvent.ACTION_DOWN : i < 10 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
                layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, 100, 100 + 40 * i, 0));
            }
            // The counter falls back to 0 of 1, which shows that the screenshot rows were rebuilt
            // and the earlier pick was dropped, while the typed answers are kept.
            TestHost.waitFor("the reloaded task", () -> "提交任务(0/1)".equals(TestHost.text(a, R.id.post_btn)));
            pick(a);
            tap(a, R.id.post_btn);
            TestHost.waitFor("the submitted dialog", () -> TestHost.dialogTexts().contains("截图已提交，审核通过后奖励自动到账"));
            assertEquals("{\"account\":\"13911112222\",\"nick\":\"小明\"}", task("101").extra);
        } finally {
            notes.extra_keys = keys;
        }
    }

    @Test
    public void aReferenceOnlySampleShowsWithoutAPickerAndIsNotAsked() throws Exception {
        State.Ad notes = TestHost.server().state().ad("101");
        JsonArray samples = notes.screen_image;
        notes.screen_image = samples.deepCopy(); // the seed is shared by all tests: a reference sample for this one only
        notes.screen_image.add(JsonParser.parseString("{\"image\": \"img/sample_102.png\", \"remark\": \"参考页面\", \"is_need_upload\": \"\"}"));
        try {
            ScreenshotTaskDetailActivity a = claimInstallAndPlay();
            TestHost.settle(300);
            ViewGroup rows = a.findViewById(R.id.layout_container);
            // The added sample makes a second row. Only the first row has a visible picker.
            assertEquals(2, rows.getChildCount());
            assertTrue(rows.getChildAt(0).findViewById(R.id.layout_choose_pic).isShown());
            View reference = rows.getChildAt(1);
            assertFalse(reference.findViewById(R.id.layout_choose_pic).isShown());
            // The reference row shows just its two-digit number and its remark.
            assertEquals(List.of("02", "参考页面"), TestHost.texts(reference));
            assertTrue(reference.findViewById(R.id.iv_sample).isShown());
            // A width above zero shows that the sample image was actually laid out.
            assertTrue(reference.findViewById(R.id.iv_sample).getWidth() > 0);
            submit(a);
            synchronized (TestHost.server().state()) {
                // Only the one picked screenshot is uploaded; the reference sample is not asked
                // for.
                assertEquals(1, TestHost.server().state().uploads.size());
            }
        } finally {
            notes.screen_image = samples;
        }
    }

    @Test
    public void submittingWithoutThePictureIsRefused() throws Exception {
        ScreenshotTaskDetailActivity a = claimInstallAndPlay();
        ((EditText) a.findViewById(R.id.et_value)).setText("13800001111");
        tap(a, R.id.post_btn);
        assertEquals("请先选择完截图", ShadowToast.getTextOfLatestToast());
        // After the refusal nothing is sent, so the task stays running and no upload arrives.
        TestHost.settle(300);
        assertEquals(State.RUNNING, task("101").status);
        synchronized (TestHost.server().state()) {
            assertTrue(TestHost.server().state().uploads.isEmpty());
        }
    }

    @Test
    public void aVideoSpeedsUpTheReview() throws Exception {
        submit(claimInstallAndPlay());
        View button = ShadowDialog.getLatestDialog().findViewById(R.id.btn_commit);
        // The submitted dialog's button plays the rewarded video. Afterwards the button shows the
        // expedited label and is disabled.
        button.performClick();
        TestHost.waitFor("the rewarded video", () -> "任务加急审核中".equals(((TextView) button).getText().toString()));
        assertFalse(button.isEnabled());
        // The ad platform told the stand-in of the video (media extra quickly_101): the review passes without the wait.
        screen.pause().stop().destroy();
        // Reopening shows the task done and paid without the state clock being moved.
        assertEquals("已完成", TestHost.text(open("101"), R.id.download_btn));
        assertEquals(0, new BigDecimal("1.20").compareTo(TestHost.balance(alice)));
    }

    @Test
    public void anOpenOnlyTaskIsClaimedOnceTheAppWasOpened() throws Exception {
        ScreenshotTaskDetailActivity a = open("103");
        TestHost.waitFor("the claim", () -> task("103") != null);
        TestHost.waitFor("the downloaded APK", () -> downloadTexts.contains("安装赚钱"));
        TestHost.installApp("com.example.walk");
        screen.pause().resume();
        // Tapping submit before the app was opened only shows a toast. After the open, the same
        // tap completes the task and credits 0.50.
        tap(a, R.id.post_btn);
        assertEquals("打开应用后即可提交任务", ShadowToast.getTextOfLatestToast());
        tap(a, R.id.download_btn);
        tap(a, R.id.post_btn);
        TestHost.waitFor("the reward dialog", () -> TestHost.dialogTexts().contains("+0.50"));
        assertEquals(State.DONE, task("103").status);
        assertEquals(0, new BigDecimal("0.50").compareTo(TestHost.balance(alice)));
    }

    @Test
    public void aRunningTaskIsCancelledWithAReason() throws Exception {
        ScreenshotTaskDetailActivity a = open("101");
        TestHost.waitFor("the claim", () -> task("101") != null);
        // The title's right-hand button opens the dialog of reasons. The first reason is checked
        // and confirmed, the screen finishes and alice no longer holds 101.
        tap(a, R.id.layout_title_right);
        RadioGroup reasons = ShadowDialog.getLatestDialog().findViewById(R.id.radio_group);
        assertEquals("任务太难", ((RadioButton) reasons.getChildAt(0)).getText().toString());
        ((RadioButton) reasons.getChildAt(0)).setChecked(true);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        TestHost.waitFor("the screen to close", a::isFinishing);
        assertNull(task("101"));
    }

    @Test
    public void aSecondTaskIsNotClaimedWhileOneIsRunning() {
        open("101");
        TestHost.waitFor("the claim", () -> task("101") != null);
        // While 101 is running, opening 102 shows a refusal and leaves 102 unclaimed.
        ScreenshotTaskDetailActivity b = open("102");
        TestHost.waitFor("the refusal", () -> TestHost.visibleTexts(b).contains("还有待完成的试玩任务"));
        assertNull(task("102"));
    }

    @Test
    public void theSamplePicturesPageAndSave() {
        ScreenshotTaskDetailActivity a = open("101");
        TestHost.waitFor("the downloaded APK", () -> downloadTexts.contains("安装赚钱"));
        // The installer intent is taken off the queue first, so the next started intent is the
        // pictures screen's.
        TestHost.nextStarted(); // the installer, started when the download ends
        tap(a, R.id.linear_teaching);
        PicturesActivity p = TestHost.follow("the pictures");
        assertEquals("1/2", TestHost.text(p, R.id.tv_index));
        ((ViewPager) p.findViewById(R.id.viewpager)).setCurrentItem(1);
        assertEquals("2/2", TestHost.text(p, R.id.tv_index));
        // Saving waits until the second picture has loaded and its loading view is gone.
        TestHost.waitFor("the picture", () -> p.findViewById(R.id.loadingView).getVisibility() == View.GONE);
        p.findViewById(R.id.tv_save).performClick();
        assertEquals("已保存至本地相册", ShadowToast.getTextOfLatestToast());
        // After the save, gallery(1) returns a non-empty result.
        assertTrue(TestHost.gallery(1).length > 0);
    }
}
