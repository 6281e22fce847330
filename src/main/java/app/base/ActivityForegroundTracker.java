/*
 * Counts the activities that are started but not yet stopped, using the application's activity
 * lifecycle callbacks, and turns that count into foreground and background transitions.
 * onActivityStarted and onActivityStopped update the shared count. The first start calls
 * onEnterForeground with the activity that caused it. The stop that brings the count to zero calls
 * onEnterBackground with the activity that caused it. lifecycleState keeps the latest transition,
 * and the other lifecycle callbacks only check their arguments for null.
 */
package app.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.activity.callbacks.BottomupBaseActivity;
import app.outline.Outlines;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * startedのアクティビティ数を数え、最初の１つがstartedになったときにonEnterForeground、
 * どれもstartedでなくなったときにonEnterBackgroundを呼ぶ。
 */
public final class ActivityForegroundTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Each start adds one and each stop subtracts one, with no lower bound, so the transitions are
     * only right when starts and stops arrive in matched pairs.
     */
    public int startedActivityCount;

    /**
     * Both callbacks receive the triggering activity cast to BottomupBaseActivity, so if an
     * activity of any other type causes a transition, a ClassCastException is thrown before the
     * callback runs.
     */
    public final Function1<BottomupBaseActivity, Unit> onEnterForeground;
    public final Function1<BottomupBaseActivity, Unit> onEnterBackground;

    // 状態: 1=バックグラウンド, 2=フォアグラウンド, 3=その他
    public int lifecycleState;

    public ActivityForegroundTracker(
            Function1<? super BottomupBaseActivity, Unit> onEnterForeground,
            Function1<? super BottomupBaseActivity, Unit> onEnterBackground
    ) {
        Intrinsics.checkNotNullParameter(onEnterForeground, "onEnterForeground");
        Intrinsics.checkNotNullParameter(onEnterBackground, "onEnterBackground");
        this.onEnterForeground = (Function1<BottomupBaseActivity, Unit>) onEnterForeground;
        this.onEnterBackground = (Function1<BottomupBaseActivity, Unit>) onEnterBackground;
        // The state stays at 3 (other) until the first activity starts.
        this.lifecycleState = 3;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.startedActivityCount += 1;
        // Example: activity A starts, the count becomes 1, the state becomes 2 and
        // onEnterForeground receives A; B then starts while A is still started, the count becomes
        // 2 and the branch below runs.
        if (this.startedActivityCount == 1) {
            int prevState = this.lifecycleState;
            this.lifecycleState = 2;
            Intrinsics.checkNotNullParameter(Outlines.newBuilder("status changed ")
                    .append(Outlines.statusName(prevState)).append(" -> ")
                    .append(Outlines.statusName(this.lifecycleState))
                    .append(" (onEnterForeground) /activity:").append((Object) activity.getClass().getSimpleName())
                    .toString(), "msg");
            this.onEnterForeground.invoke((BottomupBaseActivity) activity);
        } else if (this.startedActivityCount > 1) {
            // Any further started activity moves the state to 3 without a callback, so foreground
            // is reported only once for each run of overlapping started activities.
            int prevState = this.lifecycleState;
            this.lifecycleState = 3;
            Intrinsics.checkNotNullParameter(Outlines.newBuilder("status changed ")
                    .append(Outlines.statusName(prevState)).append(" -> ")
                    .append(Outlines.statusName(this.lifecycleState)).append(" (no callback)")
                    .toString(), "msg");
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Continuing the example: A stops and the count becomes 1, so nothing happens; B stops and
        // the count becomes 0, so the state becomes 1 and onEnterBackground receives B.
        this.startedActivityCount -= 1;
        if (this.startedActivityCount == 0) {
            int prevState = this.lifecycleState;
            this.lifecycleState = 1;
            Intrinsics.checkNotNullParameter(Outlines.newBuilder("status changed ")
                    .append(Outlines.statusName(prevState)).append(" -> ")
                    .append(Outlines.statusName(this.lifecycleState))
                    .append(" (onEnterBackground) /activity:").append((Object) activity.getClass().getSimpleName())
                    .toString(), "msg");
            this.onEnterBackground.invoke((BottomupBaseActivity) activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }
}
