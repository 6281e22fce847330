package searchscreen;

import com.dranora.w7.membersnaviandroidapp.fragments.navihost.search.SearchFragment;

/** Fragment component's injector for SearchFragment; ApplicationComponentImpl.FragmentComponentImpl implements it. */
public interface SearchFragmentInjector {

    /**
     * Called once per fragment instance from NavHostBaseFragment.injectFragment.
     */
    void injectSearchFragment(SearchFragment fragment);
}
