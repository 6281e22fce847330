/*
 * Shows or hides MainActivity's tab menu from changes in the bottom edge of the view this listener
 * is attached to.
 */
package app.activity.callbacks;

import kotlin.jvm.internal.Intrinsics;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.dranora.w7.membersnaviandroidapp.activity.MainActivity;

public final class KeyboardVisibilityListener implements View.OnLayoutChangeListener {
    public final MainActivity activity;

    public KeyboardVisibilityListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        MainActivity mainActivity = this.activity;
        int initialValue = MainActivity.INITIAL_VALUE;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        Intrinsics.checkNotNullParameter("bottom: " + bottom + ", oldBottom: " + oldBottom, "msg");
        // A large shrink of the layout hides the tab menu; growing back shows it again
        if (oldBottom - bottom > 200) {
            // For example, oldBottom 1800 and bottom 1000 is a shrink of 800, so hideTabMenu runs
            // through a DeferredAction posted 10 ms later on the main thread.
            new Handler(Looper.getMainLooper()).postDelayed(new DeferredAction(mainActivity, 0), 10);
        } else if (bottom > oldBottom && 1 <= oldBottom) {
            // The oldBottom check skips a first layout with oldBottom 0, such as 0 to 1800, so
            // only growth of an already laid-out view shows the menu.
            this.activity.showTabMenu();
        }
    }
}
