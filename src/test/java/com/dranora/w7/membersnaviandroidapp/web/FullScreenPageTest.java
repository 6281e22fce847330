/*
 * Checks the app's full-screen web dialog and its print path under Robolectric, with PrintManager
 * replaced by a shadow that only records the job name. Popups are opened the way the engine
 * handles window.open. The tab web view's chrome client gets a transport message and puts a web
 * view in the transport. That web view is offered the url, and the dialog is then looked up on the
 * tab's web fragment. The recorded job name is static, so each test starts with it cleared, and
 * each print assertion compares it to the app name followed by " Document".
 */
package com.dranora.w7.membersnaviandroidapp.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.dranora.w7.membersnaviandroidapp.R;
import com.dranora.w7.membersnaviandroidapp.fragments.navihost.mypage.MyPageFragment;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import app.login.fragments.LoginFragment;
import ui.fullscreenweb.FullScreenWebViewDialog;

/** The full-screen web page (popups, other domains) and printing. */
@Config(shadows = FullScreenPageTest.RecordingPrintManager.class)
public class FullScreenPageTest extends WebTestBase {

    /** The device's print service: records the jobs handed to it. */
    @Implements(PrintManager.class)
    public static class RecordingPrintManager {
        /**
         * Static because Robolectric creates shadow instances itself, so the test reads the name
         * through the class; it holds only the most recent job name.
         */
        static String lastJob;

        /**
         * Replaces PrintManager.print while this shadow is configured; the adapter and attributes
         * are ignored and null is returned as the job.
         */
        @Implementation
        protected PrintJob print(String name, PrintDocumentAdapter adapter, PrintAttributes attributes) {
            lastJob = name;
            return null;
        }
    }

    @Before
    public void noPrintYet() {
        // Clears the static name so a job printed in an earlier test can't satisfy a later
        // assertion.
        RecordingPrintManager.lastJob = null;
    }

    /** Opens a popup window from the tab's page as window.open does, and hands it the url. */
    private FullScreenWebViewDialog popup(Fragment tab, WebView w, String url) {
        // The transport is an inner object of the tab's web view; the chrome client is expected to
        // store the new popup web view in it.
        WebView.WebViewTransport transport = w.new WebViewTransport();
        // The arguments mirror window.open: not a dialog, with a user gesture. The message targets
        // the main looper and carries the transport as its obj, which is how WebView's
        // createWindow contract hands the new view back.
        shadowOf(w).getWebChromeClient().onCreateWindow(w, false, true, Message.obtain(new Handler(Looper.getMainLooper()), 0, transport));
        // The new view must take the url itself (offer returns true), which is what shows the
        // full-screen dialog returned next.
        assertTrue(offer(transport.getWebView(), url));
        return fullScreen(webOf(tab));
    }

    @Test
    public void printLinksOfASitePagePrintTheWebView() {
        start();
        signInThroughHeader("member01", "password01");
        header().requireView().findViewById(R.id.resol_clickarea_1).performClick();
        waitUntil("my page", () -> currentScreen() instanceof MyPageFragment);
        WebView w = tabPage("カフェテリアポイント");
        // The HTML the app handed to the web view is parsed to inspect how its print link was
        // rewritten.
        Document d = Jsoup.parse(page(w).data);
        Element print = d.selectFirst("a:contains(印刷する)");
        // The link must be the app's own scheme with no onclick or target left, so a tap reaches
        // the web view as a plain navigation to that url.
        assertEquals("android://window_print", print.attr("href"));
        assertFalse(print.hasAttr("onclick"));
        assertFalse(print.hasAttr("target"));
        // a menu page keeps its breadcrumb
        assertTrue(d.getElementById("bred") != null);

        // Tapping that href is what reaches the recording print manager.
        tapLink(w, print.attr("href"));
        assertEquals(controller.get().getString(R.string.app_name) + " Document", RecordingPrintManager.lastJob);
    }

