package com.google.android.material.behavior;

/**
 * Reads SwipeDismissBehavior's package-private swipe direction for swipe.SwipeDismissAction, the
 * behavior's accessibility dismiss action, which lives outside this package.
 */
public final class SwipeDismissBehaviorAccess {
    private SwipeDismissBehaviorAccess() {
    }

    public static int swipeDirection(SwipeDismissBehavior<?> behavior) {
        return behavior.swipeDirection;
    }
}
