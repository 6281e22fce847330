/*
 * Closes a bottom-up screen when its fragment result arrives, then delivers the result to the
 * fragment that lies under it. The hiding steps match the bottom-sheet variant: clear the
 * full-screen flag for a FullScreenFragment destination, fade or drop the dimming view, and slide
 * the container down by screenHeight over 200 ms. Here the slide's end action is a
 * FragmentResumeRunnable, which lowers openScreenCount and finds the receiver. The receiver is
 * either the nav host fragment or the newest added fragment whose class name equals tag, and its
 * onClosedBottomUpScreen2 gets the result.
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
import app.ui.base.BaseFragment;
import app.view.ViewAnimations;

public final class BottomupScreenCloseListener implements FragmentResultListener {
    public final BottomupBaseActivity activity;
    public final String backKey;
    public final BaseFragment dstFragment;
    public final boolean animateFade;
    public final View fadeArea;
    public final FragmentContainerView containerArea;
    /**
     * Passed on as searchRoot: true sends the result to the nav host fragment, and false searches
     * the added fragments by tag.
     */
    public final boolean popFragment;
    /**
     * This is compared with Class.getName(), so it has to hold a fully qualified class name for
     * any fragment to match.
     */
    public final String tag;

    public BottomupScreenCloseListener(
            BottomupBaseActivity activity,
            String backKey,
            BaseFragment dstFragment,
            boolean animateFade,
            View fadeArea,
            FragmentContainerView containerArea,
            boolean popFragment,
            String tag) {
        this.activity = activity;
        this.backKey = backKey;
        this.dstFragment = dstFragment;
        this.animateFade = animateFade;
        this.fadeArea = fadeArea;
        this.containerArea = containerArea;
        this.popFragment = popFragment;
        this.tag = tag;
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle bundle) {
        final boolean shouldAnimate;
        final Function0<Unit> hideAction;
        final View hideTarget;

        BottomupBaseActivity activity = this.activity;
        final String key = this.backKey;
        final BaseFragment dstFragment = this.dstFragment;
        shouldAnimate = this.animateFade;
        final View fadeArea = this.fadeArea;
        final FragmentContainerView containerArea = this.containerArea;
        final boolean popFragment = this.popFragment;
        final String tag = this.tag;

        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(key, "$backKey");
        Intrinsics.checkNotNullParameter(dstFragment, "$dstFragment");
        Intrinsics.checkNotNullParameter(fadeArea, "$fadeArea");
        Intrinsics.checkNotNullParameter(containerArea, "$containerArea");
        Intrinsics.checkNotNullParameter(requestKey, "$noName_0");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        Intrinsics.checkNotNullParameter(Intrinsics.stringPlus("showBottomupScreen closed 1. /backKey:", key), "msg");
        if (dstFragment instanceof FullScreenFragment) {
            activity.hasFullScreenScreen = false;
        }

        final Function0<Unit> innerAction;
        // Both branches run their hide action through ViewAnimations.runAfterDefault with a 200 ms
        // delay, the same length as the slide below. The faded branch also hides fadeArea in that
        // action.
        if (shouldAnimate) {
            hideAction = new HideFadeAction(fadeArea, containerArea, activity);
            fadeArea.animate().alpha(0.0F).setDuration(200L);
            innerAction = hideAction;
            hideTarget = fadeArea;
        } else {
            hideAction = new HideContainerAction(containerArea, activity);
            fadeArea.setAlpha(0.0F);
            fadeArea.setVisibility(8);
            innerAction = hideAction;
            hideTarget = containerArea;
        }

        // Built before the animations start, so it captures popFragment, tag and bundle as they
        // are now; it runs only once the slide ends.
        final FragmentResumeRunnable resumeAction =
                new FragmentResumeRunnable(activity, popFragment, tag, key, dstFragment, bundle);

        ViewAnimations.runAfterDefault(hideTarget, 200L, null, innerAction, 2);
        // The end action fires after the container has moved screenHeight pixels down, so the
        // receiving fragment is called with the screen already out of view.
        containerArea.animate()
                .translationY(activity.getViewModel().screenHeight)
                .setDuration(200L)
                .withEndAction(resumeAction);
    }
}
