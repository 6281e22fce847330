/*
 * Runs start-up as the user meets it, with the full app against the test server: splash to home,
 * waiting for a late push token, auto-login with stored credentials, the maintenance screen, the
 * offline dialog and its retry, the access-control failure fallback, and a refused stored login.
 * Each test seeds the app's own preference repository through prefs() before launch, then waits
 * for a screen or dialog. Dialogs are looked up in the current screen's child fragment manager
 * under their class's simple name. Tests that stop the shared server start a replacement on port
 * 18080 and assign it back to the server field.
 */
package com.dranora.w7.membersnaviandroidapp.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Process;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.dranora.w7.membersnaviandroidapp.AppTestBase;
import com.dranora.w7.membersnaviandroidapp.R;
import com.dranora.w7.membersnaviandroidapp.activity.MainActivity;
import com.dranora.w7.membersnaviandroidapp.data.source.sharedpreference.SharedPreferenceRepository;
import com.dranora.w7.membersnaviandroidapp.data.source.sharedpreference.models.AccessControl;
import com.dranora.w7.membersnaviandroidapp.fragments.navihost.home.HomeFragment;
import com.dranora.w7.membersnaviandroidapp.fragments.navihost.servermaintenance.ServerMaintenanceFragment;
import com.dranora.w7.membersnaviandroidapp.fragments.navihost.splash.SplashFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowWebView;

import apiserver.StubApiServer;
import app.base.ApplicationComponentImpl;
import app.dialog.alert.AlertCommonDialog;
import app.dialog.network.DialogFactory;
import app.dialogs.AlertCriticalErrorDialog;
import com.sun.net.httpserver.HttpServer;
import dagger.hilt.internal.GeneratedComponentManager;
import kotlin.Triple;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Start-up as the user meets it: splash, auto-login, maintenance screen, offline. */
public class StartupTest extends AppTestBase {

    /** The app's own preference store (the singleton its screens and HTTP repository use). */
    private static SharedPreferenceRepository prefs() {
        // The cast only works when the running application is Hilt's generated one; the repository
        // comes from the same provider the app's code is given.
        GeneratedComponentManager<?> app = (GeneratedComponentManager<?>) RuntimeEnvironment.getApplication();
        return ((ApplicationComponentImpl) app.generatedComponent()).sharedPreferenceRepository.get();
    }

    /** Stores an ID and password with keep-logged-in on, as the login screen does. */
    private static void storeLogin(String id, String password) {
        // Each call goes back through prefs(), so all three values land in the one store the
        // splash reads.
        prefs().putUserId(id);
        prefs().putPassword(password);
        prefs().putOmitTheInput(true);
    }

    /**
     * Splash is held for at least 2 s, measured on the uptime clock from before launch. The access
     * control fetched from the server is stored, with its first browser URL under shop/. Home gets
     * isRegisterNow false, and with keep-logged-in off no auto-login runs, so no cookies are
     * stored.
     */
    @Test
    public void splashReachesHomeAndStoresTheAccessControl() {
        // An ID and password stored with keep-logged-in off.
        prefs().putUserId("member01");
        prefs().putPassword("password01");
        prefs().putOmitTheInput(false);
        long start = SystemClock.uptimeMillis();
        launch();
        waitUntil("home", () -> currentScreen() instanceof HomeFragment);
        assertTrue("splash shows at least 2 s", SystemClock.uptimeMillis() - start >= 2000);

        AccessControl accessControl = prefs().getAccessControl();
        assertNotNull(accessControl);
        assertEquals(server.baseUrl() + "shop/", accessControl.getBrowser().get(0).getUrl());
        assertFalse(currentScreen().requireArguments().getBoolean("isRegisterNow"));
        assertNull("nobody signed in", prefs().getCookies());
    }

    @Test
    public void splashWaitsForAPushTokenThatArrivesLate() {
        // Builds the activity itself with setup() instead of calling launch(), and delivers the
        // push token only later, with deliverPushToken.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle(400);
        // 400 ms in, nothing has been fetched and the splash is still showing, so the fetch waits
        // for the token.
        assertNull("nothing fetched before the token", prefs().getAccessControl());
        assertTrue(currentScreen() instanceof SplashFragment);

        deliverPushToken();
        waitUntil("home", () -> currentScreen() instanceof HomeFragment);
        assertNotNull(prefs().getAccessControl());
    }

