package app.dialogs;

/**
 * The fragment component implements this. ConfirmDialogFragment casts its component to it in order
 * to inject.
 */
public interface FragmentInjector {
    void inject(AlertCriticalErrorDialog alertCriticalErrorDialog);
}
