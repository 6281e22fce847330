/*
 * Reacts to a fragment result by opening the next screen from MainActivity, with the variant
 * picked by the kind given at construction. Kind 0 ignores the result and slides up a new
 * LoginFragment through showBottomupScreen. Every other kind forwards the received bundle to the
 * navigation controller of the nav host fragment. Both paths first clear focus from the root of
 * the activity's data binding. Both need that binding set, or they end in an
 * UninitializedPropertyAccessException.
 */
package app.activity.callbacks;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentResultListener;
import androidx.navigation.fragment.NavHostFragment;

import app.login.fragments.LoginFragment;
import app.login.fragments.NavigationArgs;
import app.ui.base.HostBaseFragment;

import com.dranora.w7.membersnaviandroidapp.activity.MainActivity;

public final class BackStackResultListener implements FragmentResultListener {
    /**
     * Selects the branch in onFragmentResult: 0 opens the login screen, and any other value
     * navigates.
     */
    public final int kind;
    public final MainActivity activity;

    public BackStackResultListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle bundle) {
        switch (this.kind) {
            case 0: {
                MainActivity mainActivity = this.activity;
                int initialValue = MainActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intrinsics.checkNotNullParameter(requestKey, "$noName_0");
                Intrinsics.checkNotNullParameter(bundle, "$noName_1");
                ViewDataBinding viewDataBinding = mainActivity.viewDataBinding;
                if (viewDataBinding != null) {
                    // Focus is cleared first so that whatever input view holds it loses it before
                    // the next screen covers it.
                    viewDataBinding.getRoot().clearFocus();
                    mainActivity.showBottomupScreen(new LoginFragment(), true, new NavigationArgs("_").toBundle());
                    return;
                }
                // This call always throws, so the throw after it is never reached; it only ends
                // the branch for Java's flow analysis.
                Intrinsics.throwUninitializedPropertyAccessException("viewDataBinding");
                throw null;
            }
            default: {
                MainActivity mainActivity = this.activity;
                int initialValue = MainActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intrinsics.checkNotNullParameter(requestKey, "$noName_0");
                Intrinsics.checkNotNullParameter(bundle, "bundle");
                ViewDataBinding viewDataBinding = mainActivity.viewDataBinding;
                if (viewDataBinding != null) {
                    viewDataBinding.getRoot().clearFocus();
                    HostBaseFragment navHostFragment = mainActivity.getNavHostFragment();
                    if (navHostFragment != null) {
                        // The destination id comes from the host fragment itself, and the received
                        // bundle becomes the destination's arguments.
                        NavHostFragment.findNavController(navHostFragment).navigate(navHostFragment.getNavLabelId(), bundle);
                        return;
                    }
                    // With no nav host fragment the result is dropped without any navigation.
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewDataBinding");
                throw null;
            }
        }
    }
}
