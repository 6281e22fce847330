/*
 * Ends a close without the fade by setting the container to GONE (8) and fixing its translationY
 * at the view model's screenHeight. This leaves the container parked below the screen, ready to
 * slide up again.
 */
package app.activity.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.FragmentContainerView;

// container: FragmentContainerView
public final class HideContainerActionAlt extends Lambda implements Function0 {
    public final FragmentContainerView container;
    public final BottomupBaseActivity activity;

    public HideContainerActionAlt(FragmentContainerView container, BottomupBaseActivity activity) {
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
