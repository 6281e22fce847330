/*
 * Drives the launched main activity through its shell: the bottom tab bar, the header's login
 * area, the slide-up screens, back handling, keyboard and focus handling, and returns to the
 * foreground. Each test starts with launchToHome, which stores the activity in the field that
 * tabBar, bottomUp, header and slideUpsClosed read, so it must run before any of them. signIn
 * reaches the login screen through the header and fills in its fields. Foreground tests then
 * change the test server's member data, maintenance flag or sessions while the controller is
 * paused and stopped, resume it, and check the header's view model, the slide-up count and the
 * current screen.
 */
package com.dranora.w7.membersnaviandroidapp.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dranora.w7.membersnaviandroidapp.AppTestBase;
import com.dranora.w7.membersnaviandroidapp.R;
import com.dranora.w7.membersnaviandroidapp.activity.MainActivity;
import com.dranora.w7.membersnaviandroidapp.fragments.navihost.home.HomeFragment;
import com.dranora.w7.membersnaviandroidapp.fragments.navihost.mypage.MyPageFragment;
import com.dranora.w7.membersnaviandroidapp.fragments.navihost.other.OtherFragment;
import com.dranora.w7.membersnaviandroidapp.fragments.navihost.search.SearchFragment;
import com.dranora.w7.membersnaviandroidapp.fragments.navihost.servermaintenance.ServerMaintenanceFragment;
import com.dranora.w7.membersnaviandroidapp.fragments.parts.header.PartsHeaderFragment;

import org.junit.Test;

import java.util.List;

import app.login.fragments.LoginFragment;

public class ShellTest extends AppTestBase {

    /**
     * Set only by launchToHome; every view helper dereferences it, so calling one before
     * launchToHome throws a NullPointerException.
     */
    private MainActivity activity;

    /**
     * Returns only once the current screen is a HomeFragment, then idles a further 300 ms before
     * tests start inspecting views.
     */
    private MainActivity launchToHome() {
        activity = launch();
        waitUntil("home", () -> currentScreen() instanceof HomeFragment);
        idle(300);
        return activity;
    }

    private View tabBar() {
        return activity.findViewById(R.id.tab_menu);
    }

    /**
     * Looks the button up inside the tab bar view rather than the whole activity.
     */
    private void clickTab(int buttonId) {
        tabBar().findViewById(buttonId).performClick();
    }

