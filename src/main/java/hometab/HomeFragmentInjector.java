package hometab;

import com.dranora.w7.membersnaviandroidapp.fragments.navihost.home.HomeFragment;

/** Fragment component's injector for HomeFragment; ApplicationComponentImpl.FragmentComponentImpl implements it. */
public interface HomeFragmentInjector {

    /**
     * Called once per fragment instance from TabHostFragment.injectFragment.
     */
    void injectHomeFragment(HomeFragment fragment);
}
