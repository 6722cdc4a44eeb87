/*
 * Robolectric tests of the feedback form, run against the backend state that TestHost holds. Each
 * test resets the host, signs alice in and opens the screen. It fills the description and e-mail
 * fields and taps submit. It then checks the latest toast, whether the activity is finishing, and
 * what the backend stored, read under the state's own lock.
 */
package com.welrero.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.welrero.R;
import com.welrero.TestHost;
import com.welrero.stub.State;
import com.welrero.ui.activity.FeedbackActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The feedback screen: a description and an e-mail go to the backend. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    /**
     * Signed-in user whose mId the stored feedback row must carry as "m_id".
     */
    private State.User alice;

    @Before
    public void setUp() {
        TestHost.reset();
        alice = TestHost.signIn("alice");
    }

    /**
     * Fires the screen's static start from the application context, then has TestHost build the
     * activity from the intent that call started; the string only labels a failed wait.
     */
    private static FeedbackActivity open() {
        FeedbackActivity.start(RuntimeEnvironment.getApplication());
        return TestHost.follow("the feedback screen");
    }

    @Test
    public void feedbackIsStoredConfirmedAndTheScreenCloses() {
        FeedbackActivity a = open();
        ((EditText) a.findViewById(R.id.content_et)).setText("任务完成后没有到账");
        ((EditText) a.findViewById(R.id.email_et)).setText("alice@example.com");
        a.findViewById(R.id.submit_btn).performClick();
        // The request's progress dialog leaves the form in place.
        assertTrue(a.findViewById(R.id.smartRefreshLayout).isShown());
        // The screen closes only after the backend answers, so this polls instead of asserting at
        // once.
        TestHost.waitFor("the screen to close", a::isFinishing);
        assertEquals("意见提交成功，谢谢您的反馈", ShadowToast.getTextOfLatestToast());
        // The backend updates its state on another thread, so it is read while holding that
        // state's monitor.
        synchronized (TestHost.server().state()) {
            Map<String, Object> stored = TestHost.server().state().feedback.get(0);
            assertEquals(alice.mId, stored.get("m_id"));
            assertEquals("任务完成后没有到账", stored.get("desc"));
            assertEquals("alice@example.com", stored.get("email"));
        }
    }

    @Test
    public void anEmptyDescriptionIsRefused() {
        FeedbackActivity a = open();
        ((EditText) a.findViewById(R.id.email_et)).setText("alice@example.com");
        a.findViewById(R.id.submit_btn).performClick();
        // The fixed 300 ms settle gives a request time to reach the backend, so the empty feedback
        // list shows that nothing was sent.
        TestHost.settle(300);
        assertEquals("您还没有输入问题描述哦", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        synchronized (TestHost.server().state()) {
            assertTrue(TestHost.server().state().feedback.isEmpty());
        }
    }
}
