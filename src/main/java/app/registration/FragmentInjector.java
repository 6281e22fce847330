/*
 * Entry point that the fragment component is cast to for member injection.
 */
package app.registration;

public interface FragmentInjector {
    void inject(PartsFirstRegistFragment fragment);
}