    /**
     * True only for VISIBLE, so INVISIBLE and GONE both count as not shown; an id absent under
     * root makes findViewById return null and this throws.
     */
    private boolean shown(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Each tab has a selected_ indicator, and at least home also has a not_selected_ one. After
     * every click the new tab's selected indicator must show and the previous tab's must not. The
     * order home, search, other, home, my page also covers returning to a tab already visited.
     */
    @Test
    public void eachTabButtonShowsItsScreenAndIsSelected() {
        launchToHome();
        assertTrue(shown(tabBar(), R.id.selected_home));

        clickTab(R.id.btn_bottomsheet_search);
        waitUntil("search", () -> currentScreen() instanceof SearchFragment);
        assertTrue(shown(tabBar(), R.id.selected_search));
        assertFalse(shown(tabBar(), R.id.selected_home));
        assertTrue(shown(tabBar(), R.id.not_selected_home));

        clickTab(R.id.btn_bottomsheet_other);
        waitUntil("other", () -> currentScreen() instanceof OtherFragment);
        assertTrue(shown(tabBar(), R.id.selected_other));
        assertFalse(shown(tabBar(), R.id.selected_search));

        clickTab(R.id.btn_bottomsheet_home);
        waitUntil("home again", () -> currentScreen() instanceof HomeFragment);
        assertTrue(shown(tabBar(), R.id.selected_home));

        clickTab(R.id.btn_bottomsheet_mypage);
        waitUntil("my page", () -> currentScreen() instanceof MyPageFragment);
        assertTrue(shown(tabBar(), R.id.selected_mypage));
    }

    /**
     * The fragment now in the given container, or null if it holds none; used for both slide-up
     * containers, fragment_container_view and fragment_container_view2.
     */
    private Fragment bottomUp(int containerId) {
        return activity.getSupportFragmentManager().findFragmentById(containerId);
    }

    /** A closed slide-up screen stays in its container, which is hidden below the screen. */
    private boolean slideUpsClosed() {
        // Both conditions must hold: the view model's count of open slide-ups is zero and the
        // first container is GONE.
        return activity.getViewModel().openScreenCount == 0
                && activity.findViewById(R.id.fragment_container_view).getVisibility() == View.GONE;
    }

    /**
     * The cast throws ClassCastException if header_fragment ever holds another fragment type.
     */
    private PartsHeaderFragment header() {
        return (PartsHeaderFragment) activity.getSupportFragmentManager().findFragmentById(R.id.header_fragment);
    }

    /** Signs in through the header's login button and the login screen. */
    private void signIn(String id, String password, boolean keepLoggedIn) {
        // The login button is found inside the header fragment's view, not anywhere in the
        // activity.
        activity.findViewById(R.id.header_fragment).findViewById(R.id.btn_login).performClick();
        waitUntil("login screen", () -> bottomUp(R.id.fragment_container_view) instanceof LoginFragment);
        idle(300);
        // requireView throws when the fragment has no view yet, which is why the login screen is
        // waited for first.
        View login = bottomUp(R.id.fragment_container_view).requireView();
        ((TextView) login.findViewById(R.id.actv_userid)).setText(id);
        ((TextView) login.findViewById(R.id.et_password)).setText(password);
        ((android.widget.CompoundButton) login.findViewById(R.id.sw_omit)).setChecked(keepLoggedIn);
        // The sw_omit switch carries keepLoggedIn, which later decides whether a return to the
        // foreground asks the server again.
        idle(100);
        login.findViewById(R.id.btn_login).performClick();
        // Returns only after the slide-up has closed, so callers read header state after the login
        // screen is gone.
        waitUntil("login screen closed", this::slideUpsClosed);
    }

    /**
     * Before sign-in the header shows only its login label. After signing in as member01 it shows
     * the member's name, the points formatted with a thousands separator (1,200) and 300, and no
     * login label; the name fits, so only the one-line layout is visible.
     */
    @Test
    public void headerShowsTheSignedInMembersNameAndPoints() {
        launchToHome();
        View headerView = header().requireView();
        assertTrue(shown(headerView, R.id.btn_login));
        // dump wraps each visible TextView's text in brackets, so exactly this string means the
        // login button is the header's only visible text.
        assertEquals("[ログイン]", dump(headerView));

        signIn("member01", "password01", false);
        idle(300);

        // getValue is unboxed directly, so a null login state would throw here instead of failing
        // the assertion.
        assertTrue(header().getViewModel().getLoginState().getValue());
        String text = dump(headerView);
        assertTrue(text, text.contains("山田 太郎"));
        assertTrue(text, text.contains("1,200"));
        assertTrue(text, text.contains("300"));
        assertFalse(text, text.contains("ログイン"));
        assertTrue(shown(headerView, R.id.loginarea_oneline));
        assertFalse(shown(headerView, R.id.loginarea_twoline));
    }

    @Test
    public void aNameTooLongForOneLineMovesThePointsToASecondLine() {
        // 400 repeated characters make a name far too wide for the header's single line; member09
        // is added to the server before launch so that signIn can find it.
        StringBuilder name = new StringBuilder();
        for (int i = 0; i < 400; i++) name.append('長');
        server.addMember("member09", "password09", name.toString(), "0");
        launchToHome();
        signIn("member09", "password09", false);
        // The switch to the two-line layout is waited for, then the one-line layout must be
        // hidden, so the two layouts never show together.
        waitUntil("two-line header", () -> shown(header().requireView(), R.id.loginarea_twoline));
        assertFalse(shown(header().requireView(), R.id.loginarea_oneline));
    }

    /**
     * Tapping resol_clickarea_1 in the signed-in header opens my page, and the tab bar follows:
     * its selection moves from home to my page, though no tab was clicked.
     */
    @Test
    public void headerPointAreaOpensMyPageAndSelectsItsTab() {
        launchToHome();
        signIn("member01", "password01", false);
        idle(300);
        header().requireView().findViewById(R.id.resol_clickarea_1).performClick();
        waitUntil("my page", () -> currentScreen() instanceof MyPageFragment);
        assertTrue(shown(tabBar(), R.id.selected_mypage));
        assertFalse(shown(tabBar(), R.id.selected_home));
    }

    /**
     * With keep-logged-in on, setting member01's loginFlg to "2" on the server makes the next
     * return to the foreground put PartsMemberConfirmFragment in the first slide-up container as
     * the only open slide-up.
     */
    @Test
    public void foregroundWithLoginFlagTwoShowsTheMemberConfirmScreenOnce() {
        launchToHome();
        signIn("member01", "password01", true);
        idle(300);
        server.member("member01").loginFlg = "2";
        controller.pause().stop();
        controller.restart().resume();
        waitUntil("member confirm screen",
                () -> bottomUp(R.id.fragment_container_view) instanceof app.memberconfirm.PartsMemberConfirmFragment
                        && activity.getViewModel().openScreenCount == 1);

        // While it shows, a return to the foreground neither reloads the page under it nor stacks another confirmation.
        idle(1000);
        // The home tab's web fragment's root view is cast directly to a WebView.
        android.webkit.WebView page = (android.webkit.WebView) ((HomeFragment) currentScreen()).getWebFragment().requireView();
        // Keeps the object recorded for the page's last loadDataWithBaseURL call, so that any
        // later load would replace it.
        Object loaded = org.robolectric.Shadows.shadowOf(page).getLastLoadDataWithBaseURL();
        controller.pause().stop();
        controller.restart().resume();
        idle(1500);
        // assertSame on the recorded object shows that the page made no new load during the second
        // return, and openScreenCount still being 1 shows that no second confirmation was stacked.
        assertSame(loaded, org.robolectric.Shadows.shadowOf(page).getLastLoadDataWithBaseURL());
        assertEquals(1, activity.getViewModel().openScreenCount);
    }

    /**
     * Runs the same scenario with keep-logged-in on and off, since the two take different paths on
     * return, as the helper's comment says.
     */
    @Test
    public void maintenanceBegunInTheBackgroundShowsTheMaintenanceScreenOnceWithKeepLoggedIn() {
        returnDuringMaintenance(true);
    }

    @Test
    public void maintenanceBegunInTheBackgroundShowsTheMaintenanceScreenOnceWithoutKeepLoggedIn() {
        returnDuringMaintenance(false);
    }

    /** Keep-logged-in asks the server for the session on return; without it, the tab's page is reloaded. */
    private void returnDuringMaintenance(boolean keepLoggedIn) {
        // Maintenance is switched on only while the activity is stopped, so the maintenance answer
        // is first met on the return to the foreground.
        launchToHome();
        signIn("member01", "password01", keepLoggedIn);
        idle(300);
        // Taken before the background cycle and compared with an empty list at the end.
        List<Throwable> errors = mainThreadErrors();
        controller.pause().stop();
        server.setMaintenance(true);
        controller.start().resume();
        waitUntil("maintenance screen", () -> currentScreen() instanceof ServerMaintenanceFragment);
        // The same fragment instance must still be current 3 s later; a screen shown twice would
        // be a new instance and fail assertSame. No slide-up may be open over it.
        Fragment shown = currentScreen();
        idle(3000);
        assertSame(shown, currentScreen());
        assertEquals(0, activity.getViewModel().openScreenCount);
        assertEquals(List.of(), errors);
    }

    /**
     * Without keep-logged-in a return to the foreground sends no request: the server's point
     * change to 4321 never reaches the header, which still shows 1200 and stays signed in after
     * 1.5 s.
     */
    @Test
    public void foregroundWithoutKeepLoggedInDoesNotAskTheServer() {
        launchToHome();
        signIn("member01", "password01", false);
        idle(300);
        server.member("member01").resolPoint = 4321;
        controller.pause().stop();
        controller.start().resume();
        idle(1500);
        assertEquals(Integer.valueOf(1200), header().getViewModel().getResolPoint().getValue());
        assertTrue(header().getViewModel().getLoginState().getValue());
    }

    /**
     * A return while the window lacks focus holds off the refresh: after 1 s the header still
     * shows 1200. Only onWindowFocusChanged(true) lets it fetch the server's new 4321.
     */
    @Test
    public void foregroundWhileTheWindowHasLostFocusWaitsForTheFocus() {
        launchToHome();
        signIn("member01", "password01", true);
        idle(300);
        server.member("member01").resolPoint = 4321;
        activity.onWindowFocusChanged(false);
        controller.pause().stop();
        controller.start().resume();
        idle(1000);
        assertEquals(Integer.valueOf(1200), header().getViewModel().getResolPoint().getValue());

        activity.onWindowFocusChanged(true);
        waitUntil("header refreshed", () -> Integer.valueOf(4321).equals(header().getViewModel().getResolPoint().getValue()));
    }

    /**
     * When the server has ended every session, a return with keep-logged-in shows an
     * AlertCommonDialog carrying the server's expiry message.
     */
    @Test
    public void foregroundWithAnEndedSessionShowsTheServersMessage() {
        launchToHome();
        signIn("member01", "password01", true);
        idle(300);
        server.expireSessions();
        controller.pause().stop();
        controller.start().resume();
        // Searches the activity's own fragment manager, not a screen's child manager as
        // StartupTest does.
        waitUntil("error dialog", () -> activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof app.dialog.alert.AlertCommonDialog && messageOf((app.dialog.alert.AlertCommonDialog) f)
                        .contains("ログインの有効期限が切れました")));
    }

