/*
 * Hook the generated component implements; HiltBindingFragment's inject calls it once per
 * instance.
 */
package app.login.fragments;

public interface FragmentCallback {
    void onFragmentEvent(LoginFragment fragment);
}
