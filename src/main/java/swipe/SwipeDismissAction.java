package swipe;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import h0.b0_2;
import h0.v_2;

import i0.d_2;

import java.util.Objects;
import java.util.WeakHashMap;

/**
 * Moves a swiped view fully off-screen and fades it out; returns false and leaves the view
 * unchanged when the behavior check fails.
 */
public class SwipeDismissAction implements d_2 {
    public final SwipeDismissBehavior behavior;

    @Override
    public boolean a(View view, d_2.a_2 arguments) {
        if (!this.behavior.s(view)) {
            return false;
        }
        WeakHashMap<View, b0_2> animators = v_2.a;
        boolean isRtl = v_2.e_2.d(view) == 1;
        int swipeDirection = this.behavior.c;
        // Slide the view off-screen in the swipe direction, taking RTL layouts into account
        int dismissToLeft = (swipeDirection == 0 && isRtl) || (swipeDirection == 1 && !isRtl) ? 1 : 0;
        // A full-width shift pushes the view past its own edge; for example, a 300 px view moves
        // by -300 when dismissed to the left.
        int offset = view.getWidth();
        if (dismissToLeft != 0) {
            offset = -offset;
        }
        view.offsetLeftAndRight(offset);
        // Hides the view at its new position.
        view.setAlpha(0.0f);
        Objects.requireNonNull(this.behavior);
        return true;
    }

    public SwipeDismissAction(SwipeDismissBehavior swipeDismissBehavior) {
        this.behavior = swipeDismissBehavior;
    }
}
