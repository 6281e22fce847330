/*
 * Injection entry point that WebViewFragmentBase reaches by casting its generated component.
 */
package app.webview;

import com.dranora.w7.membersnaviandroidapp.fragments.parts.webview.PartsWebViewFragment;

public interface WebViewInjector {
  void inject(PartsWebViewFragment partsWebViewFragment);
}
