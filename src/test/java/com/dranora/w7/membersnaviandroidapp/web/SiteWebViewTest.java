/*
 * Drives the site web view in each tab against the test server: signing in, tab switching from
 * links, login redirects and the maintenance screen. It also covers urls that leave the tab for a
 * browser, a full-screen dialog or another app. Pages are checked by the HTML and base url the app
 * handed to the web view, and outgoing urls by the next Intent started.
 */
package com.dranora.w7.membersnaviandroidapp.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.dranora.w7.membersnaviandroidapp.R;
import com.dranora.w7.membersnaviandroidapp.fragments.navihost.home.HomeFragment;
import com.dranora.w7.membersnaviandroidapp.fragments.navihost.mypage.MyPageFragment;
import com.dranora.w7.membersnaviandroidapp.fragments.navihost.other.OtherFragment;
import com.dranora.w7.membersnaviandroidapp.fragments.navihost.search.SearchFragment;
import com.dranora.w7.membersnaviandroidapp.fragments.navihost.servermaintenance.ServerMaintenanceFragment;
import com.dranora.w7.membersnaviandroidapp.fragments.parts.webview.PartsWebViewFragment;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.junit.Test;

import java.net.HttpURLConnection;
import java.net.URL;

import app.login.fragments.LoginFragment;
import ui.fullscreenweb.FullScreenWebViewDialog;

public class SiteWebViewTest extends WebTestBase {

    @Test
    public void homeShowsTheSiteTopFetchedWithTheSessionWithoutHeaderFooterAndBreadcrumb() {
        start();
        signInThroughHeader("member01", "password01");
        WebView w = tabPage("ようこそ 山田 太郎 さん");
        // The home tab's base url is the app top page.
        assertEquals(site("appTopView.html"), page(w).baseUrl);
        Document d = Jsoup.parse(page(w).data);
        // The header and footer stay in the HTML but are hidden by an inline style, while the
        // breadcrumb element is removed entirely.
        assertEquals("display: none", d.selectFirst("header").attr("style"));
        assertEquals("display: none", d.selectFirst("footer").attr("style"));
        assertNull(d.getElementById("bred"));
    }

    @Test
    public void aLinkToAnotherTabsPageSwitchesTheTab() {
        start();
        signedIn();
        // A my page link on the home tab switches tabs, and the bottom bar's my page marker must
        // show.
        tapLink(tabPage("ようこそ"), site("mypage/"));
        waitUntil("my page", () -> currentScreen() instanceof MyPageFragment);
        WebView mypage = tabPage("会員番号");
        assertTrue(controller.get().findViewById(R.id.selected_mypage).isShown());

        tapLink(mypage, site("appSearchView.html"));
        waitUntil("search", () -> currentScreen() instanceof SearchFragment);
        // the site's own top goes to the app's top page
        tapLink(tabPage("旅行・宿泊"), site(""));
        waitUntil("home", () -> currentScreen() instanceof HomeFragment);
        // Once home is back, its page again comes from the app top address.
        assertEquals(site("appTopView.html"), page(tabPage("ようこそ")).baseUrl);
    }

    @Test
    public void aMembersPageRedirectedToLoginOpensLoginAndSigningInReturnsToTheTab() {
        start();
        // Signed out, the coupon link leads to the login screen instead of a page in the tab.
        tapLink(tabPage("会員の方は"), site("coupon/"));
        LoginFragment login = openedLogin();
        // The count of pages handed before signing in lets handedAfter look only at pages handed
        // later for the welcome text.
        int before = pagesHanded();
        signIn(login, "member01", "password01");
        waitUntil("login closed", () -> find(LoginFragment.class) == null);
        handedAfter(before, "ようこそ 山田 太郎 さん");
        // The extra idle time checks that the tab doesn't change after the welcome page arrives.
        idle(300);
        assertTrue(currentScreen() instanceof HomeFragment);
    }

    private LoginFragment openedLogin() {
        waitUntil("login screen", () -> find(LoginFragment.class) != null);
        idle(300);
        return find(LoginFragment.class);
    }

    @Test
    public void aPageAnsweredWithMaintenanceShowsTheMaintenanceScreen() {
        start();
        WebView w = tabPage("会員の方は");
        // From here the server answers in maintenance mode, so the next link's fetch gets the
        // maintenance answer.
        server.setMaintenance(true);
        tapLink(w, site("info/"));
        waitUntil("maintenance screen", () -> currentScreen() instanceof ServerMaintenanceFragment);
        // The maintenance screen shows its own page text in its web view.
        tabPage("ただいまシステムメンテナンス中です");
    }

