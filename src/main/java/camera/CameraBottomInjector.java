package camera;

import com.dranora.w7.membersnaviandroidapp.fragments.parts.camerabottombuttons.PartsCameraBottomFragment;

/** Fragment component's injector for PartsCameraBottomFragment; ApplicationComponentImpl.FragmentComponentImpl implements it. */
public interface CameraBottomInjector {

    /**
     * Called once per fragment instance from ScreenBase.injectFragment.
     */
    void injectPartsCameraBottomFragment(PartsCameraBottomFragment fragment);
}
