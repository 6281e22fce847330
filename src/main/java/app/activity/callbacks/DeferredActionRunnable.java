/*
 * Runs one of two steps, chosen by kind, after an animation or a post. Its three objects are held
 * untyped and cast back at run time. Kind 0 finishes closing a bottom-up screen: it lowers the
 * view model's openScreenCount and passes the destination fragment and the result bundle to
 * onBottomupScreen. Any other kind loads a WebPath into a PartsWebViewFragment, using the bundle
 * held in a Ref.ObjectRef.
 */
package app.activity.callbacks;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import android.os.Bundle;

import app.ui.base.HostBaseFragment;
import app.ui.base.WebBaseFragment;
import app.webview.WebPath;

import com.dranora.w7.membersnaviandroidapp.fragments.parts.webview.PartsWebViewFragment;

public final class DeferredActionRunnable implements Runnable {
    public final Object target;
    public final Object dstFragment;
    public final Object bundle;
    /**
     * The fields must carry the types that the chosen kind casts to, or run fails with a
     * ClassCastException.
     */
    public final int kind;

    public DeferredActionRunnable(Object target, Object dstFragment, Object bundle, int kind) {
        this.kind = kind;
        this.target = target;
        this.dstFragment = dstFragment;
        this.bundle = bundle;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: // BottomupBaseActivity
                BottomupBaseActivity activity = (BottomupBaseActivity) this.target;
                WebBaseFragment dst = (WebBaseFragment) this.dstFragment;
                Bundle b = (Bundle) this.bundle;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(dst, "$dstFragment");
                Intrinsics.checkNotNullParameter(b, "$bundle");
                // openScreenCount is decremented before the activity is notified, in the same order
                // as FragmentResumeRunnable.
                activity.getViewModel().openScreenCount--;
                activity.onBottomupScreen(dst, b);
                break;
            default: // PartsWebViewFragment
                PartsWebViewFragment fragment = (PartsWebViewFragment) this.target;
                WebPath pages = (WebPath) this.dstFragment;
                Ref.ObjectRef sendBundle = (Ref.ObjectRef) this.bundle;
                int defaultState = HostBaseFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(fragment, "$webViewFragment");
                Intrinsics.checkNotNullParameter(pages, "$pages");
                Intrinsics.checkNotNullParameter(sendBundle, "$sendBundle");
                // The bundle is read from the ref's element only at this point, so a value stored
                // into the ref after construction but before run is the one sent. A null element
                // is passed on as null.
                fragment.loadWebPath(pages, (Bundle) sendBundle.element);
                break;
        }
    }
}
