/*
 * Finishes closing a bottom-up screen by handing its destination fragment and result bundle to the
 * fragment that stays on screen. run lowers the view model's openScreenCount and then picks the
 * receiver. The receiver is the nav host fragment when searchRoot is set, and otherwise the newest
 * added fragment whose class name equals className. The receiver's onClosedBottomUpScreen2 gets
 * the data, and when no receiver is found the result is dropped.
 */
package app.activity.callbacks;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import app.ui.base.BaseFragment;

import java.util.Iterator;

public final class FragmentResumeRunnable implements Runnable {
    public final BottomupBaseActivity activity;
    /**
     * True skips the search and uses getNavHostFragment, which may itself be null.
     */
    public final boolean searchRoot;
    public final String className;
    public final String backKey;
    public final BaseFragment dstFragment;
    public final Bundle bundle;

    public FragmentResumeRunnable(BottomupBaseActivity activity,
                                  boolean searchRoot,
                                  String className,
                                  String backKey,
                                  BaseFragment dstFragment,
                                  Bundle bundle) {
        this.activity = activity;
        this.searchRoot = searchRoot;
        this.className = className;
        this.backKey = backKey;
        this.dstFragment = dstFragment;
        this.bundle = bundle;
    }

    @Override
    public final void run() {
        androidx.fragment.app.Fragment fragment;

        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(this.backKey, "$backKey");
        Intrinsics.checkNotNullParameter(this.dstFragment, "$dstFragment");
        Intrinsics.checkNotNullParameter(this.bundle, "$bundle");
        // Decremented first and unconditionally, so the count drops even when no fragment receives
        // the result.
        activity.getViewModel().openScreenCount--;
        if (!this.searchRoot) {
            Iterable iterable = activity.getSupportFragmentManager().getFragments();
            Intrinsics.checkNotNullExpressionValue(iterable, "supportFragmentManager.fragments");
            // Closed screens stay added, so of several screens of one class the latest added (the open one) is used.
            iterable = kotlin.collections.CollectionsKt.reversed(iterable);
            Iterator iterator = iterable.iterator();
            while (true) {
                // Running out of fragments leaves fragment null. For example, with fragments [A,
                // B1, B2] and className naming B's class, the reversed order meets B2 first and
                // stops there.
                if (!iterator.hasNext()) {
                    fragment = null;
                    break;
                }
                fragment = (androidx.fragment.app.Fragment) iterator.next();
                if (Intrinsics.areEqual(fragment.getClass().getName(), this.className)) {
                    break;
                }
            }
        } else {
            fragment = activity.getNavHostFragment();
        }

        Boolean result = null;
        if (fragment != null) {
            // The receiver must be a BaseFragment; any other fragment type fails here with a
            // ClassCastException.
            BaseFragment baseFragment = (BaseFragment) fragment;
            Intrinsics.checkNotNullParameter(Intrinsics.stringPlus("fragment_container_view found. /fragment:" + baseFragment + " /backKey:", this.backKey), "msg");
            result = baseFragment.onClosedBottomUpScreen2(this.dstFragment, this.bundle);
        }

        // result stays null when no receiver was found, or when onClosedBottomUpScreen2 itself
        // returns null.
        if (result == null) {
            Intrinsics.checkNotNullParameter(Intrinsics.stringPlus("fragment_container_view not found. /backKey:", this.backKey), "msg");
        }
    }
}
