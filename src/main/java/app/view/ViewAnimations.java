package app.view;

import android.os.Handler;
import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * Runs an action once a delay has passed, on the handler given or else on the view's own queue.
 */
public final class ViewAnimations {

    private ViewAnimations() {
    }

    public static void runAfter(View view, long delayMillis, Handler handler, final Function0<?> action) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                action.invoke();
            }
        };
        if (handler != null) {
            handler.postDelayed(runnable, delayMillis);
        } else {
            view.postDelayed(runnable, delayMillis);
        }
    }

    /**
     * Form with defaults: bit 2 of mask leaves handler at null.
     */
    public static void runAfterDefault(View view, long delayMillis, Handler handler, Function0<?> action, int mask) {
        if ((mask & 2) != 0) {
            handler = null;
        }
        runAfter(view, delayMillis, handler, action);
    }
}
