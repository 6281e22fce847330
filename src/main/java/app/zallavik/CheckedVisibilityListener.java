/*
 * Keeps the owner fragment's checkedContent view shown only while the compound button is checked,
 * reading the binding afresh on each change.
 */
package app.zallavik;

import android.widget.CompoundButton;

import app.databinding.PartsZallaVikApplyBindingBase;
import app.ui.base.BaseFragment;
import kotlin.jvm.internal.Intrinsics;

public final class CheckedVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    public final ZallaVikApplyFragment owner;

    public CheckedVisibilityListener(ZallaVikApplyFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean bl) {
        BaseFragment<?> owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Object binding = owner.binding;
        // Throws if the owner's binding is null, so the button must not report changes once the
        // fragment has dropped its binding.
        Intrinsics.checkNotNull(binding);
        // Show the view only while checked (0 = VISIBLE, 8 = GONE)
        ((PartsZallaVikApplyBindingBase) binding).checkedContent.setVisibility(bl ? 0 : 8);
    }
}
