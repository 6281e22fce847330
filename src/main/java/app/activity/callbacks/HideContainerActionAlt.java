package app.activity.callbacks;

import androidx.fragment.app.FragmentContainerView;

// container: FragmentContainerView
public final class HideContainerActionAlt extends u8.k_2 implements t8.a_2 {
    public final FragmentContainerView container;
    public final BottomupBaseActivity activity;

    public HideContainerActionAlt(FragmentContainerView container, BottomupBaseActivity activity) {
        super(0);
        this.container = container;
        this.activity = activity;
    }

    /**
     * Same as HideContainerAction but used by BottomSheetCloseListener when not animating. The
     * fade view is already hidden by then.
     */
    @Override
    public Object invoke() {
        this.container.setVisibility(8);
        this.container.setTranslationY(activity.getViewModel().g);
        return h8.m_2.a;
    }
}