    /**
     * With keep-logged-in on, a return to the foreground fetches the session again: the header's
     * points move from 1200 to the server's new 4321, and the visible text shows it formatted as
     * 4,321.
     */
    @Test
    public void comingBackToTheForegroundRefreshesTheSessionAndHeader() {
        launchToHome();
        signIn("member01", "password01", true);
        idle(300);
        assertEquals(Integer.valueOf(1200), header().getViewModel().getResolPoint().getValue());

        server.member("member01").resolPoint = 4321;
        controller.pause().stop();
        idle(100);
        controller.start().resume();
        waitUntil("header refreshed", () -> Integer.valueOf(4321).equals(header().getViewModel().getResolPoint().getValue()));
        idle(300);
        assertTrue(dump(header().requireView()).contains("4,321"));
    }

    /**
     * Returns an empty string while the dialog is not yet created, not showing, or lacks a
     * standard message view, so a wait condition that calls it keeps polling instead of throwing.
     */
    private static String messageOf(androidx.fragment.app.DialogFragment dialog) {
        if (dialog.getDialog() == null || !dialog.getDialog().isShowing()) return "";
        TextView message = dialog.getDialog().findViewById(android.R.id.message);
        return message == null ? "" : message.getText().toString();
    }

    /**
     * Gives the visible text of a view tree as one string, for instance "[ログイン]" for a header
     * whose only visible text is the login button's label.
     */
    private static String dump(View v) {
        StringBuilder b = new StringBuilder();
        dump(v, b);
        return b.toString();
    }

