package app.login.fragments;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.databinding.LoginBindingBase;

import u8.EvidenceUploadTask;
import u8.NullChecks;

/**
 * kind selects the target type. 0 expects a LoginFragment and any other value expects a
 * d7.FormFragment, so a mismatched target fails the cast.
 */
public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final EvidenceUploadTask maxBottom;
    public final Object target;

    public LayoutChangeListener(EvidenceUploadTask maxBottom, app.ui.base.WebBaseFragment target, int kind) {
        this.kind = kind;
        this.maxBottom = maxBottom;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(
        View view,
        int left,
        int top,
        int right,
        int bottom,
        int oldLeft,
        int oldTop,
        int oldRight,
        int oldBottom) {
        switch (this.kind) {
            case 0 -> {
                EvidenceUploadTask maxBottom = this.maxBottom;
                app.ui.base.BaseFragment fragment = ((LoginFragment) this.target);
                int zeroFlag = LoginFragment.ZERO_FLAG;
                NullChecks.checkParameterNotNull(maxBottom, "$maxBottom");
                NullChecks.checkParameterNotNull(fragment, "this$0");
                // 0 means no baseline yet, so the first layout records its bottom. A real bottom
                // of 0 leaves the baseline unset and the next layout records again.
                if (maxBottom.value == 0) {
                    maxBottom.value = bottom;
                } else {
                    LoginBindingBase binding = (LoginBindingBase) fragment.binding;
                    NullChecks.checkNotNull(binding);
                    // The button becomes INVISIBLE (4), keeping its space, while the bottom is
                    // above the recorded baseline. It becomes VISIBLE (0) otherwise.
                    binding.mHowToLoginButton.setVisibility(bottom < maxBottom.value ? 4 : 0);
                }

            }
            default -> {
                EvidenceUploadTask maxBottom = this.maxBottom;
                d7.FormFragment fragment = ((d7.FormFragment) this.target);
                int zeroFlag = d7.FormFragment.ZERO_FLAG;
                NullChecks.checkParameterNotNull(maxBottom, "$maxBottom");
                NullChecks.checkParameterNotNull(fragment, "this$0");
                if (maxBottom.value == 0) {
                    maxBottom.value = bottom;
                } else {
                    (new Handler(Looper.getMainLooper())).postDelayed(new d7.LayoutUpdateTask(fragment, bottom, maxBottom), 10L);
                }

            }
        }
    }
}
