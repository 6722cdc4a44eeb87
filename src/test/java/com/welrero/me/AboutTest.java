/*
 * Checks the settings screen against the in-process backend. open starts AboutActivity and follows
 * the started intent, tap moves the clock past the repeated-tap guard before each click, and write
 * creates zero-filled files of a known size for the cache and package cleanup. The outcome of an
 * update check depends on the server's config mode, set through setConfig or directly in State.
 */
package com.welrero.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.welrero.R;
import com.welrero.TestHost;
import com.welrero.mvp.model.UserInfo;
import com.welrero.net.download.DownloadManager;
import com.welrero.ui.activity.AboutActivity;
import com.welrero.ui.activity.WXLoginActivity;
import com.welrero.utils.DeviceInfoUtils;
import com.welrero.widget.LoadingDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** The settings screen: version, update check, cache, downloaded packages and signing out. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Before
    public void setUp() {
        TestHost.reset();
        TestHost.signIn("alice");
    }

    private static AboutActivity open() {
        AboutActivity.start(RuntimeEnvironment.getApplication());
        return TestHost.follow("the settings screen");
    }

    private static void tap(AboutActivity a, int id) {
        TestHost.advance(600); // past the guard against repeated taps
        a.findViewById(id).performClick();
        // Lets the work posted by the click run before the caller checks its effects.
        TestHost.settle(50);
    }

    private static File write(File dir, String name, int size) throws IOException {
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // Writes size zero bytes, which gives the file an exact length.
            out.write(new byte[size]);
        }
        return f;
    }

    @Test
    public void versionUpdateCheckAndPackages() throws IOException {
        AboutActivity a = open();
        assertEquals(DeviceInfoUtils.getAppVersionName(), ((TextView) a.findViewById(R.id.tv_version_name)).getText().toString());
        assertFalse(a.findViewById(R.id.new_version_iv).isShown());

        tap(a, R.id.check_update_lay);
        TestHost.waitFor("the up-to-date toast", () -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        // This mode makes the server offer a newer version.
        TestHost.server().setConfig("optional");
        tap(a, R.id.check_update_lay);
        TestHost.waitFor("the update dialog", () -> TestHost.dialogTexts().contains("发现新版本 2.0.1"));

        // A package file in the download folder, which the cleanup has to delete.
        File apk = write(new File(DownloadManager.getDownloadDir()), "task.apk", 128);
        tap(a, R.id.layout_clean);
        assertFalse(apk.exists());
        assertEquals("已删除所有安装包", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedUpdateCheckTakesItsLoaderDown() {
        AboutActivity a = open();
        synchronized (TestHost.server().state()) {
            TestHost.server().state().configMode = "gone"; // the backend fails on this request
        }
        tap(a, R.id.check_update_lay);
        // The loading dialog is on screen while the check runs.
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        // The failed request must still dismiss it.
        TestHost.waitFor("the loader to go", () -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theCacheSizeIsShownAndCleared() throws IOException {
        // 3 × 1024 bytes is written before the screen opens, so the size the screen reads on
        // creation includes it and shows as 3KB.
        File cached = write(RuntimeEnvironment.getApplication().getCacheDir(), "pic.tmp", 3 * 1024);
        AboutActivity a = open();
        TextView size = a.findViewById(R.id.tv_cache_size);
        assertEquals("3KB", size.getText().toString());
        tap(a, R.id.layout_clear_cache);
        assertFalse(cached.exists());
        assertEquals("0B", size.getText().toString());
    }

    @Test
    public void signingOutReturnsToTheSignInScreen() {
        AboutActivity a = open();
        tap(a, R.id.layout_exit);
        // At least two texts means the confirmation dialog opened.
        assertTrue(TestHost.dialogTexts().toString(), TestHost.dialogTexts().size() >= 2);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvExit).performClick();
        // A one-element array lets the lambda store the intent it found.
        Intent[] next = new Intent[1];
        TestHost.waitFor("the sign-in screen", () -> (next[0] = TestHost.nextStarted()) != null);
        assertEquals(WXLoginActivity.class.getName(), next[0].getComponent().getClassName());
        assertFalse(UserInfo.isLogined());
        assertTrue(a.isFinishing());
    }
}
