/*
 * Walks the three help routes from the login screen. The first is the FAQ fragment and back again.
 * The second is the guide and FAQ pages in a full-screen web dialog. The third is the password
 * reminder, whose close button also closes login. The helper finds the dialog by tag in login's
 * parent fragment manager, reads the URL its web view last loaded, and closes the dialog before
 * returning, so the second call starts with no dialog left.
 */
package com.dranora.w7.membersnaviandroidapp.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.DialogFragment;

import com.dranora.w7.membersnaviandroidapp.R;

import org.junit.Test;
import org.robolectric.Shadows;

import app.login.faq.PartsLoginFaqFragment;
import app.login.fragments.LoginFragment;
import app.password.PartsPasswordConfirmationFragment;
import ui.fullscreenweb.FullScreenWebViewDialog;

public class LoginHelpTest extends AccountTestBase {

    @Test
    public void loginHelpShowsTheFaqTheGuideAndPasswordConfirmation() {
        start();
        LoginFragment login = openLogin();

        // how to log in: the FAQ screen; its back button returns to login
        login.requireView().findViewById(R.id.btn_howto_login).performClick();
        waitUntil("the FAQ screen", () -> find(PartsLoginFaqFragment.class) != null);
        PartsLoginFaqFragment faq = find(PartsLoginFaqFragment.class);
        // Polls because the question text need not be on screen yet when the fragment is first
        // found.
        waitUntil("a question", () -> shows(faq.requireView(), "ログインIDとは何ですか？"));
        shownView(faq.requireView(), R.id.btn_back).performClick();
        waitUntil("FAQ closed", () -> find(PartsLoginFaqFragment.class) == null);
        assertNotNull("login stays", find(LoginFragment.class));

        // the guide and FAQ pages open full screen
        assertEquals(server.baseUrl() + "guide/index_d.html", fullScreenPageFrom(login, R.id.btnInfo));
        assertEquals(server.baseUrl() + "faq/", fullScreenPageFrom(login, R.id.btnFaq));

        // forgot the password: the reminder page; its close button closes login as well
        login.requireView().findViewById(R.id.btnForgetPassword).performClick();
        waitUntil("password confirmation", () -> find(PartsPasswordConfirmationFragment.class) != null);
        PartsPasswordConfirmationFragment password = find(PartsPasswordConfirmationFragment.class);
        // pageShowing waits for HTML handed over through loadDataWithBaseURL, not for a loadUrl.
        pageShowing(password, "パスワード再設定");
        shownView(password.requireView(), R.id.btn_close).performClick();
        // Both must go: the reminder's close takes login down with it.
        waitUntil("password confirmation and login closed",
                () -> find(PartsPasswordConfirmationFragment.class) == null && find(LoginFragment.class) == null);
    }

    /** Presses the button, returns the page the full-screen web dialog loads and closes the dialog. */
    private String fullScreenPageFrom(LoginFragment login, int button) {
        login.requireView().findViewById(button).performClick();
        // Waits for both the fragment and its Dialog, because getDialog stays null until the
        // dialog fragment has created its dialog.
        waitUntil("the full-screen page", () -> login.getParentFragmentManager().findFragmentByTag("FullScreenWebViewDialog") != null
                && ((DialogFragment) login.getParentFragmentManager().findFragmentByTag("FullScreenWebViewDialog")).getDialog() != null);
        FullScreenWebViewDialog dialog = (FullScreenWebViewDialog) login.getParentFragmentManager().findFragmentByTag("FullScreenWebViewDialog");
        // Reads the last URL given to loadUrl from the web view's shadow.
        String url = Shadows.shadowOf(webView(dialog.getDialog().getWindow().getDecorView())).getLastLoadedUrl();
        dialog.getDialog().getWindow().getDecorView().findViewById(R.id.btn_close).performClick();
        waitUntil("the full-screen page closed", () -> login.getParentFragmentManager().findFragmentByTag("FullScreenWebViewDialog") == null);
        return url;
    }
}
