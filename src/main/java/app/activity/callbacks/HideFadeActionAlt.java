/*
 * Runs at the end of a faded bottom-sheet close. It sets both the already transparent dimming view
 * and the container to GONE (8), then moves the container's translationY back to the view model's
 * screenHeight so the next opening starts below the screen.
 */
package app.activity.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

// fadeView: View
// container: FragmentContainerView
public final class HideFadeActionAlt extends Lambda implements Function0 {
    public final View fadeView;
    public final FragmentContainerView container;
    public final BottomupBaseActivity activity;

    public HideFadeActionAlt(View fadeView, FragmentContainerView container, BottomupBaseActivity activity) {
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
