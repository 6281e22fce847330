/*
 * Runs the app end to end as a JUnit test, either under a test runner or through main, which runs
 * the class with JUnitCore. The stub server starts first and is stopped in finally, so the port is
 * freed even when launch or drawing throws. In between, the test delivers a push token, sets up
 * MainActivity, and pumps the main looper in 100 ms steps with real sleeps. It then walks the
 * visible fragment tree and draws the decor view into a bitmap.
 */
package com.dranora.w7.membersnaviandroidapp;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dranora.w7.membersnaviandroidapp.activity.MainActivity;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import apiserver.StubApiServer;

/**
 * The README's run command: starts the members' API stand-in server on 127.0.0.1:18080, launches the app under
 * Robolectric as Android would (MembersNaviApplication, then MainActivity), runs the main looper for
 * -Drun.seconds (default 8), prints the screens it shows and saves a PNG of the window to -Drun.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppRun.class);
        // Prints the stack trace of each failure, since the process exits right after.
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Exit status is 0 only when no failure was reported, and 1 otherwise.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        StubApiServer server = StubApiServer.start(18080);
        try {
            // As the device's Firebase SDK does at first launch: the app's messaging service gets a new token.
            Robolectric.buildService(MyFirebaseMessagingService.class).create().get()
                    .onNewToken(FirebaseMessaging.getInstance().getToken().getResult());
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Sets a wall-clock deadline: with no -Drun.seconds the value is 8, giving 8000 ms, so
            // at most about 80 passes of at least 100 ms each.
            long end = System.currentTimeMillis() + 1000L * Long.getLong("run.seconds", 8);
            while (System.currentTimeMillis() < end) {
                // idleFor advances the looper clock and runs due tasks; the real sleep that
                // follows gives background threads, such as HTTP calls to the stub server, time to
                // progress.
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(100);
            }
            System.out.println("Screens shown:");
            printScreens(activity.getSupportFragmentManager(), "  ");
            View root = activity.getWindow().getDecorView();
            // Uses the decor view's laid-out size from setup(); NATIVE graphics mode makes the
            // draw produce real pixels.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File(System.getProperty("run.png", "target/screen.png"));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    private static void printScreens(FragmentManager manager, String indent) {
        for (Fragment fragment : manager.getFragments()) {
            // Prints only visible fragments, indenting two more spaces per child level, so hidden
            // fragments and their whole subtrees are skipped.
            if (fragment.isVisible()) {
                System.out.println(indent + fragment.getClass().getSimpleName());
                printScreens(fragment.getChildFragmentManager(), indent + "  ");
            }
        }
    }
}
