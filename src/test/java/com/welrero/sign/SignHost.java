package com.welrero.sign;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.welrero.TestHost;
import com.welrero.mvp.model.UserInfo;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** The sign-in tests' helpers: taps as a user makes them, and the part other screens of the app play towards the stand-in. */
final class SignHost {

    private SignHost() {
    }

    /** Taps the view after a pause (the screens ignore a second tap within 500 ms) and lets the answers come in. */
    static void tap(View v) {
        TestHost.advance(600);
        assertTrue(v.performClick());
        TestHost.settle(100);
    }

    /** Pulls the refresh layout down from its middle, as a finger would. */
    static void pullDown(View layout) {
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f, y = layout.getHeight() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + 60 * i, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + 600, 0));
        TestHost.settle(100);
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View v, int id) {
        return String.valueOf(((TextView) v.findViewById(id)).getText());
    }

    /** What another screen of the app sends (a task's own page, the home task dialog): one form POST as the signed-in user. */
    static void post(String path, String... kv) {
        StringBuilder body = new StringBuilder("api_token=" + UserInfo.getUserInfo().getToken());
        for (int i = 0; i + 1 < kv.length; i += 2) {
            body.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], StandardCharsets.UTF_8));
        }
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(TestHost.server().baseUrl() + path).openConnection(Proxy.NO_PROXY);
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                String answer = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                if (!answer.replace(" ", "").contains("\"code\":\"0\"")) {
                    throw new AssertionError(path + " refused: " + answer);
                }
            }
        } catch (IOException e) {
            throw new AssertionError(path, e);
        }
    }
}
