package com.dranora.w7.membersnaviandroidapp.account;

import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.DialogInterface;

import com.dranora.w7.membersnaviandroidapp.R;
import com.dranora.w7.membersnaviandroidapp.activity.MainActivity;

import org.junit.Test;

import app.login.fragments.LoginFragment;
import app.registration.PartsFirstRegistFragment;

public class RegistrationTest extends AccountTestBase {

    @Test
    public void leavingFirstRegistrationLogsTheMemberOut() {
        MainActivity activity = start();
        signIn(openLogin(), "member02", "password02");
        waitUntil("first registration", () -> find(PartsFirstRegistFragment.class) != null);
        find(PartsFirstRegistFragment.class).requireView().findViewById(R.id.btn).performClick();
        Dialog confirm = dialogShowing(activity.getString(R.string.app_dilaog_comfirm_logout_body));
        press(confirm, DialogInterface.BUTTON_POSITIVE);

        waitUntil("registration and login closed", () -> find(PartsFirstRegistFragment.class) == null && find(LoginFragment.class) == null);
        assertNull(activity.sharedPreferenceRepository.getUserId());
        waitUntil("header without the name", () -> !shows(header().requireView(), "佐藤"));
    }
}
