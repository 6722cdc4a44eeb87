package com.welrero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.welrero.mvp.model.UpdateBean;
import com.welrero.mvp.model.UserInfo;
import com.welrero.mvp.presenter.FeedbackPresenter;
import com.welrero.mvp.presenter.UpdatePresenter;
import com.welrero.mvp.view.FeedbackView;
import com.welrero.mvp.view.UpdateView;
import com.welrero.ui.activity.WXLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the start rests on: the update check's answer, and signing out on an unknown token. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    @Before
    public void setUp() {
        TestHost.reset();
    }

    @Test
    public void updateCheckHandsTheViewTheBackendsAnswer() {
        TestHost.server().setConfig("optional");
        UpdateBean[] got = new UpdateBean[1];
        new UpdatePresenter(new UpdateView() {
            @Override
            public void initUpdateData(UpdateBean bean) {
                got[0] = bean;
            }

            @Override
            public void updateError(String msg) {
                throw new AssertionError(msg);
            }
        }).update();
        TestHost.waitFor("the update answer", () -> got[0] != null);
        assertEquals("1", got[0].update_type);
        assertEquals("0", got[0].maintain);
        assertEquals("发现新版本 2.0.1", got[0].update_title);
    }

    @Test
    public void anUnknownTokenSignsTheUserOut() {
        TestHost.signIn("alice");
        assertTrue(UserInfo.isLogined());
        TestHost.server().reset(); // the backend no longer knows alice's token
        new FeedbackPresenter(new FeedbackView() {
            @Override
            public void submitSuccess() {
                throw new AssertionError("accepted an unknown token");
            }

            @Override
            public String getContent() {
                return "";
            }

            @Override
            public String getEmail() {
                return "";
            }
        }).submit("slow", "a@b.c");
        Intent[] next = new Intent[1];
        TestHost.waitFor("the sign-in screen", () -> (next[0] = TestHost.nextStarted()) != null);
        assertEquals(WXLoginActivity.class.getName(), next[0].getComponent().getClassName());
        assertFalse(UserInfo.isLogined());
    }
}
