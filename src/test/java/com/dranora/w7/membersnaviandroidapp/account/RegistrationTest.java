/*
 * Covers the two screens the server can send a member to after sign-in: first registration for
 * member02 and member confirmation for member03. Each test signs in through the login screen and
 * waits for that screen. It drives the screen's web page by tapping links built from the test
 * server's URLs. It then checks the app's stored login, the header and the member's loginFlg on
 * the server. Leaving first registration before completing it logs the member out.
 */
package com.dranora.w7.membersnaviandroidapp.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.DialogInterface;
import android.webkit.WebView;

import java.util.stream.Collectors;

import com.dranora.w7.membersnaviandroidapp.R;
import com.dranora.w7.membersnaviandroidapp.activity.MainActivity;

import org.junit.Test;

import app.login.fragments.LoginFragment;
import app.memberconfirm.PartsMemberConfirmFragment;
import app.registration.PartsFirstRegistFragment;

public class RegistrationTest extends AccountTestBase {

    @Test
    public void firstRegistrationSetsANewPasswordAndReturnsSignedIn() {
        MainActivity activity = start();
        signIn(openLogin(), "member02", "password02");
        waitUntil("first registration", () -> find(PartsFirstRegistFragment.class) != null);
        PartsFirstRegistFragment regist = find(PartsFirstRegistFragment.class);
        WebView page = pageShowing(regist, "会員情報の変更");

        // The query carries the new password twice, once for each of the change form's two
        // password fields.
        tapLink(page, server.baseUrl() + "mypage/member-info/update-confirm/?newPassword=newpass22&newPassword2=newpass22");
        pageShowing(regist, "変更内容の確認");
        // The engine posts the confirm form itself; the site's redirect to the complete page reaches the app as a link.
        assertEquals(302, siteStatus("POST", server.baseUrl() + "mypage/member-info/update-complete/", regist.getWebFragment().getCookies()
                .entrySet().stream().map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining("; "))));
        // Following the complete page as a link is what the app reacts to by storing the new
        // password checked below.
        tapLink(page, server.baseUrl() + "mypage/member-info/update-complete/");
        pageShowing(regist, "会員情報を変更しました。");
        // The new password arrives some time after the page shows, so it is polled for.
        waitUntil("the new password stored", () -> "newpass22".equals(activity.sharedPreferenceRepository.getPassword()));

        // After completion the same button returns the member signed in: registration and login
        // both close and the name shows.
        regist.requireView().findViewById(R.id.btn).performClick();
        waitUntil("registration and login closed", () -> find(PartsFirstRegistFragment.class) == null && find(LoginFragment.class) == null);
        waitUntil("the name in the header", () -> shows(header().requireView(), "佐藤"));
        // A loginFlg of "0" on the server is what marks the member as done with first
        // registration.
        assertEquals("0", server.member("member02").loginFlg);
    }

    @Test
    public void leavingFirstRegistrationLogsTheMemberOut() {
        MainActivity activity = start();
        signIn(openLogin(), "member02", "password02");
        waitUntil("first registration", () -> find(PartsFirstRegistFragment.class) != null);
        // Pressed before completion, the button asks to log out instead. Confirming clears the
        // stored user ID and the header name.
        find(PartsFirstRegistFragment.class).requireView().findViewById(R.id.btn).performClick();
        Dialog confirm = dialogShowing(activity.getString(R.string.app_dilaog_comfirm_logout_body));
        press(confirm, DialogInterface.BUTTON_POSITIVE);

        waitUntil("registration and login closed", () -> find(PartsFirstRegistFragment.class) == null && find(LoginFragment.class) == null);
        assertNull(activity.sharedPreferenceRepository.getUserId());
        waitUntil("header without the name", () -> !shows(header().requireView(), "佐藤"));
    }

    @Test
    public void memberConfirmationConfirmsTheMemberData() {
        MainActivity activity = start();
        signIn(openLogin(), "member03", "password03");
        waitUntil("member confirmation", () -> find(PartsMemberConfirmFragment.class) != null);
        PartsMemberConfirmFragment confirm = find(PartsMemberConfirmFragment.class);
        WebView page = pageShowing(confirm, "会員情報の確認");
        // Following the register-confirm URL confirms the member on the server, seen as loginFlg
        // turning "0". Only then is the button pressed to close both screens.
        tapLink(page, server.baseUrl() + "memberconfirm/registerconfirm/");
        waitUntil("confirmed on the server", () -> "0".equals(server.member("member03").loginFlg));

        confirm.requireView().findViewById(R.id.btn).performClick();
        waitUntil("confirmation and login closed", () -> find(PartsMemberConfirmFragment.class) == null && find(LoginFragment.class) == null);
    }
}
