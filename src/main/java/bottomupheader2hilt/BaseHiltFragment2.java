package bottomupheader2hilt;

import com.dranora.w7.membersnaviandroidapp.fragments.parts.bottomupheader2.PartsBottomupHeader2Fragment;

import app.hilt.fragments.BaseHiltFragment;

/**
 * Hand-written Hilt base of PartsBottomupHeader2Fragment (the part Hilt would generate): the bottom-up
 * header's Hilt base with PartsBottomupHeader2Fragment's own injection.
 */
public abstract class BaseHiltFragment2<BINDING> extends BaseHiltFragment<BINDING> {

    @Override
    protected void injectScreen() {
        ((BottomupHeader2Injector) generatedComponent()).injectPartsBottomupHeader2Fragment((PartsBottomupHeader2Fragment) this);
    }
}
