package app.dialog;

import android.content.DialogInterface;
import android.webkit.WebView;

import app.dialog.alert.AlertCommonDialog;

import r2.BundleFactory;

import ui.fullscreenweb.FullscreenWebFragment;

import u8.i_2;

/**
 * One listener class for several dialogs. kind picks how target is cast and what a click does, so
 * target must have the type that kind expects or the cast throws ClassCastException.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogButtonListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                LogoutConfirmDialogFragment fragment = (LogoutConfirmDialogFragment) this.target;
                int i = LogoutConfirmDialogFragment.DEFAULT_FLAG;
                i_2.e(fragment, "this$0");
                // Kind 0 is the logout confirmation's positive button, and kind 1 the common
                // alert's negative one. Each passes its key string with BundleFactory.c() to
                // i2.a_2.s.
                i2.a_2.s(fragment, "RequestPositiveButtonKey", BundleFactory.c());
                return;
            case 1:
                AlertCommonDialog.Builder builder = AlertCommonDialog.Companion;
                i_2.e((AlertCommonDialog) this.target, "this$0");
                i2.a_2.s((AlertCommonDialog) this.target, "RequestNegativeButtonKey", BundleFactory.c());
                return;
            default:
                // Every kind other than 0 and 1 takes target as a WebView.
                WebView view = (WebView) this.target;
                int flag = FullscreenWebFragment.WebClient.DEFAULT_FLAG;
                i_2.e(view, "$view");
                // Ignores dialog and which and reloads the page in view.
                view.reload();
                return;
        }
    }
}
