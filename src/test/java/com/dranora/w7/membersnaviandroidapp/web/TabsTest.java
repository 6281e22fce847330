/*
 * Switches between the bottom-bar tabs and walks the other tab's menu rows, checking what each tab
 * or row shows signed out and signed in. The result can be a page in the tab's web view, the login
 * screen, another tab, the maintenance screen or an outside intent. Tab taps go through tapTab,
 * which waits for a new screen instance, and menu rows are found by their label strings.
 */
package com.dranora.w7.membersnaviandroidapp.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.dranora.w7.membersnaviandroidapp.R;
import com.dranora.w7.membersnaviandroidapp.activity.MainActivity;
import com.dranora.w7.membersnaviandroidapp.fragments.navihost.home.HomeFragment;
import com.dranora.w7.membersnaviandroidapp.fragments.navihost.mypage.MyPageFragment;
import com.dranora.w7.membersnaviandroidapp.fragments.navihost.other.OtherFragment;
import com.dranora.w7.membersnaviandroidapp.fragments.navihost.search.SearchFragment;
import com.dranora.w7.membersnaviandroidapp.fragments.navihost.servermaintenance.ServerMaintenanceFragment;

import org.junit.Test;

import app.login.fragments.LoginFragment;
import ui.partsjournal.PartsJournalFragment;

/** The home, search, my page and other tabs, the journal, and each row of the other tab's menu. */
public class TabsTest extends WebTestBase {

    /**
     * Waits for a screen of the given class that is a different instance from the one shown before
     * the tap, so a screen that was already of that class doesn't pass at once.
     */
    private void tapTab(int button, Class<? extends Fragment> screen) {
        Fragment old = currentScreen();
        idle(300); // the page on screen finishes loading
        controller.get().findViewById(button).performClick();
        waitUntil(screen.getSimpleName(), () -> screen.isInstance(currentScreen()) && currentScreen() != old);
    }

    @Test
    public void searchTabShowsTheSearchPageAndItsResultsStayInTheTab() {
        start();
        tapTab(R.id.btn_bottomsheet_search, SearchFragment.class);
        WebView w = tabPage("旅行・宿泊");
        tapLink(w, site("travel/"));
        // The result page is shown while the screen is still the search tab.
        tabPage("箱根の温泉旅館");
        assertTrue(currentScreen() instanceof SearchFragment);
    }

    @Test
    public void myPageTabAsksForLoginFirstLeavingWithoutItReturnsToTheTabBefore() {
        MainActivity activity = start();
        // Signed out, the my page tab opens first and then the login screen over it.
        tapTab(R.id.btn_bottomsheet_mypage, MyPageFragment.class);
        waitUntil("login", () -> find(LoginFragment.class) != null);
        idle(300);
        // Backing out of login without signing in returns to the home tab.
        activity.onBackPressed();
        waitUntil("home again", () -> currentScreen() instanceof HomeFragment);
        // switching tabs again while the home page still loads
        activity.findViewById(R.id.btn_bottomsheet_mypage).performClick();
        waitUntil("my page", () -> currentScreen() instanceof MyPageFragment);
        waitUntil("login", () -> find(LoginFragment.class) != null);
        idle(300);
        // Signing in from this login leaves the my page tab showing its member page.
        signIn(find(LoginFragment.class), "member01", "password01");
        tabPage("会員番号");
        assertTrue(currentScreen() instanceof MyPageFragment);
    }

    @Test
    public void theJournalButtonShowsForMembersAndOpensTheJournal() {
        start();
        // Signed out, the journal button is gone.
        View fab = currentScreen().requireView().findViewById(R.id.fab);
        assertEquals(View.GONE, fab.getVisibility());
        signInThroughHeader("member01", "password01");
        // The button is looked up again from the current screen after signing in, rather than
        // reusing the earlier view.
        View shownFab = currentScreen().requireView().findViewById(R.id.fab);
        waitUntil("journal button", () -> shownFab.getVisibility() == View.VISIBLE);
        shownFab.performClick();
        waitUntil("journal", () -> find(PartsJournalFragment.class) != null);
        // The journal shows its page, and back closes it.
        pageShowing(find(PartsJournalFragment.class), "春のおでかけ特集");
        controller.get().onBackPressed();
        waitUntil("journal closed", () -> find(PartsJournalFragment.class) == null);
    }

    private OtherFragment reopenOther() {
        tapTab(R.id.btn_bottomsheet_other, OtherFragment.class);
        // The cast relies on tapTab having waited for an OtherFragment.
        return (OtherFragment) currentScreen();
    }

    private void rowOpensPage(int label, String text) {
        OtherFragment other = reopenOther();
        // Rows are found by their displayed label text.
        tapMenuRow(controller.get().getString(label));
        pageShowing(other, text);
        idle(300);
        // The other tab's web view container must be visible once a row's page has shown.
        assertEquals(View.VISIBLE, other.requireView().findViewById(R.id.partsWebViewContainer).getVisibility());
    }

