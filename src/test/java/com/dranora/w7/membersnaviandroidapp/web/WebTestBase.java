package com.dranora.w7.membersnaviandroidapp.web;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.dranora.w7.membersnaviandroidapp.R;
import com.dranora.w7.membersnaviandroidapp.account.AccountTestBase;
import com.dranora.w7.membersnaviandroidapp.fragments.parts.webview.PartsWebViewFragment;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import app.ui.base.HostBaseFragment;
import ui.fullscreenweb.FullScreenWebViewDialog;

/** The web jobs' ways in: the tab's web view, the page it was handed, links, outside intents, the full-screen page. */
@org.robolectric.annotation.Config(shadows = RecordingWebView.class)
public abstract class WebTestBase extends AccountTestBase {

    @org.junit.Before
    public void noPagesYet() {
        RecordingWebView.pages.clear();
    }

    /** Waits until some web view has been handed a page holding the text, after the n-th page handed over. */
    protected void handedAfter(int n, String text) {
        waitUntil("a page showing " + text, () -> RecordingWebView.pages.stream().skip(n).anyMatch(p -> p.contains(text)));
    }

    protected static int pagesHanded() {
        return RecordingWebView.pages.size();
    }

    /** Signs in through the header and waits for the home page to come back with the member's name. */
    protected void signedIn() {
        signInThroughHeader("member01", "password01");
        tabPage("ようこそ 山田 太郎 さん");
        idle(500);
    }

    protected String site(String path) {
        return server.baseUrl() + path;
    }

    protected PartsWebViewFragment webOf(Fragment host) {
        return ((HostBaseFragment<?>) host).getWebFragment();
    }

    /** The web view of the tab on screen, once it has been handed a page holding the text. */
    protected WebView tabPage(String text) {
        waitUntil("a tab screen", () -> currentScreen() instanceof HostBaseFragment);
        return pageShowing(currentScreen(), text);
    }

    protected static ShadowWebView.LoadDataWithBaseURL page(WebView w) {
        return shadowOf(w).getLastLoadDataWithBaseURL();
    }

    /** Asks the web view's client about a link, as a tap does; true when the app took it. */
    protected static boolean offer(WebView w, String url) {
        return shadowOf(w).getWebViewClient().shouldOverrideUrlLoading(w, request(url));
    }

    /** The next activity the app started (an outside intent), or null. */
    protected static Intent nextIntent() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The full-screen web page shown by the fragment, after waiting for it. */
    protected FullScreenWebViewDialog fullScreen(Fragment owner) {
        waitUntil("the full-screen page", () -> {
            Fragment f = owner.getChildFragmentManager().findFragmentByTag("FullScreenWebViewDialog");
            return f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null;
        });
        return (FullScreenWebViewDialog) owner.getChildFragmentManager().findFragmentByTag("FullScreenWebViewDialog");
    }

    protected static WebView webViewOf(FullScreenWebViewDialog dialog) {
        return webView(dialog.getDialog().getWindow().getDecorView());
    }

    /** Taps the other tab's menu row with the label. */
    protected void tapMenuRow(String label) {
        android.widget.ExpandableListView menu = currentScreen().requireView().findViewById(R.id.ex_list);
        waitUntil("the menu", () -> menu.getCount() > 0);
        for (int i = 0; i < menu.getCount(); i++) {
            menu.setSelection(i);
            idle(30);
            for (int c = 0; c < menu.getChildCount(); c++) {
                View row = menu.getChildAt(c).findViewById(R.id.normal_area);
                if (row != null && row.isShown()
                        && label.equals(((TextView) row.findViewById(R.id.normal_title)).getText().toString())) {
                    row.performClick();
                    return;
                }
            }
        }
        throw new AssertionError("no menu row " + label);
    }
}
