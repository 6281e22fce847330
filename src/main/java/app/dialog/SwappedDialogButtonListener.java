/*
 * Routes clicks the same way as DialogButtonListener but with the keys swapped: kind 0 posts an
 * empty negative-key result from the logout confirm fragment, and any other kind posts an empty
 * positive-key result from a DialogFactory. The constructor accepts any AppDialogFragment, so a
 * target of the wrong type fails with ClassCastException only when clicked.
 */
package app.dialog;

import android.content.DialogInterface;

import app.ui.dialog.AppDialogFragment;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentKt;

import kotlin.jvm.internal.Intrinsics;

import app.dialog.network.DialogFactory;

public final class SwappedDialogButtonListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public SwappedDialogButtonListener(AppDialogFragment append, int kind) {
        this.kind = kind;
        this.target = append;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        // The clicked button index is unused.
        switch (this.kind) {
            case 0:
                LogoutConfirmDialogFragment fragment = (LogoutConfirmDialogFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentKt.setFragmentResult(fragment, "RequestNegativeButtonKey", BundleKt.bundleOf());
                return;
            default:
                DialogFactory dialogFactory = (DialogFactory) this.target;
                Intrinsics.checkNotNullParameter(dialogFactory, "this$0");
                FragmentKt.setFragmentResult(dialogFactory, "RequestPositiveButtonKey", BundleKt.bundleOf());
                return;
        }
    }
}
