/*
 * Injection entry point the fragment component is cast to for the header screen.
 */
package app.hilt.fragments;

import com.dranora.w7.membersnaviandroidapp.fragments.parts.bottomupheader.PartsBottomupHeaderFragment;

public interface BottomupHeaderInjector {
    void inject(PartsBottomupHeaderFragment partsBottomupHeaderFragment);
}
