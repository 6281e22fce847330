package searchscreen;

import com.dranora.w7.membersnaviandroidapp.fragments.navihost.search.SearchFragment;

import hometab.TabHostFragment;

/**
 * Hand-written Hilt base of SearchFragment (the part Hilt would generate): the host screens' Hilt base
 * with SearchFragment's own injection.
 */
public abstract class NavHostBaseFragment<BINDING> extends TabHostFragment<BINDING> {

    @Override
    protected void inject() {
        ((SearchFragmentInjector) generatedComponent()).injectSearchFragment((SearchFragment) this);
    }
}
