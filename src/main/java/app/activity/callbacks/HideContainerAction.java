/*
 * Hides a bottom-up container once its slide-out is over. It marks the view GONE (8) and pins its
 * translationY to the view model's screenHeight, so the next slide-up starts from just below the
 * screen.
 */
package app.activity.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.FragmentContainerView;

// container: FragmentContainerView
public final class HideContainerAction extends Lambda implements Function0 {
    public final FragmentContainerView container;
    public final BottomupBaseActivity activity;

    public HideContainerAction(FragmentContainerView container, BottomupBaseActivity activity) {
        super(0);
        this.container = container;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        this.container.setVisibility(8);
        this.container.setTranslationY(activity.getViewModel().screenHeight);
        return Unit.INSTANCE;
    }
}