    /**
     * Stored credentials with keep-logged-in on sign in during the splash. For member02, home
     * receives isRegisterNow true and isConfirmNow false. All three cookies come back non-empty,
     * and the server accepts them as a live session for that member.
     */
    @Test
    public void autoLoginSignsInWithTheStoredCredentials() {
        storeLogin("member02", "password02");
        launch();
        waitUntil("home", () -> currentScreen() instanceof HomeFragment);

        // member02 must first register (LoginFLG 1): home is told so.
        assertTrue(currentScreen().requireArguments().getBoolean("isRegisterNow"));
        assertFalse(currentScreen().requireArguments().getBoolean("isConfirmNow"));
        // The session cookies the server issued were stored, and the server knows them.
        Triple<String, String, String> cookies = prefs().getCookies();
        assertNotNull(cookies);
        assertFalse(cookies.getFirst().isEmpty() || cookies.getSecond().isEmpty() || cookies.getThird().isEmpty());
        assertTrue(sessionIsLive("member02", "password02", cookies));
    }

    /**
     * A maintenance answer at start leads to the maintenance screen, whose WebView is loaded
     * through loadDataWithBaseURL with the maintenance text. The tab bar is GONE, back neither
     * leaves the screen nor finishes the activity, and stopping the activity kills the process.
     */
    @Test
    public void maintenanceAnswerLeadsToTheMaintenanceScreen() {
        storeLogin("member01", "password01");
        server.setMaintenance(true);
        launch();
        waitUntil("maintenance screen", () -> currentScreen() instanceof ServerMaintenanceFragment);

        Fragment screen = currentScreen();
        // The screen's view may not exist yet, or may not have loaded, so each case returns false
        // and the wait keeps polling.
        waitUntil("the maintenance page", () -> {
            WebView web = webView(screen.getView());
            ShadowWebView.LoadDataWithBaseURL page = web == null ? null : shadowOf(web).getLastLoadDataWithBaseURL();
            return page != null && page.data.contains("ただいまシステムメンテナンス中です");
        });
        View tabMenu = controller.get().findViewById(R.id.tab_menu);
        assertEquals(View.GONE, tabMenu.getVisibility());
        controller.get().onBackPressed();
        idle(300);
        assertTrue("back is locked", currentScreen() instanceof ServerMaintenanceFragment);
        assertFalse(controller.get().isFinishing());

        // Leaving the foreground on this screen ends the process, so the next start checks again.
        ShadowProcess.clearKilledProcesses();
        controller.pause().stop();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    /**
     * With the server down, the splash shows the DialogFactory offline dialog and stays on screen
     * behind it. A new server is started on port 18080 before OK is pressed, so the splash run
     * that OK restarts reaches it and goes on to home.
     */
    @Test
    public void serverDownShowsTheOfflineDialogAndOkTriesAgain() {
        server.stop();
        launch();
        waitUntil("offline dialog", () -> dialogOnScreen(DialogFactory.class) != null);

        Dialog dialog = dialogOnScreen(DialogFactory.class).getDialog();
        assertTrue(dialog.isShowing());
        assertTrue(currentScreen() instanceof SplashFragment);
        server = StubApiServer.start(18080);
        // OK starts the splash again, which now reaches the server.
        ((AlertDialog) dialog).getButton(Dialog.BUTTON_POSITIVE).performClick();
        waitUntil("home", () -> currentScreen() instanceof HomeFragment);
    }

    /**
     * After an offline start, 2.1 s pass (more than the splash's 2 s minimum) and the server comes
     * back. Recreating the activity makes the new splash run its start-up again from the beginning
     * and reach home.
     */
    @Test
    public void aSplashRecreatedAfterAnOfflineStartRunsAgainAndReachesHome() {
        server.stop();
        launch();
        waitUntil("offline dialog", () -> dialogOnScreen(DialogFactory.class) != null);
        idle(2100);
        server = StubApiServer.start(18080);
        controller.recreate();
        waitUntil("home", () -> currentScreen() instanceof HomeFragment);
    }

    @Test
    public void accessControlServerErrorFallsBackToTheStoredCopyElseShowsTheCriticalError() throws IOException {
        server.stop();
        // Binds 18080 itself and answers every path with 503 and no body (length -1), so the
        // access-control fetch fails without a stored copy to fall back on.
        HttpServer failing = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 18080), 0);
        failing.createContext("/", exchange -> {
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
        });
        failing.start();
        try {
            launch();
            // With no stored copy, the critical error dialog appears. OK closes the dialog but
            // leaves the splash in place.
            waitUntil("critical error dialog", () -> dialogOnScreen(AlertCriticalErrorDialog.class) != null);
            AlertDialog dialog = (AlertDialog) dialogOnScreen(AlertCriticalErrorDialog.class).getDialog();
            dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
            idle(300);
            assertNull("OK reaches the dialog's callback, which closes it", dialogOnScreen(AlertCriticalErrorDialog.class));
            assertTrue(currentScreen() instanceof SplashFragment);
            controller.pause().stop();

            // With a copy stored by an earlier start, the splash goes on to home.
            prefs().putAccessControl(new AccessControl(List.of(), List.of(), List.of(), List.of()));
            launch();
            waitUntil("home", () -> currentScreen() instanceof HomeFragment);
        } finally {
            // Stops the 503 server with no delay even if an assertion fails; the shared server
            // field still holds the server stopped at the start of the test.
            failing.stop(0);
        }
    }

    /**
     * A stored login the server refuses shows the server's own message in an AlertCommonDialog
     * over the splash; its OK finishes the activity.
     */
    @Test
    public void refusedStoredLoginShowsTheServerMessageAndOkClosesTheApp() {
        storeLogin("member01", "wrong-password");
        launch();
        waitUntil("server message dialog", () -> dialogOnScreen(AlertCommonDialog.class) != null);

        AlertDialog dialog = (AlertDialog) dialogOnScreen(AlertCommonDialog.class).getDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals("IDまたはパスワードが正しくありません。", message.getText().toString());
        assertTrue(currentScreen() instanceof SplashFragment);
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle(300);
        assertTrue(controller.get().isFinishing());
    }

    /** Asks the server's LoginSession whether the cookies name member's live session. */
    private boolean sessionIsLive(String id, String password, Triple<String, String, String> cookies) {
        // The Cookie header sends the triple in the order first _w_sk, second _w_ssk, third
        // _w_psk, the order in which the store returns them. The ID and password go in the POST
        // form.
        Request request = new Request.Builder().url(server.baseUrl() + "appapi/v3/LoginSession")
                .header("Cookie", "_w_sk=" + cookies.getFirst() + "; _w_ssk=" + cookies.getSecond()
                        + "; _w_psk=" + cookies.getThird())
                .post(new FormBody.Builder().add("ID", id).add("PW", password).build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // The session counts as live only if the body contains a ResponseCode of 000000.
            return response.body().string().contains("\"ResponseCode\":\"000000\"");
        } catch (IOException e) {
            // The IOException becomes an AssertionError, so a network failure fails the test.
            throw new AssertionError(e);
        }
    }

    /**
     * A null view or a non-group ends the search at once, since instanceof is false for null; this
     * lets a screen whose view is not created yet return null. Otherwise children are searched
     * depth-first.
     */
    private static WebView webView(View v) {
        if (v instanceof WebView) return (WebView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** The dialog of that class the current screen shows, or null. */
    private DialogFragment dialogOnScreen(Class<? extends DialogFragment> type) {
        // Returns null when there is no current screen, when its child manager has no fragment
        // tagged with the class's simple name, or when that fragment's dialog is not created yet,
        // so a wait on it keeps polling.
        Fragment screen = currentScreen();
        if (screen == null) return null;
        Fragment f = screen.getChildFragmentManager().findFragmentByTag(type.getSimpleName());
        return f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null ? (DialogFragment) f : null;
    }
}
