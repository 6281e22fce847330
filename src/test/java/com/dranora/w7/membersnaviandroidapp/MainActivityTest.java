package com.dranora.w7.membersnaviandroidapp;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.dranora.w7.membersnaviandroidapp.activity.MainActivity;
import com.dranora.w7.membersnaviandroidapp.fragments.navihost.splash.SplashFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsTheSplashScreenInTheNavHost() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        Fragment host = activity.getSupportFragmentManager().getPrimaryNavigationFragment();
        assertTrue(host instanceof NavHostFragment);
        assertTrue(host.getChildFragmentManager().getFragments().get(0) instanceof SplashFragment);
    }
}
