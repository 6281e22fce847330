package bottomupheader2hilt;

import com.dranora.w7.membersnaviandroidapp.fragments.parts.bottomupheader2.PartsBottomupHeader2Fragment;

/** Fragment component's injector for PartsBottomupHeader2Fragment; ApplicationComponentImpl.FragmentComponentImpl implements it. */
public interface BottomupHeader2Injector {

    /**
     * Called once per fragment instance from BaseHiltFragment2.inject.
     */
    void injectPartsBottomupHeader2Fragment(PartsBottomupHeader2Fragment fragment);
}
