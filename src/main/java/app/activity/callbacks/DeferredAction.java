/*
 * Runs one deferred UI step on a target object, chosen by kind. The step hides the tab menu of a
 * MainActivity, dismisses the loading dialog of a BottomupBaseActivity, or dismisses an
 * AlertCommonDialog. It is meant to be posted to a Handler or a view, as
 * KeyboardVisibilityListener does with kind 0.
 */
package app.activity.callbacks;

import kotlin.jvm.internal.Intrinsics;

import app.dialog.alert.AlertCommonDialog;

import com.dranora.w7.membersnaviandroidapp.activity.MainActivity;

public final class DeferredAction implements Runnable {
    public final int kind;
    /**
     * Its type has to match kind; a mismatch fails with a ClassCastException when run is called.
     */
    public final Object target;

    public DeferredAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: // MainActivity
                MainActivity activity = (MainActivity) this.target;
                int initialValue = MainActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.hideTabMenu();
                break;
            case 1: // BottomupBaseActivity
                BottomupBaseActivity bottomupActivity = (BottomupBaseActivity) this.target;
                Intrinsics.checkNotNullParameter(bottomupActivity, "this$0");
                // The activity's own tag identifies which loading dialog is dismissed.
                bottomupActivity.dismissNowLoadingDialog(bottomupActivity.tag);
                break;
            // Every kind other than 0 and 1 lands here.
            default: // AlertCommonDialog
                AlertCommonDialog dialog = (AlertCommonDialog) this.target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                break;
        }
    }
}
