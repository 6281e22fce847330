package app.activity.callbacks;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Waits for the first global layout where the view has non-zero height, then reports its width and
 * height once.
 */
public final class ViewSizeWaiter implements ViewTreeObserver.OnGlobalLayoutListener {
    public int retryCount;
    public final BottomupBaseActivity activity;
    public final View view;
    public final t8.p_2<Integer, Integer, h8.m_2> callback;

    public ViewSizeWaiter(BottomupBaseActivity activity,
                          View view,
                          t8.p_2<? super Integer, ? super Integer, h8.m_2> cb) {
        u8.i_2.e(cb, "_cb");
        this.activity = activity;
        this.view = view;
        this.callback = (t8.p_2<Integer, Integer, h8.m_2>) cb;
    }

    @Override
    public void onGlobalLayout() {
        if (view.getHeight() != 0) {
            // Removed before invoking, so the callback fires only once even if it causes another
            // layout.
            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            callback.invoke(view.getWidth(), view.getHeight());
        } else {
            this.retryCount++;
            // Logs only every 100th zero-height layout, e.g. at retries 100, 200 and 300.
            if (retryCount % 100 == 0) {
                String tag = this.activity.tag;
                u8.i_2.e(a0.d_2.f("cannot getViewWidthHeight() ... /retry:")
                        .append(this.retryCount)
                        .append(" /view:")
                        .append((Object) this.view.getClass().getSimpleName())
                        .toString(), "msg");
            }
        }
    }
}
