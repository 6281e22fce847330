package hometab;

import com.dranora.w7.membersnaviandroidapp.fragments.navihost.home.HomeFragment;

import app.splash.BaseSplashFragment;

/**
 * Hand-written Hilt base of HomeFragment (the part Hilt would generate): the host screens' Hilt base
 * (as the splash screen's) with HomeFragment's own injection. The search and maintenance screens'
 * bases extend it with theirs.
 */
public abstract class TabHostFragment<BINDING> extends BaseSplashFragment<BINDING> {

    /** The fragment component's injection of this screen. The cast requires a HomeFragment subclass. */
    @Override
    protected void inject() {
        ((HomeFragmentInjector) generatedComponent()).injectHomeFragment((HomeFragment) this);
    }
}
