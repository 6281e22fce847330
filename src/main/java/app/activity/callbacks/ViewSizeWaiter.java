/*
 * Waits until a view has been laid out with a non-zero height, then reports its width and height
 * to a callback once. It runs as a global layout listener and detaches itself before the callback,
 * so later layouts do not call it again. Each layout with zero height counts as a retry.
 */
package app.activity.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.outline.Outlines;
import android.view.ViewTreeObserver;

public final class ViewSizeWaiter implements ViewTreeObserver.OnGlobalLayoutListener {
    public int retryCount;
    public final BottomupBaseActivity activity;
    public final View view;
    public final Function2<Integer, Integer, Unit> callback;

    public ViewSizeWaiter(BottomupBaseActivity activity,
                          View view,
                          Function2<? super Integer, ? super Integer, Unit> cb) {
        // The callback must be non-null; a null one throws at construction rather than at the
        // first layout.
        Intrinsics.checkNotNullParameter(cb, "_cb");
        this.activity = activity;
        this.view = view;
        this.callback = (Function2<Integer, Integer, Unit>) cb;
    }

    @Override
    public void onGlobalLayout() {
        // Only the height is tested, so a view with width 0 but some height is still reported.
        if (view.getHeight() != 0) {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            callback.invoke(view.getWidth(), view.getHeight());
        } else {
            this.retryCount++;
            // On retries 100, 200, 300 and so on, a diagnostic message is assembled from the count
            // and the view's class name.
            if (retryCount % 100 == 0) {
                String tag = this.activity.tag;
                Intrinsics.checkNotNullParameter(Outlines.newBuilder("cannot getViewWidthHeight() ... /retry:")
                        .append(this.retryCount)
                        .append(" /view:")
                        .append((Object) this.view.getClass().getSimpleName())
                        .toString(), "msg");
            }
        }
    }
}
