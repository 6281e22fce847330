/*
 * Ends the faded close of a bottom-up screen by hiding both the dimming view and the container
 * (visibility 8, GONE) and resetting the container's translationY to the view model's
 * screenHeight. Unlike the container-only action, it also hides the dimming view, whose alpha the
 * caller has already animated to 0.
 */
package app.activity.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

// fadeView: View
// container: FragmentContainerView
public final class HideFadeAction extends Lambda implements Function0 {
    public final View fadeView;
    public final FragmentContainerView container;
    public final BottomupBaseActivity activity;

    public HideFadeAction(View fadeView, FragmentContainerView container, BottomupBaseActivity activity) {
        super(0);
        this.fadeView = fadeView;
        this.container = container;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        this.fadeView.setVisibility(8);
        this.container.setVisibility(8);
        this.container.setTranslationY(activity.getViewModel().screenHeight);
        return Unit.INSTANCE;
    }
}
