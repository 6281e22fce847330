/*
 * Routes a dialog button click by the kind code fixed at construction: kind 0 posts an empty
 * result under the positive key from the logout confirm fragment, kind 1 posts an empty result
 * under the negative key from the alert dialog, and any other kind reloads a WebView. The target
 * must have the type its kind expects, or the cast throws ClassCastException at click time.
 */
package app.dialog;

import android.content.DialogInterface;
import android.webkit.WebView;

import app.dialog.alert.AlertCommonDialog;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentKt;

import kotlin.jvm.internal.Intrinsics;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogButtonListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        // The button index passed in is ignored; only the kind decides the action.
        switch (this.kind) {
            case 0:
                LogoutConfirmDialogFragment fragment = (LogoutConfirmDialogFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentKt.setFragmentResult(fragment, "RequestPositiveButtonKey", BundleKt.bundleOf());
                return;
            case 1:
                Intrinsics.checkNotNullParameter((AlertCommonDialog) this.target, "this$0");
                FragmentKt.setFragmentResult((AlertCommonDialog) this.target, "RequestNegativeButtonKey", BundleKt.bundleOf());
                return;
            default:
                WebView view = (WebView) this.target;
                Intrinsics.checkNotNullParameter(view, "$view");
                view.reload();
                return;
        }
    }
}
