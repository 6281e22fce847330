/*
 * Injection contract for SplashFragment, implemented by BaseHiltAppComponent and called from
 * BaseSplashFragment.inject.
 */
package app.splash;

import com.dranora.w7.membersnaviandroidapp.fragments.navihost.splash.SplashFragment;

public interface SplashFragmentInjector {

    void injectSplashFragment(SplashFragment fragment);
}
