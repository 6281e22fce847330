/*
 * Layout-change listener that stores the first bottom coordinate it sees in a shared IntRef and
 * compares later layouts against it. For a LoginFragment target it shows or hides the how-to-login
 * button at once; for the registration target it posts a delayed task to the main thread that gets
 * the new bottom and the shared holder.
 */
package app.login.fragments;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.databinding.LoginBindingBase;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

/**
 * kind selects the target type. 0 expects a LoginFragment and any other value expects a
 * PartsFirstRegistFragment, so a mismatched target fails the cast.
 */
public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final int kind;
    /**
     * Shared, mutable holder; 0 means no baseline bottom has been captured yet.
     */
    public final Ref.IntRef maxBottom;
    public final Object target;

    public LayoutChangeListener(Ref.IntRef maxBottom, app.ui.base.WebBaseFragment target, int kind) {
        this.kind = kind;
        this.maxBottom = maxBottom;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(
        View view,
        int left,
        int top,
        int right,
        int bottom,
        int oldLeft,
        int oldTop,
        int oldRight,
        int oldBottom) {
        switch (this.kind) {
            case 0 -> {
                Ref.IntRef maxBottom = this.maxBottom;
                app.ui.base.BaseFragment fragment = ((LoginFragment) this.target);
                Intrinsics.checkNotNullParameter(maxBottom, "$maxBottom");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The first callback only records the baseline and changes nothing on screen.
                if (maxBottom.element == 0) {
                    maxBottom.element = bottom;
                } else {
                    LoginBindingBase binding = (LoginBindingBase) fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    // Example: baseline 1800 and a new bottom of 1100 give 4 (INVISIBLE); a bottom
                    // of 1800 or more gives 0 (VISIBLE).
                    binding.mHowToLoginButton.setVisibility(bottom < maxBottom.element ? 4 : 0);
                }

            }
            default -> {
                Ref.IntRef maxBottom = this.maxBottom;
                app.registration.PartsFirstRegistFragment fragment = ((app.registration.PartsFirstRegistFragment) this.target);
                Intrinsics.checkNotNullParameter(maxBottom, "$maxBottom");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // After the baseline, each layout posts UpdateBottomVisibilityTask 10 ms later on
                // the main looper instead of acting inline.
                if (maxBottom.element == 0) {
                    maxBottom.element = bottom;
                } else {
                    (new Handler(Looper.getMainLooper())).postDelayed(new app.registration.UpdateBottomVisibilityTask(fragment, bottom, maxBottom), 10L);
                }

            }
        }
    }
}
