package app.activity.callbacks;

import android.os.Bundle;

import app.ui.base.BaseFragment;
import app.ui.base.WebBaseFragment;

import java.util.Iterator;

public final class FragmentResumeRunnable implements Runnable {
    public final BottomupBaseActivity activity;
    public final boolean searchRoot;
    public final String className;
    public final String backKey;
    public final WebBaseFragment dstFragment;
    public final Bundle bundle;

    public FragmentResumeRunnable(BottomupBaseActivity activity,
                                  boolean searchRoot,
                                  String className,
                                  String backKey,
                                  WebBaseFragment dstFragment,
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
        androidx.fragment.app.o_2 fragment;

        u8.i_2.e(activity, "this$0");
        u8.i_2.e(this.backKey, "$backKey");
        u8.i_2.e(this.dstFragment, "$dstFragment");
        u8.i_2.e(this.bundle, "$bundle");
        // Decremented on every run and before the lookup, so it happens even when no fragment is
        // found.
        activity.getViewModel().f--;
        // When searchRoot is false, all fragments are scanned for the first whose class name
        // equals className exactly. When it is true, the nav host fragment is used.
        if (!this.searchRoot) {
            Iterable iterable = activity.r().J();
            u8.i_2.d(iterable, "supportFragmentManager.fragments");
            Iterator iterator = iterable.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    fragment = null;
                    break;
                }
                fragment = (androidx.fragment.app.o_2) iterator.next();
                if (u8.i_2.a(fragment.getClass().getName(), this.className)) {
                    break;
                }
            }
        } else {
            fragment = activity.getNavHostFragment();
        }

        Boolean result = null;
        if (fragment != null) {
            // A matched fragment must be a BaseFragment, or this cast throws ClassCastException.
            BaseFragment baseFragment = (BaseFragment) fragment;
            u8.i_2.e(u8.i_2.j("fragment_container_view found. /fragment:" + baseFragment + " /backKey:", this.backKey), "msg");
            result = baseFragment.onClosedBottomUpScreen2(this.dstFragment, this.bundle);
        }

        // A null result covers both cases: no fragment was found, or the callback itself returned
        // null.
        if (result == null) {
            u8.i_2.e(u8.i_2.j("fragment_container_view not found. /backKey:", this.backKey), "msg");
        }
    }
}
