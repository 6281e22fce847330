/*
 * Closes a bottom-up screen when its fragment result arrives, then hands the destination fragment
 * and the result bundle back to the activity. The listener holds the views and options captured
 * when the screen was shown. On the result it clears the activity's full-screen flag for a
 * FullScreenFragment, hides the dimming view either by a fade or at once, and slides the container
 * down by the view model's screenHeight over 200 ms. When the slide ends, a DeferredActionRunnable
 * of kind 0 lowers openScreenCount and calls onBottomupScreen, so the activity learns of the
 * result only after the screen is out of view.
 */
package app.activity.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentResultListener;

import app.fullscreen.FullScreenFragment;
import app.ui.base.WebBaseFragment;
import app.view.ViewAnimations;

public final class BottomSheetCloseListener implements FragmentResultListener {
    public final BottomupBaseActivity activity;
    public final String backKey;
    public final WebBaseFragment dstFragment;
    public final boolean animateFade;
    public final View fadeArea;
    public final FragmentContainerView containerArea;

    public BottomSheetCloseListener(
            BottomupBaseActivity activity,
            String backKey,
            WebBaseFragment dstFragment,
            boolean animateFade,
            View fadeArea,
            FragmentContainerView containerArea) {
        this.activity = activity;
        this.backKey = backKey;
        this.dstFragment = dstFragment;
        this.animateFade = animateFade;
        this.fadeArea = fadeArea;
        this.containerArea = containerArea;
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle bundle) {
        final boolean shouldAnimate;
        final Function0<Unit> hideAction;
        final View hideTarget;

        BottomupBaseActivity activity = this.activity;
        final String key = this.backKey;
        final WebBaseFragment dstFragment = this.dstFragment;
        shouldAnimate = this.animateFade;
        final View fadeArea = this.fadeArea;
        final FragmentContainerView containerArea = this.containerArea;

        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(key, "$backKey");
        Intrinsics.checkNotNullParameter(dstFragment, "$dstFragment");
        Intrinsics.checkNotNullParameter(fadeArea, "$fadeArea");
        Intrinsics.checkNotNullParameter(containerArea, "$containerArea");
        Intrinsics.checkNotNullParameter(requestKey, "$noName_0");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        Intrinsics.checkNotNullParameter(Intrinsics.stringPlus("showBottomupScreen closed 2. /backKey:", key), "msg");
        // hasFullScreenScreen is cleared only for a FullScreenFragment destination; other
        // destinations leave it as it was.
        if (dstFragment instanceof FullScreenFragment) {
            activity.hasFullScreenScreen = false;
        }

        final Function0<Unit> innerAction;
        // With the fade, the dimming view animates to alpha 0, and the hide action, run after 200
        // ms on that view, then hides both views. Without the fade, the dimming view is hidden at
        // once and the delay is tied to the container.
        if (shouldAnimate) {
            hideAction = new HideFadeActionAlt(fadeArea, containerArea, activity);
            fadeArea.animate().alpha(0.0F).setDuration(200L);
            innerAction = hideAction;
            hideTarget = fadeArea;
        } else {
            hideAction = new HideContainerActionAlt(containerArea, activity);
            fadeArea.setAlpha(0.0F);
            fadeArea.setVisibility(8);
            innerAction = hideAction;
            hideTarget = containerArea;
        }

        // Kind 0 selects the branch that reports dstFragment and bundle to
        // activity.onBottomupScreen.
        final DeferredActionRunnable deferredAction =
                new DeferredActionRunnable(activity, dstFragment, bundle, 0);

        ViewAnimations.runAfterDefault(hideTarget, 200L, null, innerAction, 2);
        // A translationY of screenHeight moves the container just below the screen. The hide
        // actions later pin it at the same offset, so the next slide-up starts from there.
        containerArea.animate()
                .translationY(activity.getViewModel().screenHeight)
                .setDuration(200L)
                .withEndAction(deferredAction);
    }
}