    private static void dump(View v, StringBuilder b) {
        // A view that is not VISIBLE prunes its whole subtree, so text inside a hidden layout
        // never appears in the dump.
        if (v.getVisibility() != View.VISIBLE) return;
        // Buttons are TextViews, so their labels are included; a ViewGroup's children are then
        // visited depth-first, in child order.
        if (v instanceof TextView) b.append('[').append(((TextView) v).getText()).append(']');
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), b);
        }
    }

    /**
     * When open, the login slide-up's container is VISIBLE at translationY 0, with the fade area
     * VISIBLE at alpha 0.5. Back closes it: the count returns to 0, the container and fade area
     * become GONE, and home stays the current screen.
     */
    @Test
    public void slideUpScreenOpensAndClosesWithBack() {
        launchToHome();
        activity.findViewById(R.id.header_fragment).findViewById(R.id.btn_login).performClick();
        waitUntil("login screen", () -> bottomUp(R.id.fragment_container_view) instanceof LoginFragment);
        idle(400);
        assertEquals(1, activity.getViewModel().openScreenCount);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fragment_container_view).getVisibility());
        assertEquals(0f, activity.findViewById(R.id.fragment_container_view).getTranslationY(), 0.01f);
        View fade = activity.findViewById(R.id.fragment_container_fade_area);
        assertEquals(View.VISIBLE, fade.getVisibility());
        assertEquals(0.5f, fade.getAlpha(), 0.01f);

        activity.onBackPressed();
        waitUntil("login screen closed", this::slideUpsClosed);
        idle(400);
        assertEquals(0, activity.getViewModel().openScreenCount);
        assertEquals(View.GONE, activity.findViewById(R.id.fragment_container_view).getVisibility());
        assertEquals(View.GONE, fade.getVisibility());
        assertTrue(currentScreen() instanceof HomeFragment);
    }

    /**
     * Two history entries pushed on the Robolectric shadow give the home page a page to go back
     * to. The first back moves back in that history and keeps the app open; the second, with no
     * history left, finishes the activity.
     */
    @Test
    public void backGoesBackInTheTabsWebPageBeforeLeavingTheApp() {
        launchToHome();
        android.webkit.WebView web = null;
        // Looks among home's child fragments for the PartsWebViewFragment; if none is found, web
        // stays null and shadowOf fails.
        for (Fragment f : currentScreen().getChildFragmentManager().getFragments()) {
            if (f instanceof com.dranora.w7.membersnaviandroidapp.fragments.parts.webview.PartsWebViewFragment) {
                web = findWebView(f.requireView());
            }
        }
        org.robolectric.shadows.ShadowWebView shadow = org.robolectric.Shadows.shadowOf(web);
        shadow.pushEntryToHistory(server.baseUrl() + "appTopView.html");
        shadow.pushEntryToHistory(server.baseUrl() + "news/");
        assertTrue(web.canGoBack());

        activity.onBackPressed();
        idle(100);
        assertFalse(web.canGoBack());
        assertFalse(activity.isFinishing());
        assertTrue(currentScreen() instanceof HomeFragment);

        activity.onBackPressed();
        idle(100);
        assertTrue(activity.isFinishing());
    }

    /**
     * Depth-first search returning the first WebView found, or null when the tree holds none.
     */
    private static android.webkit.WebView findWebView(View v) {
        if (v instanceof android.webkit.WebView) return (android.webkit.WebView) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                android.webkit.WebView w = findWebView(g.getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    /**
     * The login screen, opened from the activity's header, goes into the first container; its
     * help, opened from the login screen, goes into the second. Both count in one stack of 2, and
     * back closes the help first, leaving login visible, then closes login.
     */
    @Test
    public void slideUpsFromActivityAndScreenShareOneStackAndBackClosesTheTopFirst() {
        launchToHome();
        activity.findViewById(R.id.header_fragment).findViewById(R.id.btn_login).performClick();
        waitUntil("login screen", () -> bottomUp(R.id.fragment_container_view) instanceof LoginFragment);
        idle(400);
        bottomUp(R.id.fragment_container_view).requireView().findViewById(R.id.btn_howto_login).performClick();
        waitUntil("login help", () -> bottomUp(R.id.fragment_container_view2) instanceof app.login.faq.PartsLoginFaqFragment);
        idle(400);
        assertEquals(2, activity.getViewModel().openScreenCount);

        activity.onBackPressed();
        waitUntil("help closed", () -> activity.getViewModel().openScreenCount == 1
                && activity.findViewById(R.id.fragment_container_view2).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fragment_container_view).getVisibility());

        activity.onBackPressed();
        waitUntil("login closed", this::slideUpsClosed);
    }

    /**
     * Shrinking the root layout by 300 px is taken as the keyboard opening and hides the tab bar;
     * restoring MATCH_PARENT brings it back.
     */
    @Test
    public void theKeyboardHidesTheTabBarAndItComesBackWhenItCloses() {
        launchToHome();
        View root = activity.getBinding().rootLayout;
        // Needs the root already laid out: a height of 0 would give a negative layout height, and
        // negative values are LayoutParams' special constants.
        int height = root.getHeight();
        root.getLayoutParams().height = height - 300;
        root.requestLayout();
        waitUntil("tab bar hidden", () -> tabBar().getVisibility() == View.GONE);

        root.getLayoutParams().height = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
        root.requestLayout();
        waitUntil("tab bar shown", () -> tabBar().getVisibility() == View.VISIBLE);
    }

    /**
     * A touch dispatched to the activity at (5, 5) takes the focus off the login screen's user ID
     * field.
     */
    @Test
    public void aTouchTakesTheFocusOffTheLoginInputs() {
        launchToHome();
        activity.findViewById(R.id.header_fragment).findViewById(R.id.btn_login).performClick();
        waitUntil("login screen", () -> bottomUp(R.id.fragment_container_view) instanceof LoginFragment);
        idle(400);
        View login = bottomUp(R.id.fragment_container_view).requireView();
        View input = login.findViewById(R.id.actv_userid);
        input.requestFocus();
        assertTrue(input.hasFocus());
        long now = android.os.SystemClock.uptimeMillis();
        // MotionEvent.obtain takes downTime, eventTime, action, x, y and metaState; only
        // ACTION_DOWN is sent, with no following up event.
        activity.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
        idle(100);
        assertFalse(input.hasFocus());
    }
}
