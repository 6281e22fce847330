package camera;

import com.dranora.w7.membersnaviandroidapp.fragments.parts.camerabottombuttons.PartsCameraBottomFragment;

import app.hilt.fragments.BaseHiltFragment;

/**
 * Hand-written Hilt base of PartsCameraBottomFragment (the part Hilt would generate): the plain
 * fragments' Hilt base with PartsCameraBottomFragment's own injection. VM names the screen's view
 * model type.
 */
public abstract class ScreenBase<BINDING, VM> extends BaseHiltFragment<BINDING> {

    @Override
    protected void injectScreen() {
        ((CameraBottomInjector) generatedComponent()).injectPartsCameraBottomFragment((PartsCameraBottomFragment) this);
    }
}
