/*
 * Declares the binding for the web view layout. It keeps the single WebView given by the
 * constructor and inflates fragment_parts_webview through DataBindingUtil.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import com.dranora.w7.membersnaviandroidapp.fragments.parts.webview.PartsWebViewViewModel;

public abstract class PartsWebViewBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * The WebView is stored as given; the other three arguments go to ViewDataBinding.
   */
  public PartsWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  public final WebView webView;

  /**
   * There is no field for the model in this class.
   */
  public abstract void setViewModel(PartsWebViewViewModel viewModel);

  public static PartsWebViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.dranora.w7.membersnaviandroidapp.R.layout.fragment_parts_webview, root, attachToRoot);
  }

  /** This layout binds nothing from its view model, so none is kept. */
  public PartsWebViewViewModel getViewModel() {
    return null;
  }
}
