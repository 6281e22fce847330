/*
 * A dialog button listener whose kind, fixed at construction, picks what a click does with target.
 * Kinds 0 and 1 post an empty fragment result under "RequestPositiveButtonKey", from the common
 * alert dialog or the critical-error dialog. Kind 2 confirms a pending JavaScript dialog result.
 * Kind 3 and every other kind open a store search for PDF viewers, from a full-screen web dialog
 * or a web view fragment. The dialog and button index passed to onClick are not used.
 */
package app.dialog.alert;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JsResult;

import app.dialogs.AlertCriticalErrorDialog;
import app.webview.BaseWebViewFragment;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentKt;

import kotlin.jvm.internal.Intrinsics;

import ui.fullscreenweb.FullScreenWebViewDialog;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    /**
     * Its runtime type must match kind, since each branch casts it; a mismatch throws
     * ClassCastException on click.
     */
    public final Object target;

    public DialogClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                AlertCommonDialog alertCommonDialog = (AlertCommonDialog) obj;
                AlertCommonDialog.Companion companion = AlertCommonDialog.Companion;
                // A null target throws here, and likewise in every branch except kind 2.
                Intrinsics.checkNotNullParameter(alertCommonDialog, "this$0");
                FragmentKt.setFragmentResult(alertCommonDialog, "RequestPositiveButtonKey", BundleKt.bundleOf());
                return;
            case 1:
                AlertCriticalErrorDialog alertCriticalErrorDialog = (AlertCriticalErrorDialog) obj;
                AlertCriticalErrorDialog.Companion companion2 = AlertCriticalErrorDialog.Companion;
                Intrinsics.checkNotNullParameter(alertCriticalErrorDialog, "this$0");
                FragmentKt.setFragmentResult(alertCriticalErrorDialog, "RequestPositiveButtonKey", BundleKt.bundleOf());
                return;
            case 2:
                JsResult jsResult = (JsResult) obj;
                // Kind 2 alone tolerates a null target, and then does nothing.
                if (jsResult == null) {
                    return;
                }
                jsResult.confirm();
                return;
            case 3:
                FullScreenWebViewDialog fullScreenWebViewDialog = (FullScreenWebViewDialog) obj;
                Intrinsics.checkNotNullParameter(fullScreenWebViewDialog, "this$0");
                // The store app's URI is tried first; when no activity handles it, the catch opens
                // the same search on the store's website instead.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://search?q=pdf%20viewer&c=apps"));
                try {
                    fullScreenWebViewDialog.startActivity(intent);
                    return;
                } catch (ActivityNotFoundException e) {
                    fullScreenWebViewDialog.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/search?q=pdf%20viewer&c=apps")));
                    return;
                }
            // Any kind other than 0 to 3 lands here, so the target must then be a
            // BaseWebViewFragment.
            default:
                BaseWebViewFragment baseWebViewFragment = (BaseWebViewFragment) obj;
                Intrinsics.checkNotNullParameter(baseWebViewFragment, "this$0");
                Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse("market://search?q=pdf%20viewer&c=apps"));
                try {
                    baseWebViewFragment.startActivity(intent2);
                    return;
                } catch (ActivityNotFoundException e2) {
                    baseWebViewFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/search?q=pdf%20viewer&c=apps")));
                    return;
                }
        }
    }
}
