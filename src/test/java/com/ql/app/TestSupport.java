package com.ql.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;

import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import apistub.ApiStub;

/**
 * Drives the app's own start-up and login against the stub server, whose replies arrive on the
 * main looper. RetrofitHelper keeps the address that it reads first, so every test class extends
 * this one, which starts the server before any test runs.
 */
public class TestSupport {
    protected static String server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = ApiStub.start();
    }

    /** Runs the main looper until done holds, for 20 seconds at most. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /** Starts the manifest's launcher activity and waits until it finishes; returns the intent it started. */
    static Intent launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent start = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> type = Class.forName(start.getComponent().getClassName()).asSubclass(Activity.class);
        Activity launcher = Robolectric.buildActivity(type, start).setup().get();
        await(launcher::isFinishing);
        return shadowOf(launcher).getNextStartedActivity();
    }

    /** Checks that intent starts page, starts it, and returns the url that its WebView shows. */
    static String shownUrl(Class<? extends Activity> page, Intent intent) {
        assertEquals(page.getName(), intent.getComponent().getClassName());
        Activity shown = Robolectric.buildActivity(page, intent).setup().get();
        return shadowOf((WebView) shown.findViewById(R.id.webVIew)).getLastLoadedUrl();
    }

    /** Types mobile and taps login; returns the login screen. */
    static LoginActivity login(String mobile) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.mobile)).setText(mobile);
        login.findViewById(R.id.login).performClick();
        return login;
    }
}
