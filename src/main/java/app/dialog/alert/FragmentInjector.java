/*
 * Injection entry point InjectableFragment reaches by casting its generated component.
 */
package app.dialog.alert;

public interface FragmentInjector {
  void inject(AlertCommonDialog alertCommonDialog);
}
