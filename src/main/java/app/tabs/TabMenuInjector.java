/*
 * Injection entry point that the fragment component is cast to when filling a
 * PartsTabMenuFragment.
 */
package app.tabs;

import com.dranora.w7.membersnaviandroidapp.fragments.parts.tabmenu.PartsTabMenuFragment;

public interface TabMenuInjector {
    void injectPartsTabMenuFragment(PartsTabMenuFragment partsTabMenuFragment);
}
