/*
 * Injection entry point that the fragment component is cast to when filling a
 * LogoutConfirmDialogFragment.
 */
package app.dialog;

public interface FragmentInjector {
    void inject(LogoutConfirmDialogFragment logoutConfirmDialogFragment);
}
