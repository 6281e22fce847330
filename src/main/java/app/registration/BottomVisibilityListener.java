/*
 * Watches layout changes of a view to show or hide the fragment's row. The first non-zero bottom
 * is stored in an IntRef shared with UpdateBottomVisibilityTask, and each later change posts that
 * task to the main thread to compare against it.
 */
package app.registration;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class BottomVisibilityListener implements View.OnLayoutChangeListener {
    public final Ref.IntRef maxBottom;
    public final PartsFirstRegistFragment owner;

    public BottomVisibilityListener(Ref.IntRef maxBottom, PartsFirstRegistFragment owner) {
        this.maxBottom = maxBottom;
        this.owner = owner;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Intrinsics.checkNotNullParameter(this.maxBottom, "$maxBottom");
        Intrinsics.checkNotNullParameter(this.owner, "this$0");
        Ref.IntRef maxBottom = this.maxBottom;
        PartsFirstRegistFragment owner = this.owner;
        // The first layout pass records the reference bottom; later passes are compared against it.
        if (maxBottom.element == 0) {
            maxBottom.element = bottom;
        } else {
            // The task runs 10 ms later on the main looper with this pass's bottom; a bottom of 0
            // on the first pass leaves the reference unset.
            new Handler(Looper.getMainLooper()).postDelayed(new UpdateBottomVisibilityTask(owner, bottom, maxBottom), 10L);
        }
    }
}
