package app.activity.callbacks;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.g0_2;
import androidx.navigation.fragment.NavHostFragment;

import app.login.fragments.LoginFragment;
import app.login.fragments.NavigationArgs;
import app.ui.base.HostBaseFragment;

import com.dranora.w7.membersnaviandroidapp.activity.MainActivity;

/**
 * One listener with two behaviours chosen by kind: 0 opens the login screen, and any other value
 * navigates the host fragment to its nav label with the received bundle.
 */
public final class BackStackResultListener implements g0_2 {
    public final int kind;
    public final MainActivity activity;

    public BackStackResultListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void f(String requestKey, Bundle bundle) {
        switch (this.kind) {
            case 0: {
                MainActivity mainActivity = this.activity;
                int initialValue = MainActivity.INITIAL_VALUE;
                u8.i_2.e(mainActivity, "this$0");
                u8.i_2.e(requestKey, "$noName_0");
                u8.i_2.e(bundle, "$noName_1");
                ViewDataBinding viewDataBinding = mainActivity.viewDataBinding;
                // Both branches clear focus on the binding's view first. If the binding is unset,
                // the code reaches throw null, which raises NullPointerException.
                if (viewDataBinding != null) {
                    viewDataBinding.e.clearFocus();
                    // Kind 0 ignores the incoming bundle and passes NavigationArgs built from "_".
                    mainActivity.showBottomupScreen2(new LoginFragment(), true, new NavigationArgs("_").toBundle());
                    return;
                }
                u8.i_2.l("viewDataBinding");
                throw null;
            }
            default: {
                MainActivity mainActivity = this.activity;
                int initialValue = MainActivity.INITIAL_VALUE;
                u8.i_2.e(mainActivity, "this$0");
                u8.i_2.e(requestKey, "$noName_0");
                u8.i_2.e(bundle, "bundle");
                ViewDataBinding viewDataBinding = mainActivity.viewDataBinding;
                if (viewDataBinding != null) {
                    viewDataBinding.e.clearFocus();
                    HostBaseFragment navHostFragment = mainActivity.getNavHostFragment();
                    // Without a host fragment the result is dropped silently.
                    if (navHostFragment != null) {
                        NavHostFragment.i0(navHostFragment).j(navHostFragment.getNavLabelId(), bundle);
                        return;
                    }
                    return;
                }
                u8.i_2.l("viewDataBinding");
                throw null;
            }
        }
    }
}
