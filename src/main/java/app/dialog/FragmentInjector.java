package app.dialog;

/**
 * Called at most once per fragment, from HiltFragmentBase.inject(), on the object returned by generatedComponent().
 */
public interface FragmentInjector {
    void inject(LogoutConfirmDialogFragment logoutConfirmDialogFragment);
}
