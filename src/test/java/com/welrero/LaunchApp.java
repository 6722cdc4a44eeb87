package com.welrero;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * "Starts the app": the backend stand-in on 127.0.0.1, then the manifest's launcher activity under
 * Robolectric; follows the screens the app opens until it settles, prints the visible texts of the
 * screen it reaches and writes target/screenshots/launcher.png.
 * Run with: mvn -q test-compile exec:exec@run-app (a plain `mvn test` skips it: its name does not end in Test).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        TestHost.reset();
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = TestHost.launch(intent);
        for (Intent next; ; ) {
            TestHost.settle(1500);
            next = TestHost.nextStarted();
            if (next == null) {
                break;
            }
            activity = TestHost.launch(next);
        }
        System.out.println("Application: " + context.getClass().getName());
        System.out.println("Screen: " + activity.getClass().getName());
        System.out.println("Visible texts:");
        for (String t : TestHost.visibleTexts(activity)) {
            System.out.println("  " + t);
        }
        File png = TestHost.png(activity, "launcher");
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(LaunchApp.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