    @Test
    public void fullScreenPageGoesBackPrintsOpensOutsideLinksAndCloses() {
        start();
        Fragment tab = currentScreen();
        WebView w = tabPage("会員の方は");
        FullScreenWebViewDialog dialog = popup(tab, w, site("faq/"));
        WebView page = webViewOf(dialog);
        // The dialog loads the popup's url directly.
        assertEquals(site("faq/"), shadowOf(page).getLastLoadedUrl());
        // the page's script is given a window.print that comes back to the app
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("window.location.href = 'android://window_print'"));
        // Offering the print url returns true, so the dialog takes it and starts a print job.
        assertTrue(offer(page, "android://window_print"));
        assertEquals(controller.get().getString(R.string.app_name) + " Document", RecordingPrintManager.lastJob);

        // site pages get the header, footer and breadcrumb hidden when first painted
        page.evaluateJavascript("void 0", null);
        // The "void 0" evaluated just before acts as a marker: if the commit callback for an
        // outside address injects nothing, the last evaluated script is still that marker.
        shadowOf(page).getWebViewClient().onPageCommitVisible(page, "https://partner.example/");
        assertEquals("void 0", shadowOf(page).getLastEvaluatedJavascript());
        shadowOf(page).getWebViewClient().onPageCommitVisible(page, site("faq/"));
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("header, footer, #bred { display: none !important; }"));

        // False means the engine keeps loading this site page inside the dialog.
        assertFalse("other pages load in place", offer(page, site("faq/faq-login.html")));
        // An intent: url is taken by the app and sent out as an Intent parsed from it; the
        // assertions below require it to be browsable and to carry no explicit component.
        assertTrue(offer(page, "intent://scan/#Intent;scheme=zxing;package=com.example.scanner;end"));
        Intent intent = nextIntent();
        assertTrue(intent.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertNull(intent.getComponent());
        // A PDF url leaves the dialog as a view intent typed application/pdf.
        assertTrue(offer(page, site("files/a.pdf")));
        assertEquals("application/pdf", nextIntent().getType());

        // Two history entries give the shadow something to go back to, so the first back tap
        // navigates one step instead of closing.
        shadowOf(page).pushEntryToHistory(site("faq/"));
        shadowOf(page).pushEntryToHistory(site("faq/faq-login.html"));
        dialog.getDialog().findViewById(R.id.btn_back).performClick();
        assertEquals(1, shadowOf(page).getGoBackInvocations());
        // After that one step back, the second tap closes the dialog, which the wait checks by the
        // fragment tag disappearing.
        dialog.getDialog().findViewById(R.id.btn_back).performClick();
        waitUntil("closed by back", () -> webOf(tab).getChildFragmentManager().findFragmentByTag("FullScreenWebViewDialog") == null);

        // the same popup page can open again once the full-screen page has closed
        FullScreenWebViewDialog again = popup(tab, w, site("faq/"));
        // The close button dismisses this second dialog the same way.
        again.getDialog().findViewById(R.id.btn_close).performClick();
        waitUntil("closed", () -> webOf(tab).getChildFragmentManager().findFragmentByTag("FullScreenWebViewDialog") == null);
    }

    @Test
    public void aLoginPageInTheFullScreenPageClosesItAndOpensLogin() {
        start();
        Fragment tab = currentScreen();
        FullScreenWebViewDialog dialog = popup(tab, tabPage("会員の方は"), site("guide/index_d.html"));
        // The login address, with its target page encoded in page (here %2Fcoupon%2F, that is
        // /coupon/), is taken by the app: the dialog closes and the login screen opens.
        assertTrue(offer(webViewOf(dialog), site("login/?page=%2Fcoupon%2F")));
        waitUntil("closed", () -> webOf(tab).getChildFragmentManager().findFragmentByTag("FullScreenWebViewDialog") == null);
        waitUntil("login", () -> find(LoginFragment.class) != null);
    }
}
