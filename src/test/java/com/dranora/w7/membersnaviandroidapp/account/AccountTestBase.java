package com.dranora.w7.membersnaviandroidapp.account;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dranora.w7.membersnaviandroidapp.AppTestBase;
import com.dranora.w7.membersnaviandroidapp.R;
import com.dranora.w7.membersnaviandroidapp.activity.MainActivity;
import com.dranora.w7.membersnaviandroidapp.fragments.navihost.home.HomeFragment;

import org.robolectric.shadows.ShadowDialog;

import app.login.fragments.LoginFragment;

/** The account jobs' ways in: the app started to Home, the header's login button, the login form, dialogs. */
public abstract class AccountTestBase extends AppTestBase {

    protected MainActivity start() {
        MainActivity activity = launch();
        waitUntil("home", () -> currentScreen() instanceof HomeFragment);
        return activity;
    }

    protected <T extends Fragment> T find(Class<T> type) {
        return find(controller.get().getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.isAdded() && f.getView() != null && f.getView().isShown()) return type.cast(f);
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    protected Fragment header() {
        return controller.get().getSupportFragmentManager().findFragmentById(R.id.header_fragment);
    }

    /** Presses the header's login button and waits for the login screen. */
    protected LoginFragment openLogin() {
        header().requireView().findViewById(R.id.btn_login).performClick();
        waitUntil("login screen", () -> find(LoginFragment.class) != null);
        idle(300);
        return find(LoginFragment.class);
    }

    /** Types the ID and password and presses login. */
    protected void signIn(LoginFragment login, String id, String password) {
        View v = login.requireView();
        ((TextView) v.findViewById(R.id.actv_userid)).setText(id);
        ((TextView) v.findViewById(R.id.et_password)).setText(password);
        View button = v.findViewById(R.id.btn_login);
        assertTrue(button.isEnabled());
        button.performClick();
    }

    /** Opens login from the header and signs in; returns once the login screen has closed. */
    protected void signInThroughHeader(String id, String password) {
        LoginFragment login = openLogin();
        signIn(login, id, password);
        waitUntil("login closed", () -> find(LoginFragment.class) == null);
    }

    protected static boolean shows(View v, String text) {
        if (v == null || v.getVisibility() != View.VISIBLE) return false;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** The view with the id that is on screen (list rows repeat ids in hidden parts). */
    protected static View shownView(View v, int id) {
        if (v == null || !v.isShown()) return null;
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = shownView(((ViewGroup) v).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first web view in the fragment's views. */
    protected static android.webkit.WebView webView(View v) {
        if (v instanceof android.webkit.WebView) return (android.webkit.WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                android.webkit.WebView found = webView(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Waits until the fragment's web view has been given a page holding the text; returns the web view. */
    protected android.webkit.WebView pageShowing(Fragment fragment, String text) {
        waitUntil("a page showing " + text, () -> {
            android.webkit.WebView w = webView(fragment.getView());
            org.robolectric.shadows.ShadowWebView.LoadDataWithBaseURL page =
                    w == null ? null : org.robolectric.Shadows.shadowOf(w).getLastLoadDataWithBaseURL();
            return page != null && page.data.contains(text);
        });
        return webView(fragment.getView());
    }

    /** The last-opened shown fragment of the type (closed slide-ups stay in their containers, under newer ones). */
    protected <T extends Fragment> T newest(Class<T> type) {
        java.util.List<T> found = new java.util.ArrayList<>();
        collect(controller.get().getSupportFragmentManager(), type, found);
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    private static <T extends Fragment> void collect(FragmentManager fm, Class<T> type, java.util.List<T> found) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.isAdded() && f.getView() != null && f.getView().isShown()) found.add(type.cast(f));
            collect(f.getChildFragmentManager(), type, found);
        }
    }

    /** A main-frame request for the url, as the engine hands it to a web view client. */
    protected static android.webkit.WebResourceRequest request(String url) {
        return new android.webkit.WebResourceRequest() {
            @Override public android.net.Uri getUrl() { return android.net.Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public java.util.Map<String, String> getRequestHeaders() { return java.util.Map.of(); }
        };
    }

    /** Follows a link in the web view as a tap on it does: the page's web view client decides. */
    protected void tapLink(android.webkit.WebView w, String url) {
        android.webkit.WebViewClient client = org.robolectric.Shadows.shadowOf(w).getWebViewClient();
        if (!client.shouldOverrideUrlLoading(w, request(url))) w.loadUrl(url);
    }

    /** The status the site answers a request sent with the Cookie header with, redirects not followed. */
    protected static int siteStatus(String method, String url, String cookie) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
            c.setRequestMethod(method);
            c.setInstanceFollowRedirects(false);
            c.setRequestProperty("Cookie", cookie);
            return c.getResponseCode();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The dialog on screen that shows the text, after waiting for it. */
    protected Dialog dialogShowing(String text) {
        waitUntil("a dialog showing " + text, () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && shows(d.getWindow().getDecorView(), text);
        });
        return ShadowDialog.getLatestDialog();
    }

    protected static void press(Dialog dialog, int which) {
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(which).performClick();
    }

    /** Logs out as the member does: the other tab, the logout button at the end of its menu, OK on the confirm dialog. */
    protected void logoutFromTheOtherTab(MainActivity activity) {
        openTheOtherTab(activity);
        pressLogout(activity);
    }

    protected void openTheOtherTab(MainActivity activity) {
        activity.findViewById(R.id.btn_bottomsheet_other).performClick();
        waitUntil("other tab", () -> currentScreen() instanceof com.dranora.w7.membersnaviandroidapp.fragments.navihost.other.OtherFragment);
        android.widget.ExpandableListView menu = currentScreen().requireView().findViewById(R.id.ex_list);
        waitUntil("the menu", () -> menu.getCount() > 0);
        menu.setSelection(menu.getCount() - 1);
    }

    protected void pressLogout(MainActivity activity) {
        waitUntil("the logout button", () -> shownView(currentScreen().requireView(), R.id.btn_change_loginid) != null);
        shownView(currentScreen().requireView(), R.id.btn_change_loginid).performClick();
        press(dialogShowing(activity.getString(R.string.app_dilaog_comfirm_logout_body)), android.content.DialogInterface.BUTTON_POSITIVE);
    }
}
