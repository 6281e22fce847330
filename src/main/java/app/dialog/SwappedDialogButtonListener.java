package app.dialog;

import android.content.DialogInterface;

import app.ui.dialog.AppDialogFragment;

import r2.BundleFactory;

import u8.i_2;

import w6.DialogFactory;

/**
 * Counterpart of DialogButtonListener with the keys swapped. For the logout dialog, kind 0 sends
 * the negative key here, and any other kind sends the positive key from a DialogFactory.
 */
public final class SwappedDialogButtonListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * target is stored as an AppDialogFragment. The default branch's cast to DialogFactory works
     * only when that fragment is also a DialogFactory.
     */
    public SwappedDialogButtonListener(AppDialogFragment append, int kind) {
        this.kind = kind;
        this.target = append;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                LogoutConfirmDialogFragment fragment = (LogoutConfirmDialogFragment) this.target;
                int flag = LogoutConfirmDialogFragment.DEFAULT_FLAG;
                i_2.e(fragment, "this$0");
                i2.a_2.s(fragment, "RequestNegativeButtonKey", BundleFactory.c());
                return;
            default:
                DialogFactory dialogFactory = (DialogFactory) this.target;
                DialogFactory.PickerDialogProvider pickerDialogProvider = DialogFactory.Companion;
                i_2.e(dialogFactory, "this$0");
                i2.a_2.s(dialogFactory, "RequestPositiveButtonKey", BundleFactory.c());
                return;
        }
    }
}
