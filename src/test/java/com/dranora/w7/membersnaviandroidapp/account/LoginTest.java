/*
 * Drives sign-in end to end against the test server. Each test starts the main activity and signs
 * a member in through the header or the login screen. It then checks which screen follows, what
 * the header shows and what the shared-preference repository stores. The three members differ by
 * what the server asks for after sign-in: member01 signs in directly, member02 must do first
 * registration and member03 must confirm member data. Later tests check that logout, an ended
 * server session and the ID autocomplete behave as expected.
 */
package com.dranora.w7.membersnaviandroidapp.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.dranora.w7.membersnaviandroidapp.R;
import com.dranora.w7.membersnaviandroidapp.activity.MainActivity;
import com.dranora.w7.membersnaviandroidapp.data.source.sharedpreference.SharedPreferenceRepository;
import com.dranora.w7.membersnaviandroidapp.fragments.navihost.other.OtherFragment;

import org.junit.Test;

import app.login.fragments.LoginFragment;
import app.memberconfirm.PartsMemberConfirmFragment;
import app.registration.PartsFirstRegistFragment;
import kotlin.Pair;

public class LoginTest extends AccountTestBase {

    @Test
    public void knownMemberSignsInAndTheHeaderShowsTheName() {
        MainActivity activity = start();
        signInThroughHeader("member01", "password01");
        // The header shows the name only some time after sign-in, so the test waits for it instead
        // of asserting at once.
        waitUntil("the name in the header", () -> shows(header().requireView(), "山田"));
        // The user ID is read only after the name shows, when the stored login is known to be in
        // place.
        assertEquals("member01", activity.sharedPreferenceRepository.getUserId());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        MainActivity activity = start();
        LoginFragment login = openLogin();
        signIn(login, "member01", "wrong");
        // The dialog is matched by the server's own error text, not by an app string.
        Dialog dialog = dialogShowing("IDまたはパスワードが正しくありません。");
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        waitUntil("dialog closed", () -> !dialog.isShowing());
        // A failed sign-in leaves the login screen open and stores no user ID.
        assertNotNull("login stays open", find(LoginFragment.class));
        assertNull(activity.sharedPreferenceRepository.getUserId());
    }

    @Test
    public void memberWhoMustRegisterGetsFirstRegistration() {
        MainActivity activity = start();
        signIn(openLogin(), "member02", "password02");
        // member02 is sent to first registration but is already stored as signed in, with the name
        // in the header.
        waitUntil("first registration", () -> find(PartsFirstRegistFragment.class) != null);
        waitUntil("the name in the header", () -> shows(header().requireView(), "佐藤"));
        assertEquals("member02", activity.sharedPreferenceRepository.getUserId());
    }

    @Test
    public void memberWhoMustConfirmGetsMemberConfirmationWithNothingStored() {
        MainActivity activity = start();
        signIn(openLogin(), "member03", "password03");
        waitUntil("member confirmation", () -> find(PartsMemberConfirmFragment.class) != null);
        // Unlike first registration, confirmation comes before anything is stored: there is no
        // user ID and no name in the header.
        assertNull(activity.sharedPreferenceRepository.getUserId());
        assertFalse(shows(header().requireView(), "鈴木"));
    }

    @Test
    public void logoutFromTheOtherTabClearsTheStoredLogin() {
        MainActivity activity = start();
        signInThroughHeader("member01", "password01");
        SharedPreferenceRepository prefs = activity.sharedPreferenceRepository;
        // The three session cookies are kept before logout so they can be sent to the server again
        // afterwards.
        kotlin.Triple<String, String, String> cookies = prefs.getCookies();
        // A 200 shows these cookies open the members-only page while signed in.
        assertEquals(200, myPageStatus(cookies));

        logoutFromTheOtherTab(activity);

        waitUntil("login data cleared", () -> prefs.getUserId() == null);
        assertNull(prefs.getPassword());
        waitUntil("header without the name", () -> !shows(header().requireView(), "山田"));
        // A 302 for the same cookies after logout shows the server ended the session too, not just
        // the app's stored data.
        assertEquals("the server's session ended", 302, myPageStatus(cookies));
    }

    @Test
    public void aPageLoadAfterTheServerEndedTheSessionLogsOut() {
        MainActivity activity = start();
        signInThroughHeader("member01", "password01");
        pageShowing(currentScreen(), "ようこそ 山田 太郎 さん");
        // The page settles before the server's sessions are ended, so the search tap is the first
        // page load to find the session gone.
        idle(300);
        server.expireSessions();

        activity.findViewById(R.id.btn_bottomsheet_search).performClick();
        waitUntil("login data cleared", () -> activity.sharedPreferenceRepository.getUserId() == null);
        waitUntil("header without the name", () -> !shows(header().requireView(), "山田"));
    }

    /** The status of the members-only my page fetched with the given session cookies. */
    private int myPageStatus(kotlin.Triple<String, String, String> cookies) {
        // Joins the triple's first, second and third values into one Cookie header as _w_sk,
        // _w_ssk and _w_psk, and returns the status of a GET of mypage/.
        return siteStatus("GET", server.baseUrl() + "mypage/",
                "_w_sk=" + cookies.getFirst() + "; _w_ssk=" + cookies.getSecond() + "; _w_psk=" + cookies.getThird());
    }

    @Test
    public void autocompleteOffersAStoredIdAndFillsItsPassword() {
        MainActivity activity = start();
        // The ID/password pair is stored before the login screen opens, so the ID field's
        // autocomplete can offer it.
        activity.sharedPreferenceRepository.putAutoCompleteData(new Pair<>("member01", "password01"));
        LoginFragment login = openLogin();
        AutoCompleteTextView id = login.requireView().findViewById(R.id.actv_userid);
        // The prefix "mem" must narrow the offers to exactly the one stored ID.
        id.setText("mem");
        waitUntil("the stored ID offered", () -> id.getAdapter() != null && id.getAdapter().getCount() == 1);
        ListAdapter offered = id.getAdapter();
        assertEquals("member01", offered.getItem(0));
        // The row view is built from the adapter and the click listener is called directly at
        // position 0, as a tap would. That is what fills the password field.
        View item = offered.getView(0, null, (android.view.ViewGroup) id.getParent());
        id.getOnItemClickListener().onItemClick(null, item, 0, 0);
        assertEquals("password01", ((TextView) login.requireView().findViewById(R.id.et_password)).getText().toString());
    }
}
