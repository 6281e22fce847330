package com.dranora.w7.membersnaviandroidapp.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.dranora.w7.membersnaviandroidapp.R;
import com.dranora.w7.membersnaviandroidapp.fragments.navihost.home.HomeFragment;
import com.dranora.w7.membersnaviandroidapp.fragments.navihost.other.OtherFragment;

import org.junit.Test;

import ui.fullscreenweb.FullScreenWebViewDialog;

/** The order and edges of the site web view's URL rules, as the engine asks its client. */
public class UrlRulesTest extends WebTestBase {

    /** Offers the url and returns the address the full-screen page then loads; closes it. */
    private String fullScreenUrlFor(HomeFragment home, WebView w, String url) {
        assertTrue(offer(w, url));
        FullScreenWebViewDialog dialog = fullScreen(webOf(home));
        String loaded = shadowOf(webViewOf(dialog)).getLastLoadedUrl();
        dialog.dismiss();
        waitUntil("closed", () -> webOf(home).getChildFragmentManager().findFragmentByTag("FullScreenWebViewDialog") == null);
        return loaded;
    }

    @Test
    public void onlyUrlsStartingWithTheSiteAddressStayInTheTabOthersOpenFullScreen() {
        start();
        HomeFragment home = (HomeFragment) currentScreen();
        WebView w = tabPage("会員の方は");
        tapLink(w, site("info/"));
        tabPage("新しい提携施設");
        assertEquals(site("info/"), page(w).baseUrl);

        // the site address ends with "/": without it, it is another domain
        String bare = server.baseUrl().substring(0, server.baseUrl().length() - 1);
        assertEquals(bare, fullScreenUrlFor(home, w, bare));
        // a page that can't be reached adds nothing; a repeated query key keeps its first value
        String closed = "http://127.0.0.1:1/info/";
        assertEquals(closed + "?a=1&b=", fullScreenUrlFor(home, w, closed + "?a=1&a=2&b="));
        assertEquals(site("info/"), page(w).baseUrl);

        // the engine's first paint of a page hides the site's header, footer and breadcrumb, on site pages only
        w.evaluateJavascript("void 0", null);
        shadowOf(w).getWebViewClient().onPageCommitVisible(w, "https://partner.example/");
        assertEquals("void 0", shadowOf(w).getLastEvaluatedJavascript());
        shadowOf(w).getWebViewClient().onPageCommitVisible(w, site("info/"));
        assertTrue(shadowOf(w).getLastEvaluatedJavascript().contains("header, footer, #bred { display: none !important; }"));
    }

    @Test
    public void pdfComesBeforeTheBrowserListTheTopListLeadsToTheAppTopAndTheIgnoreListIsSwallowed() {
        start();
        signedIn();
        WebView w = tabPage("ようこそ");

        tapLink(w, site("shop/menu.pdf"));
        Intent pdf = nextIntent();
        assertEquals("application/pdf", pdf.getType());
        assertNull(pdf.getPackage());
        assertNull(nextIntent());

        tapLink(w, site("info/"));
        tabPage("新しい提携施設");
        tapLink(w, site("index.html"));
        waitUntil("the app top", () -> site("appTopView.html").equals(page(w).baseUrl));

        int handed = pagesHanded();
        assertTrue(offer(w, site("info/#")));
        idle(500);
        assertEquals(handed, pagesHanded());
        assertNull(nextIntent());
    }

    @Test
    public void tabSwitchesHappenOnlyBetweenTheTabPagesAndNotForTimeoutPages() {
        start();
        signedIn();
        WebView w = tabPage("ようこそ");
        // a URL naming the session timeout (or an error or maintenance page) is no tab switch: it loads in place
        tapLink(w, site("mypage/?back=/session_timeout.html"));
        tabPage("会員番号");
        idle(300);
        assertTrue(currentScreen() instanceof HomeFragment);

        // the other tab's pages are no tab pages: a my page link stays there
        openTheOtherTab(controller.get());
        OtherFragment other = (OtherFragment) currentScreen();
        tapMenuRow(controller.get().getString(R.string.app_otherfragment_item_about_service_faq));
        WebView o = pageShowing(other, "ポイントの有効期限");
        tapLink(o, site("mypage/"));
        pageShowing(other, "会員番号");
        idle(300);
        assertTrue(currentScreen() == other);
    }
}
