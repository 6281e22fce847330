package com.dranora.w7.membersnaviandroidapp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.CookieManager;

import androidx.fragment.app.Fragment;

import com.dranora.w7.membersnaviandroidapp.activity.MainActivity;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import apiserver.StubApiServer;

/**
 * Runs the app as a user meets it: the members' API stand-in server on 127.0.0.1:18080 (the app's
 * fourbs_api_base_url), a push token delivered to the app's messaging service as the device's Firebase SDK
 * does at first launch, then MainActivity launched from MembersNaviApplication.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = PageLoadingWebView.class)
public abstract class AppTestBase {

    protected StubApiServer server;
    protected ActivityController<MainActivity> controller;

    @Before
    public void startServer() throws Exception {
        // The web view's cookie store outlives a test under Robolectric: each test starts as a fresh install.
        CookieManager.getInstance().removeAllCookies(null);
        // So do the app's statics, which a new process starts afresh: Home's first showing is once a process.
        com.dranora.w7.membersnaviandroidapp.fragments.navihost.home.HomeFragment.Companion.setFirstShow(true);
        server = StubApiServer.start(18080);
    }

    @After
    public void stopServer() {
        // The app of a finished test must not act on in the next one.
        if (controller != null && !controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
        server.stop();
        Thread.currentThread().setUncaughtExceptionHandler(null);
    }

    /** Collects what the app's main-thread coroutines throw, which would otherwise only be printed. */
    protected List<Throwable> mainThreadErrors() {
        List<Throwable> errors = new CopyOnWriteArrayList<>();
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> errors.add(error));
        return errors;
    }

    protected void deliverPushToken() {
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get()
                .onNewToken(FirebaseMessaging.getInstance().getToken().getResult());
    }

    /** Delivers the push token and launches the app. */
    protected MainActivity launch() {
        deliverPushToken();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    /** Runs the main looper, with real time passing for the app's background HTTP calls. */
    protected void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while (System.currentTimeMillis() < end);
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    protected void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            idle(50);
        }
    }

    /** The screen shown in the nav host. */
    protected Fragment currentScreen() {
        Fragment host = controller.get().getSupportFragmentManager().getPrimaryNavigationFragment();
        return host == null || host.getChildFragmentManager().getFragments().isEmpty()
                ? null : host.getChildFragmentManager().getFragments().get(0);
    }
}
