package swipe;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.behavior.SwipeDismissBehaviorAccess;

import java.util.Objects;

/**
 * Moves a swiped view fully off-screen and fades it out; returns false and leaves the view
 * unchanged when the behavior check fails.
 */
public class SwipeDismissAction implements AccessibilityViewCommand {
    public final SwipeDismissBehavior behavior;

    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        if (!this.behavior.canSwipeDismissView(view)) {
            return false;
        }
        boolean isRtl = ViewCompat.getLayoutDirection(view) == 1;
        int swipeDirection = SwipeDismissBehaviorAccess.swipeDirection(this.behavior);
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
        SwipeDismissBehavior.OnDismissListener listener = this.behavior.getListener();
        if (listener != null) {
            listener.onDismiss(view);
        }
        return true;
    }

    public SwipeDismissAction(SwipeDismissBehavior swipeDismissBehavior) {
        this.behavior = swipeDismissBehavior;
    }
}