    @Test
    public void aBrowserListPageOpensInChromeThroughTheSessionTransferPage() throws Exception {
        start();
        signInThroughHeader("member01", "password01");
        tapLink(tabPage("ようこそ"), site("shop/"));
        Intent intent = nextIntent();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The view intent names a specific browser package.
        assertEquals("com.android.chrome", intent.getPackage());
        String url = intent.getDataString();
        // The url opens the session transfer page with an app session value and the requested
        // path, encoded: /shop/ becomes %2Fshop%2F.
        assertTrue(url, url.startsWith(site("sessiontransfer.html?appSession=")));
        assertTrue(url, url.endsWith("&page=%2Fshop%2F"));

        // the browser, holding no cookie, gets the member's session from the transfer page
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // Redirects are not followed, so the 302 and its headers can be read as sent.
        c.setInstanceFollowRedirects(false);
        assertEquals(302, c.getResponseCode());
        // The transfer page redirects to the decoded page value.
        assertEquals("/shop/", c.getHeaderField("Location"));
        StringBuilder cookies = new StringBuilder();
        // Header names are compared without case; the status line's entry has a null key, which
        // equalsIgnoreCase rejects. Each Set-Cookie value list is appended as its list text, which
        // is enough for the contains check below.
        c.getHeaderFields().forEach((k, v) -> { if ("Set-Cookie".equalsIgnoreCase(k)) cookies.append(v); });
        // All three session cookie names must be set by the transfer page.
        for (String name : new String[] {"_w_sk", "_w_ssk", "_w_psk"}) assertTrue(cookies.toString(), cookies.toString().contains(name + "="));
    }

    @Test
    public void anotherDomainsPageOpensFullScreenWithItsCookiesInTheQuery() {
        start();
        HomeFragment home = (HomeFragment) currentScreen();
        WebView w = tabPage("会員の方は");
        String before = page(w).data;
        // As another domain's page it goes to the full-screen dialog with its query rebuilt. For
        // example, ?ptsid=old&a=1&a=2&b=3 is loaded as ?ptsid=<hex>&a=1&b=3. ptsid comes first
        // with a fresh value, the second a is dropped and b is kept.
        tapLink(w, "http://localhost:" + server.port() + "/partner/?ptsid=old&a=1&a=2&b=3");
        FullScreenWebViewDialog dialog = fullScreen(webOf(home));
        String url = shadowOf(webViewOf(dialog)).getLastLoadedUrl();
        assertTrue(url, url.matches("http://localhost:" + server.port() + "/partner/\\?ptsid=[0-9a-f]+&a=1&b=3"));
        assertFalse(url.contains("ptsid=old"));
        // The tab's own HTML is unchanged by the outside link.
        assertEquals("the tab's page stays", before, page(w).data);
    }

    @Test
    public void aPopupWindowOpensItsPageFullScreenAndItsPdfOutside() {
        start();
        HomeFragment home = (HomeFragment) currentScreen();
        WebView w = tabPage("会員の方は");
        WebChromeClient chrome = shadowOf(w).getWebChromeClient();
        WebView.WebViewTransport transport = w.new WebViewTransport();
        // The chrome client accepts the new window and puts a web view into the transport.
        assertTrue(chrome.onCreateWindow(w, false, true, Message.obtain(new Handler(Looper.getMainLooper()), 0, transport)));
        WebView popup = transport.getWebView();
        assertNotNull(popup);

        // The popup's first url opens in the full-screen dialog on the home tab's web fragment.
        assertTrue(offer(popup, site("guide/index_d.html")));
        FullScreenWebViewDialog dialog = fullScreen(webOf(home));
        assertEquals(site("guide/index_d.html"), shadowOf(webViewOf(dialog)).getLastLoadedUrl());
        // the engine's own navigation to the popup's page is left to the popup
        String before = page(w).data;
        // The same url offered to the opener returns true, and the tab's HTML is still the same
        // after 300 ms.
        assertTrue(offer(w, site("guide/index_d.html")));
        idle(300);
        assertEquals(before, page(w).data);

        // A PDF offered to the popup goes out as a typed view intent for that url.
        assertTrue(offer(popup, site("files/guide.pdf")));
        Intent pdf = nextIntent();
        assertEquals("application/pdf", pdf.getType());
        assertEquals(site("files/guide.pdf"), pdf.getDataString());
    }

    @Test
    public void pdfAndMapLinksOpenOutsideTheApp() {
        start();
        WebView w = tabPage("会員の方は");
        // An uppercase extension and a query string still count as PDF.
        tapLink(w, site("files/annual-report.PDF?v=2"));
        Intent pdf = nextIntent();
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        assertEquals("application/pdf", pdf.getType());
        assertEquals(site("files/annual-report.PDF?v=2"), pdf.getDataString());

        // A geo: url and a maps web url both go to the maps app package, with the geo url passed
        // on unchanged.
        tapLink(w, "geo:35.681,139.767?q=Tokyo");
        Intent map = nextIntent();
        assertEquals("com.google.android.apps.maps", map.getPackage());
        assertEquals("geo:35.681,139.767?q=Tokyo", map.getDataString());
        tapLink(w, "https://maps.google.com/?q=Kyoto");
        assertEquals("com.google.android.apps.maps", nextIntent().getPackage());
        // No further intent is pending after the two map taps.
        assertNull(nextIntent());
    }
}
