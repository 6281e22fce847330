/*
 * Posted task that shows or hides the fragment's row by comparing a layout bottom with the
 * reference in the shared IntRef.
 */
package app.registration;

import app.databinding.PartsFirstRegistBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class UpdateBottomVisibilityTask implements Runnable {

    public final PartsFirstRegistFragment fragment;
    public final int bottom;
    public final Ref.IntRef maxBottom;

    public UpdateBottomVisibilityTask(PartsFirstRegistFragment fragment, int bottom, Ref.IntRef maxBottom) {
        this.fragment = fragment;
        this.bottom = bottom;
        this.maxBottom = maxBottom;
    }

    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        Intrinsics.checkNotNullParameter(this.maxBottom, "$maxBottom");
        PartsFirstRegistFragment fragment = this.fragment;
        int bottom = this.bottom;
        Ref.IntRef maxBottom = this.maxBottom;
        // The binding must still be set when the delayed task runs. The row goes GONE (8) when the
        // bottom is below the reference, else VISIBLE (0): with a reference of 1800, bottom 1000
        // hides it and 1800 shows it.
        Object binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        ((PartsFirstRegistBinding) binding).rowLayout.setVisibility(bottom < maxBottom.element ? 8 : 0);
    }
}