    @Test
    public void signedOutTheOtherMenuOpensItsPagesTheSettingsAndLoginForMembersPages() {
        MainActivity activity = start();
        // Each public row opens its page inside the other tab.
        rowOpensPage(R.string.app_otherfragment_item_about_service_usage, "会員証の提示");
        rowOpensPage(R.string.app_otherfragment_item_about_service_faq, "ポイントの有効期限");
        rowOpensPage(R.string.app_otherfragment_item_about_service_privacy, "個人情報");
        rowOpensPage(R.string.app_otherfragment_item_about_service_kiyaku, "本規約");
        rowOpensPage(R.string.app_otherfragment_item_about_service_hyouki, "販売事業者");

        reopenOther();
        // The push setting row opens the system notification settings for this app's package.
        tapMenuRow(activity.getString(R.string.app_otherfragment_item_appsetting_push));
        Intent settings = nextIntent();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(activity.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));

        // Signed out, each members row opens login, and back closes it before the next row.
        for (int label : new int[] {R.string.app_otherfragment_item_contents_mailmagagine, R.string.app_otherfragment_item_contents_kaiinsho,
                R.string.app_otherfragment_item_contents_resolpoint, R.string.app_otherfragment_item_contents_resolpress}) {
            tapMenuRow(activity.getString(label));
            waitUntil("login for " + activity.getString(label), () -> find(LoginFragment.class) != null);
            idle(300);
            activity.onBackPressed();
            waitUntil("login closed", () -> find(LoginFragment.class) == null);
        }
        // signing in there goes on to the page asked for
        OtherFragment other = (OtherFragment) currentScreen();
        tapMenuRow(activity.getString(R.string.app_otherfragment_item_contents_coupon));
        waitUntil("login", () -> find(LoginFragment.class) != null);
        idle(300);
        // Pages are counted first, so handedAfter checks only pages handed after signing in.
        int before = pagesHanded();
        signIn(newest(LoginFragment.class), "member01", "password01");
        handedAfter(before, "映画鑑賞券");
        // The coupon page shows in the other tab's web view container.
        assertEquals(View.VISIBLE, other.requireView().findViewById(R.id.partsWebViewContainer).getVisibility());
    }

    @Test
    public void theOtherTabsPagesLeadToTheMaintenanceScreenFromItsFirstShowing() {
        start();
        reopenOther();
        // Maintenance is switched on after the tab opens, so the first showing of the faq row's
        // page meets it.
        server.setMaintenance(true);
        tapMenuRow(controller.get().getString(R.string.app_otherfragment_item_about_service_faq));
        waitUntil("maintenance screen", () -> currentScreen() instanceof ServerMaintenanceFragment);
    }

    @Test
    public void signedInTheOtherMenuOpensEachMembersPage() {
        start();
        signedIn();
        // Signed in, members rows open their pages in the tab instead of login.
        rowOpensPage(R.string.app_otherfragment_item_contents_kaiinsho, "会員番号 ");
        rowOpensPage(R.string.app_otherfragment_item_contents_coupon, "映画鑑賞券");
        rowOpensPage(R.string.app_otherfragment_item_contents_resolpoint, "カフェテリアポイント");
        rowOpensPage(R.string.app_otherfragment_item_contents_resolpress, "今月の会報誌");
        rowOpensPage(R.string.app_otherfragment_item_contents_inf, "新しい提携施設");
        rowOpensPage(R.string.app_healthpoint, "健康診断の受診");

        reopenOther();
        tapMenuRow(controller.get().getString(R.string.app_otherfragment_item_contents_mailmagagine));
        // The mail magazine row switches to the my page tab and shows its page there.
        waitUntil("my page", () -> currentScreen() instanceof MyPageFragment);
        tabPage("メールマガジンを購読");

        reopenOther();
        // The cafe row also switches to my page.
        tapMenuRow(controller.get().getString(R.string.app_cafe_online));
        waitUntil("my page", () -> currentScreen() instanceof MyPageFragment);
        assertNotNull(tabPage("申請可能なカフェテリアポイント"));
    }

    @Test
    public void theFamilyHealthPointRowOpensTheHealthAppElseItsStorePage() {
        // A member with healthFlg "2" is added before the app starts, so signing in as that member
        // sets up the family health point case tapped below.
        server.addMember("member08", "password08", "高橋 花子", "0").healthFlg = "2";
        start();
        signInThroughHeader("member08", "password08");
        tabPage("ようこそ 高橋 花子 さん");
        reopenOther();
        tapMenuRow(controller.get().getString(R.string.app_healthpoint_2));
        Intent store = nextIntent();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.kogasoftware.mfs", store.getDataString());
    }
}
