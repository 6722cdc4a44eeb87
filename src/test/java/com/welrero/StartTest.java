package com.welrero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.welrero.ui.activity.WXLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Starting the app from the launcher: splash, update check, then the WeChat sign-in screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        TestHost.reset();
    }


    @Test
    public void signedOutStartReachesTheWeChatSignInScreen() {
        TestHost.startFromLauncher();
        Activity next = TestHost.follow("the screen after the splash");
        assertTrue(next instanceof WXLoginActivity);
    }

    @Test
    public void maintenanceShowsItsTextAndGoesNoFurther() {
        TestHost.server().setConfig("maintain");
        TestHost.startFromLauncher();
        TestHost.waitFor("the maintenance dialog", () -> TestHost.dialogTexts().contains("服务维护中"));
        assertTrue(TestHost.dialogTexts().contains("系统维护中，预计30分钟后恢复，请稍后再来"));
        TestHost.advance(5000); // past the splash's 3 s fallback
        assertNull(TestHost.nextStarted());
    }

    @Test
    public void anAppAtTheOfferedVersionIsNotOfferedTheUpdate() {
        TestHost.server().setConfig("optional"); // 2.0.1
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo("com.welrero").versionName = "2.0.1";
        TestHost.startFromLauncher();
        assertTrue(TestHost.follow("the screen after the splash") instanceof WXLoginActivity);
        assertTrue(TestHost.dialogTexts().isEmpty());
    }

    @Test
    public void closingAnOptionalUpdateLeadsOnToSignIn() {
        TestHost.server().setConfig("optional");
        TestHost.startFromLauncher();
        TestHost.waitFor("the update dialog", () -> TestHost.dialogTexts().contains("发现新版本 2.0.1"));
        assertTrue(String.join("|", TestHost.dialogTexts()).contains("新增每日任务"));
        TestHost.advance(5000); // the open dialog holds the splash
        assertNull(TestHost.nextStarted());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_close).performClick();
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            TestHost.advance(100);
            next = TestHost.nextStarted();
        }
        assertEquals(WXLoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
