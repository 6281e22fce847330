/*
 * Checks login-form rules and the account flows around them against the stub server. The form
 * rules are button enabling, the password eye, and the how-to button hiding on a shorter layout.
 * The flows are keep-logged-in, logout with push topics, maintenance, and an unreachable server.
 * State is read straight from the activity's SharedPreferenceRepository and FirebaseMessaging's
 * subscribed topics. The tests poll with waitUntil because login and logout finish asynchronously.
 */
package com.dranora.w7.membersnaviandroidapp.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.text.InputType;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.dranora.w7.membersnaviandroidapp.R;
import com.dranora.w7.membersnaviandroidapp.activity.MainActivity;
import com.dranora.w7.membersnaviandroidapp.data.source.sharedpreference.SharedPreferenceRepository;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;

import app.login.fragments.LoginFragment;

public class LoginRulesTest extends AccountTestBase {

    @Test
    public void loginButtonNeedsBothFieldsTheEyeShowsThePasswordAndTheKeyboardHidesHowTo() {
        start();
        LoginFragment login = openLogin();
        View v = login.requireView();
        TextView id = v.findViewById(R.id.actv_userid);
        TextView password = v.findViewById(R.id.et_password);
        View button = v.findViewById(R.id.btn_login);

        // The button is enabled only when both fields are non-empty; empty, ID alone and password
        // alone are each checked disabled.
        assertFalse(button.isEnabled());
        id.setText("member01");
        assertFalse("an ID alone", button.isEnabled());
        password.setText("password01");
        assertTrue(button.isEnabled());
        id.setText("");
        assertFalse("a password alone", button.isEnabled());

        // Masking with TYPE_MASK_VARIATION compares only the variation bits and ignores class bits
        // such as TYPE_CLASS_TEXT.
        int variation = InputType.TYPE_MASK_VARIATION;
        assertEquals(InputType.TYPE_TEXT_VARIATION_PASSWORD, password.getInputType() & variation);
        // The eye-not button reveals the password and swaps itself for the eye button; pressing
        // the eye restores both.
        v.findViewById(R.id.btn_eye_not).performClick();
        assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.getInputType() & variation);
        assertEquals(View.VISIBLE, v.findViewById(R.id.btn_eye).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.btn_eye_not).getVisibility());
        v.findViewById(R.id.btn_eye).performClick();
        assertEquals(InputType.TYPE_TEXT_VARIATION_PASSWORD, password.getInputType() & variation);
        assertEquals(View.VISIBLE, v.findViewById(R.id.btn_eye_not).getVisibility());

        // the keyboard resizes the screen from below; the how-to button hides until it goes
        View howTo = v.findViewById(R.id.btn_howto_login);
        assertEquals(View.VISIBLE, howTo.getVisibility());
        // Laying the root out 200 px shorter stands in for the keyboard; visibility is checked
        // right after, so the reaction must happen during layout.
        v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom() - 200);
        assertEquals(View.INVISIBLE, howTo.getVisibility());
        v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom() + 200);
        assertEquals(View.VISIBLE, howTo.getVisibility());
    }

    @Test
    public void keepLoggedInSubscribesThePushTopicsAndLogoutClearsAllEvenWhenTheServerRefusesIt() {
        MainActivity activity = start();
        SharedPreferenceRepository prefs = activity.sharedPreferenceRepository;
        LoginFragment login = openLogin();
        ((CompoundButton) login.requireView().findViewById(R.id.sw_omit)).setChecked(true);
        signIn(login, "member01", "password01");
        waitUntil("login closed", () -> find(LoginFragment.class) == null);
        assertTrue(prefs.getOmitTheInput());
        // containsAll allows other topics to be present too, while the stored topics must equal
        // the member's pushInfo on the stub server.
        waitUntil("the member's topics subscribed",
                () -> FirebaseMessaging.getInstance().getSubscribedTopics().containsAll(java.util.List.of("all", "member")));
        waitUntil("the topics stored", () -> prefs.getTopics().equals(server.member("member01").pushInfo));

        openTheOtherTab(activity);
        server.expireSessions(); // the Logout call then answers an error
        // Even with an error answer, logout must clear the user ID, cookies, the omit flag, the
        // subscriptions and the stored topics.
        pressLogout(activity);
        waitUntil("login data cleared", () -> prefs.getUserId() == null);
        assertNull(prefs.getCookies());
        assertFalse(prefs.getOmitTheInput());
        waitUntil("topics unsubscribed", () -> FirebaseMessaging.getInstance().getSubscribedTopics().isEmpty());
        waitUntil("no topic stored", () -> prefs.getTopics().isEmpty());
        // The header must no longer show the member's name text.
        waitUntil("header without the name", () -> !shows(header().requireView(), "山田"));
    }

    @Test
    public void maintenanceDuringLoginClosesLogin() {
        MainActivity activity = start();
        LoginFragment login = openLogin();
        // Switched on after the login screen is open, so only the login request meets maintenance.
        server.setMaintenance(true);
        signIn(login, "member01", "password01");
        waitUntil("login closed", () -> find(LoginFragment.class) == null);
        assertNull(activity.sharedPreferenceRepository.getUserId());
        // No user ID is stored, and the view model's openScreenCount is still 0.
        assertEquals(0, activity.getViewModel().openScreenCount);
    }

    @Test
    public void unreachableServerShowsTheOfflineDialogAndLoginStays() {
        MainActivity activity = start();
        LoginFragment login = openLogin();
        // Stopping the server makes the login request fail to connect.
        server.stop();
        signIn(login, "member01", "password01");
        Dialog offline = dialogShowing(activity.getString(R.string.app_dialog_offline_body));
        press(offline, DialogInterface.BUTTON_POSITIVE);
        waitUntil("dialog closed", () -> !offline.isShowing());
        // After the offline dialog is dismissed, login is still open and no user ID is stored.
        assertNotNull(find(LoginFragment.class));
        assertNull(activity.sharedPreferenceRepository.getUserId());
    }
}
