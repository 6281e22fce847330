package app.activity.callbacks;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

// fadeView: View
// container: FragmentContainerView
public final class HideFadeActionAlt extends u8.k_2 implements t8.a_2 {
    public final View fadeView;
    public final FragmentContainerView container;
    public final BottomupBaseActivity activity;

    public HideFadeActionAlt(View fadeView, FragmentContainerView container, BottomupBaseActivity activity) {
        super(0);
        this.fadeView = fadeView;
        this.container = container;
        this.activity = activity;
    }

    /**
     * Same as HideFadeAction but used by BottomSheetCloseListener. Both views end up gone, with
     * the container's translationY at g, the close slide's target.
     */
    @Override
    public Object invoke() {
        this.fadeView.setVisibility(8);
        this.container.setVisibility(8);
        this.container.setTranslationY(activity.getViewModel().g);
        return h8.m_2.a;
    }
}
