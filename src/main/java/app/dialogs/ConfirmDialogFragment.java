package app.dialogs;

import app.dialog.alert.InjectableFragment;

/**
 * Hilt wiring for AlertCriticalErrorDialog: the dialogs' Hilt base (app.dialog.alert.InjectableFragment)
 * with this dialog's own injection.
 */
public abstract class ConfirmDialogFragment extends InjectableFragment {

    @Override
    protected void injectDialog() {
        ((FragmentInjector) generatedComponent()).inject((AlertCriticalErrorDialog) this);
    }
}
