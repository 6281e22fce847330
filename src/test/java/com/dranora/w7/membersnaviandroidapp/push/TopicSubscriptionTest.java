package com.dranora.w7.membersnaviandroidapp.push;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;

import com.dranora.w7.membersnaviandroidapp.AppTestBase;
import com.dranora.w7.membersnaviandroidapp.R;
import com.dranora.w7.membersnaviandroidapp.activity.MainActivity;
import com.dranora.w7.membersnaviandroidapp.activity.MainViewModel;
import com.dranora.w7.membersnaviandroidapp.fragments.navihost.home.HomeFragment;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;

import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import app.login.fragments.LoginFragment;
import kotlin.Unit;

/** Push topics follow the login: the member's PushInfo subscribed when keep-logged-in is on, all dropped otherwise and on logout. */
public class TopicSubscriptionTest extends AppTestBase {

    private MainActivity activity;

    private Set<String> subscribed() {
        return FirebaseMessaging.getInstance().getSubscribedTopics();
    }

    private List<String> storedTopics() {
        return activity.getViewModel().getSharedPreferenceRepository().getTopics();
    }

    private Fragment bottomUp() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container_view);
    }

    private void signInOnTheLoginScreen(String id, String password, boolean keepLoggedIn) {
        activity.findViewById(R.id.header_fragment).findViewById(R.id.btn_login).performClick();
        waitUntil("login screen", () -> bottomUp() instanceof LoginFragment);
        idle(300);
        View login = bottomUp().requireView();
        ((TextView) login.findViewById(R.id.actv_userid)).setText(id);
        ((TextView) login.findViewById(R.id.et_password)).setText(password);
        ((CompoundButton) login.findViewById(R.id.sw_omit)).setChecked(keepLoggedIn);
        idle(100);
        login.findViewById(R.id.btn_login).performClick();
    }

    /** The call the login screen makes, for a member already signed in on it. */
    private void signInAgain(String id, String password, boolean keepLoggedIn) {
        MainViewModel model = activity.getViewModel();
        AtomicReference<String> outcome = new AtomicReference<>();
        model.getHttpRepository().SetIDPWDT(ViewModelKt.getViewModelScope(model), id, password, keepLoggedIn,
                response -> { outcome.set("ok"); return Unit.INSTANCE; },
                (type, title, message) -> { outcome.set("failed " + type); return Unit.INSTANCE; },
                code -> { outcome.set("server error " + code); return Unit.INSTANCE; },
                error -> { outcome.set("network error " + error); return Unit.INSTANCE; });
        waitUntil("login answer", () -> outcome.get() != null);
        assertEquals("ok", outcome.get());
    }

    private void logout() {
        MainViewModel model = activity.getViewModel();
        AtomicReference<String> outcome = new AtomicReference<>();
        model.getHttpRepository().Logout(ViewModelKt.getViewModelScope(model),
                response -> { outcome.set("ok"); return Unit.INSTANCE; },
                (type, title, message) -> { outcome.set("failed " + type); return Unit.INSTANCE; },
                code -> { outcome.set("server error " + code); return Unit.INSTANCE; },
                error -> { outcome.set("network error " + error); return Unit.INSTANCE; });
        waitUntil("logout answer", () -> outcome.get() != null);
        assertEquals("ok", outcome.get());
    }

    @Test
    public void keepLoggedInSignInSubscribesTheMembersTopicsAndLogoutDropsThem() {
        // the stand-in's subscriptions outlive a test: start from none
        for (String topic : subscribed()) FirebaseMessaging.getInstance().unsubscribeFromTopic(topic);
        activity = launch();
        waitUntil("home", () -> currentScreen() instanceof HomeFragment);
        List<String> pushInfo = server.member("member01").pushInfo;

        signInOnTheLoginScreen("member01", "password01", true);
        waitUntil("the member's topics subscribed", () -> subscribed().equals(Set.copyOf(pushInfo)));
        waitUntil("the topics stored", () -> storedTopics().equals(pushInfo));

        signInAgain("member01", "password01", false);
        waitUntil("all topics dropped without keep-logged-in", () -> subscribed().isEmpty());

        signInAgain("member01", "password01", true);
        waitUntil("the topics subscribed again", () -> subscribed().equals(Set.copyOf(pushInfo)));

        logout();
        waitUntil("all topics dropped on logout", () -> subscribed().isEmpty());
        waitUntil("no topic stored", () -> storedTopics().isEmpty());
    }
}
