package app.activity.callbacks;

import app.dialog.alert.AlertCommonDialog;

import com.dranora.w7.membersnaviandroidapp.activity.MainActivity;

/**
 * One runnable for three deferred jobs chosen by kind. The target must have the type that kind
 * casts to, or run throws ClassCastException.
 */
public final class DeferredAction implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Kind 0 is posted by KeyboardVisibilityListener after a layout shrink of more than
            // 200.
            case 0: // MainActivity
                MainActivity activity = (MainActivity) this.target;
                int initialValue = MainActivity.INITIAL_VALUE;
                u8.i_2.e(activity, "this$0");
                activity.hideTabMenu();
                break;
            case 1: // BottomupBaseActivity
                BottomupBaseActivity bottomupActivity = (BottomupBaseActivity) this.target;
                u8.i_2.e(bottomupActivity, "this$0");
                BottomupBaseActivity.handleDeferredDefault(bottomupActivity, null, 1, null);
                break;
            default: // AlertCommonDialog
                AlertCommonDialog dialog = (AlertCommonDialog) this.target;
                AlertCommonDialog.Builder builder = AlertCommonDialog.Companion;
                u8.i_2.e(dialog, "this$0");
                dialog.j0(false, false);
                break;
        }
    }
}
